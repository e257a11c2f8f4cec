/*
 * ButterKnife binding for DoneProjectFragment: it assigns rv, throwing if the view is absent, and
 * unbind nulls rv and throws on a second call.
 */
package com.obnevio.module.view.fragment.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class DoneProjectFragment_ViewBinding implements Unbinder {
    private DoneProjectFragment target;

    @UiThread
    public DoneProjectFragment_ViewBinding(DoneProjectFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DoneProjectFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
    }
}

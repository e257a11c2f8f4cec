/*
 * Binds TrumpFragment's rv field by looking up R.id.rv in the source view. unbind clears that
 * field again and refuses to run a second time.
 */
package com.obnevio.module.mall.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class TrumpFragment_ViewBinding implements Unbinder {
    private TrumpFragment target;

    @UiThread
    public TrumpFragment_ViewBinding(TrumpFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrumpFragment target = this.target;
        // A second unbind fails fast, because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
    }
}

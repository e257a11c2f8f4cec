/*
 * ButterKnife binding for ChangeCommPhotoActivity: the constructor finds the required views rv and
 * tv_title in source by id, checks their types and stores them in the activity's fields. unbind
 * clears those fields and throws IllegalStateException if called a second time.
 */
package com.obnevio.module.newwork.comm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class ChangeCommPhotoActivity_ViewBinding implements Unbinder {
    private ChangeCommPhotoActivity target;

    @UiThread
    public ChangeCommPhotoActivity_ViewBinding(ChangeCommPhotoActivity target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeCommPhotoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.tv_title = null;
    }
}

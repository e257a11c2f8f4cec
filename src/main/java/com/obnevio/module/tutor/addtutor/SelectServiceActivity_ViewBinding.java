/*
 * Connects SelectServiceActivity's four view fields to views found under a source view, with no
 * click bindings. unbind nulls them once and throws if called again.
 */
package com.obnevio.module.tutor.addtutor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class SelectServiceActivity_ViewBinding implements Unbinder {
    private SelectServiceActivity target;

    @UiThread
    public SelectServiceActivity_ViewBinding(SelectServiceActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tv_select_count = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tv_select_count'", TextView.class);
        target.tv_all_select = Utils.findRequiredViewAsType(source, R.id.tv_all_select, "field 'tv_all_select'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectServiceActivity target = this.target;
        // this.target is nulled before the fields, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.rv = null;
        target.tv_select_count = null;
        target.tv_all_select = null;
    }
}

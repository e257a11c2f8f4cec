/*
 * Connects the activity's title text and recycler view fields to views found under the given
 * source view; a missing id or a view of the wrong type makes the lookup fail. unbind nulls both
 * fields and drops the target.
 */
package com.obnevio.module.tutor.projectmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class ProjectManageAddMobanActivity_ViewBinding implements Unbinder {
    private ProjectManageAddMobanActivity target;

    @UiThread
    public ProjectManageAddMobanActivity_ViewBinding(ProjectManageAddMobanActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectManageAddMobanActivity target = this.target;
        // A second unbind throws, because target is set to null after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.rv = null;
    }
}

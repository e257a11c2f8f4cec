/*
 * Binds the fragment's rv field to the view with id rv, and clears it again on unbind.
 * findRequiredViewAsType throws if the view is missing or has another type.
 */
package com.obnevio.module.tutor.projectmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class ProjectManageListFragment2_ViewBinding implements Unbinder {
    private ProjectManageListFragment2 target;

    @UiThread
    public ProjectManageListFragment2_ViewBinding(ProjectManageListFragment2 target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectManageListFragment2 target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
    }
}

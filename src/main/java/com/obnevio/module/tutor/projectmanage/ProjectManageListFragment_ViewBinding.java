/*
 * Binds the fragment's rv and mRecyclerView fields to the views with ids rv and recycler_view, and
 * nulls them on unbind. Both are required: a missing or mistyped view makes the lookup throw.
 */
package com.obnevio.module.tutor.projectmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class ProjectManageListFragment_ViewBinding implements Unbinder {
    private ProjectManageListFragment target;

    @UiThread
    public ProjectManageListFragment_ViewBinding(ProjectManageListFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectManageListFragment target = this.target;
        // unbind works once; the next call sees a null target and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.mRecyclerView = null;
    }
}

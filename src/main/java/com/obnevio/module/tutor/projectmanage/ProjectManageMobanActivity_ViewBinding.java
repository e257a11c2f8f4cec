/*
 * Binds the activity's title, confirm text and list fields to their views. Clicks on the confirm
 * text are sent to isClick, and unbind removes the fields and the click listener.
 */
package com.obnevio.module.tutor.projectmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class ProjectManageMobanActivity_ViewBinding implements Unbinder {
    private ProjectManageMobanActivity target;

    private View rightTextView;

    @UiThread
    public ProjectManageMobanActivity_ViewBinding(ProjectManageMobanActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The view is looked up once and used for both the field and the click route; the message
        // names the field and the method, so a failure points at both.
        view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'isClick'");
        target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
        rightTextView = view;
        // The debouncing listener forwards each accepted click on the confirm text to isClick on
        // the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.isClick(clicked);
            }
        });
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectManageMobanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_right_text = null;
        target.rv = null;

        // Removing the listener on unbind stops the view from keeping a reference to the activity
        // through the anonymous listener.
        rightTextView.setOnClickListener(null);
        rightTextView = null;
    }
}

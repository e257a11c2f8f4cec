/*
 * Connects AddTuorFieldActivity's annotated fields to views found under a source view, and sends
 * tv_right_text clicks to the activity's isClick. The constructor must run before the activity
 * reads any of these fields. unbind undoes the work once: it clears the fields and the click
 * listener, and it throws if called again.
 */
package com.obnevio.module.tutor.addtutor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class AddTuorFieldActivity_ViewBinding implements Unbinder {
    private AddTuorFieldActivity target;

    /**
     * Keeps the clickable view so unbind can still detach its listener after the target's field
     * has been nulled.
     */
    private View view2131298341;

    @UiThread
    public AddTuorFieldActivity_ViewBinding(final AddTuorFieldActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // Found as a plain View because it serves both the field and the click binding. If the id
        // is missing, the lookup fails with the quoted description.
        view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'isClick'");
        target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
        view2131298341 = view;
        // The debouncing listener helps keep a quick double tap from calling isClick twice and
        // opening two service pages.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.isClick(p0);
            }
        });
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.include_add = Utils.findRequiredViewAsType(source, R.id.include_add, "field 'include_add'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddTuorFieldActivity target = this.target;
        // this.target is cleared before the fields, so any later unbind call trips this check
        // instead of touching the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_right_text = null;
        target.rv = null;
        target.include_add = null;

        // The target field is already null here, so the stored view is the only reference left for
        // removing the listener.
        view2131298341.setOnClickListener(null);
        view2131298341 = null;
    }
}

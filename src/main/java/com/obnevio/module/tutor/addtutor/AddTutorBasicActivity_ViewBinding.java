/*
 * Connects AddTutorBasicActivity's three view fields to views found under a source view. Clicks on
 * tv_right_text and person_head are sent to the same isClick method, which tells them apart by id.
 * unbind runs once: it nulls the fields, detaches both listeners and throws on a second call. The
 * constructor must have run before the activity uses any bound field.
 */
package com.obnevio.module.tutor.addtutor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class AddTutorBasicActivity_ViewBinding implements Unbinder {
    private AddTutorBasicActivity target;

    /**
     * Holds the tv_right_text view so unbind can detach its listener after the field is cleared.
     */
    private View view2131298341;
    /**
     * Holds the person_head view for the same reason.
     */
    private View view2131297285;

    @UiThread
    public AddTutorBasicActivity_ViewBinding(final AddTutorBasicActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // Looked up as a plain View, then cast, because the same view backs a field and a click
        // binding.
        view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'isClick'");
        target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
        view2131298341 = view;
        // Each debouncing listener forwards to isClick with the clicked view, which is how
        // isClick's switch sees the right id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.isClick(p0);
            }
        });
        // The same view variable is reused for the second clickable view; its earlier value is
        // already saved in view2131298341.
        view = Utils.findRequiredView(source, R.id.person_head, "field 'person_head' and method 'isClick'");
        target.person_head = Utils.castView(view, R.id.person_head, "field 'person_head'", ImageView.class);
        view2131297285 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.isClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddTutorBasicActivity target = this.target;
        // this.target is nulled before the views are touched, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_right_text = null;
        target.person_head = null;

        // Listeners are removed through the stored views because the target's fields are already
        // null at this point.
        view2131298341.setOnClickListener(null);
        view2131298341 = null;
        view2131297285.setOnClickListener(null);
        view2131297285 = null;
    }
}

/*
 * Connects the annotated fields of TutorInfoBasicFragment2 to views under a given source view. It
 * fails fast with the field name when a required id is missing or has the wrong type. The phone
 * label also gets a debounced click listener that calls onViewClicked. unbind clears every field
 * and the listener and may run only once; a second call throws IllegalStateException.
 */
package com.obnevio.module.tutor.tutorinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.yiyanjia.dsdorg.R;

public class TutorInfoBasicFragment2_ViewBinding implements Unbinder {
    private TutorInfoBasicFragment2 target;

    /**
     * Kept so unbind can remove the click listener from the same view after the target's field is
     * nulled.
     */
    private View tvMobileView;

    @UiThread
    public TutorInfoBasicFragment2_ViewBinding(final TutorInfoBasicFragment2 target, View source) {
        this.target = target;

        View view;
        target.flex = Utils.findRequiredViewAsType(source, R.id.flex, "field 'flex'", FlexboxLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        // The view is looked up once, then cast for the field and reused for the listener, so both
        // point at the same view.
        view = Utils.findRequiredView(source, R.id.tv_mobile, "field 'tv_mobile' and method 'onViewClicked'");
        target.tv_mobile = Utils.castView(view, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
        tvMobileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
        target.tv_store = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tv_store'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_region = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tv_region'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TutorInfoBasicFragment2 target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Nulling target first makes any later unbind call hit the exception above.
        this.target = null;

        target.flex = null;
        target.tv_name = null;
        target.tv_mobile = null;
        target.tv_position = null;
        target.tv_store = null;
        target.tv_address = null;
        target.tv_region = null;

        // Removing the listener stops the view from calling back into the fragment after unbind.
        tvMobileView.setOnClickListener(null);
        tvMobileView = null;


    }

}

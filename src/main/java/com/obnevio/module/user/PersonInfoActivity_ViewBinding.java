/*
 * Connects PersonInfoActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each bound view in the source view and stores it in the activity's matching
 * field. For the edit, publish and withdraw views, it also installs a debouncing listener that
 * forwards the clicked view to onViewClicked. Those three views are kept in fields so unbind can
 * later remove their listeners. unbind may run only once: it nulls the activity's bound fields,
 * detaches the listeners and drops every reference it held.
 */
package com.obnevio.module.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class PersonInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as released.
     */
    private PersonInfoActivity target;

    /**
     * These three fields hold the clickable views, for tv_right_text, tv_publish and tv_rescind in
     * that order, only so unbind can detach their listeners.
     */
    private View view2131298341;
    private View view2131298319;
    private View view2131298334;

    @UiThread
    public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is of another type, and
        // the quoted text names the field in that error.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // findRequiredView fetches the view untyped so the same reference can serve both the field
        // cast and the click listener.
        view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'onViewClicked'");
        target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
        view2131298341 = view;
        // Debouncing drops rapid repeat clicks, so one tap sends one request or opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_store = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tv_store'", TextView.class);
        target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
        target.tv_trade = Utils.findRequiredViewAsType(source, R.id.tv_trade, "field 'tv_trade'", TextView.class);
        target.tv_district = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tv_district'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_serve_district = Utils.findRequiredViewAsType(source, R.id.tv_serve_district, "field 'tv_serve_district'", TextView.class);
        target.tv_field = Utils.findRequiredViewAsType(source, R.id.tv_field, "field 'tv_field'", TextView.class);
        target.tv_project = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tv_project'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tv_publish' and method 'onViewClicked'");
        target.tv_publish = Utils.castView(view, R.id.tv_publish, "field 'tv_publish'", TextView.class);
        view2131298319 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rescind, "field 'tv_rescind' and method 'onViewClicked'");
        target.tv_rescind = Utils.castView(view, R.id.tv_rescind, "field 'tv_rescind'", TextView.class);
        view2131298334 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonInfoActivity target = this.target;
        // A second unbind fails at once instead of working on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is released before the fields are cleared, so even if a later step throws, a
        // further unbind call is rejected.
        this.target = null;

        target.tv_title = null;
        target.tv_right_text = null;
        target.tv_store = null;
        target.tv_position = null;
        target.tv_trade = null;
        target.tv_district = null;
        target.tv_address = null;
        target.tv_serve_district = null;
        target.tv_field = null;
        target.tv_project = null;
        target.tv_publish = null;
        target.tv_rescind = null;

        // Removing the listeners drops the references they hold to the activity through target.
        view2131298341.setOnClickListener(null);
        view2131298341 = null;
        view2131298319.setOnClickListener(null);
        view2131298319 = null;
        view2131298334.setOnClickListener(null);
        view2131298334 = null;
    }
}

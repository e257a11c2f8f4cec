/*
 * Connects AppointmentSureActivity's annotated fields and click handler to the views of a given
 * root. The constructor looks up each view by id, stores it in the matching activity field and
 * routes tv_sure clicks to isClick. unbind() clears those fields and detaches the listener, and it
 * may run only once per binding.
 */
package com.obnevio.module.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class AppointmentSureActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind clears it first, so a second unbind call
     * throws.
     */
    private AppointmentSureActivity target;

    /**
     * Keeps the tv_sure view so unbind can remove the click listener it set.
     */
    private View view2131298431;

    @UiThread
    public AppointmentSureActivity_ViewBinding(final AppointmentSureActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the quoted string names the field in that error.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_service_type = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tv_service_type'", TextView.class);
        target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
        target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
        target.tv_order_addr = Utils.findRequiredViewAsType(source, R.id.tv_order_addr, "field 'tv_order_addr'", TextView.class);
        target.tv_order_phone = Utils.findRequiredViewAsType(source, R.id.tv_order_phone, "field 'tv_order_phone'", TextView.class);
        target.tv_project_name = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tv_project_name'", TextView.class);
        target.tv_comm_name = Utils.findRequiredViewAsType(source, R.id.tv_comm_name, "field 'tv_comm_name'", TextView.class);
        target.tv_beautician = Utils.findRequiredViewAsType(source, R.id.tv_beautician, "field 'tv_beautician'", TextView.class);
        target.tv_room = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tv_room'", TextView.class);
        target.tv_order_money = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tv_order_money'", TextView.class);
        target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
        target.ll_addr = Utils.findRequiredViewAsType(source, R.id.ll_addr, "field 'll_addr'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'isClick'");
        view2131298431 = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // fast double tap submits the appointment once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.isClick(p0);
            }
        });
    }

    /**
     * Clears the activity's view fields so they no longer reference the view tree after teardown.
     */
    @Override
    @CallSuper
    public void unbind() {
        AppointmentSureActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_service_type = null;
        target.tv_order_time = null;
        target.tv_order_name = null;
        target.tv_order_addr = null;
        target.tv_order_phone = null;
        target.tv_project_name = null;
        target.tv_comm_name = null;
        target.tv_beautician = null;
        target.tv_room = null;
        target.tv_order_money = null;
        target.tv_order_type = null;
        target.ll_addr = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        view2131298431.setOnClickListener(null);
        view2131298431 = null;
    }
}

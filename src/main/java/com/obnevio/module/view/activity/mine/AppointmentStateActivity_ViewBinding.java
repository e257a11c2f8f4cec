/*
 * Binds AppointmentStateActivity's views and wires tv_commit and tv_cancel to its isClick method.
 * The constructor resolves every id in source and assigns the activity's package-visible fields.
 * It keeps the two clickable views so unbind can later detach their listeners. unbind clears all
 * fields and may run only once; a second call throws.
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

public class AppointmentStateActivity_ViewBinding implements Unbinder {
    private AppointmentStateActivity target;

    /**
     * Kept only so unbind can remove the listener set on tv_commit.
     */
    private View viewCommit;
    /**
     * Kept only so unbind can remove the listener set on tv_cancel.
     */
    private View viewCancel;

    @UiThread
    public AppointmentStateActivity_ViewBinding(final AppointmentStateActivity target, View source) {
        this.target = target;

        // Reused for the two views that are both fields and click sources, because each needs its
        // View before the cast.
        View view;
        // findRequiredViewAsType throws when the id is missing from source or the view has the
        // wrong class, and names the field in the message.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_service_type = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tv_service_type'", TextView.class);
        target.tv_type_icon = Utils.findRequiredViewAsType(source, R.id.tv_type_icon, "field 'tv_type_icon'", TextView.class);
        target.tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_order_code'", TextView.class);
        target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
        target.tv_comm_name = Utils.findRequiredViewAsType(source, R.id.tv_comm_name, "field 'tv_comm_name'", TextView.class);
        target.tv_project_name = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tv_project_name'", TextView.class);
        target.tv_order_money = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tv_order_money'", TextView.class);
        target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
        target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
        target.tv_order_addr = Utils.findRequiredViewAsType(source, R.id.tv_order_addr, "field 'tv_order_addr'", TextView.class);
        target.tv_order_phone = Utils.findRequiredViewAsType(source, R.id.tv_order_phone, "field 'tv_order_phone'", TextView.class);
        target.tv_gw = Utils.findRequiredViewAsType(source, R.id.tv_gw, "field 'tv_gw'", TextView.class);
        target.tv_beautician = Utils.findRequiredViewAsType(source, R.id.tv_beautician, "field 'tv_beautician'", TextView.class);
        target.tv_room = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tv_room'", TextView.class);
        target.tv_done_time = Utils.findRequiredViewAsType(source, R.id.tv_done_time, "field 'tv_done_time'", TextView.class);
        target.tv_done_person = Utils.findRequiredViewAsType(source, R.id.tv_done_person, "field 'tv_done_person'", TextView.class);
        // Lookup and cast are split so the same View can take a listener; the message names both
        // the field and isClick, since either could fail if the id were missing.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'isClick'");
        target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
        viewCommit = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread
        // re-enables it, which guards against a double tap opening two dialogs; it then forwards
        // to isClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        target.ll_done_time = Utils.findRequiredViewAsType(source, R.id.ll_done_time, "field 'll_done_time'", LinearLayout.class);
        target.ll_done_person = Utils.findRequiredViewAsType(source, R.id.ll_done_person, "field 'll_done_person'", LinearLayout.class);
        target.ll_addr = Utils.findRequiredViewAsType(source, R.id.ll_addr, "field 'll_addr'", LinearLayout.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'isClick'");
        target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        viewCancel = view;
        // Same routing for tv_cancel; isClick tells the two views apart only by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AppointmentStateActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected even if the activity object outlives its
        // layout.
        target.tv_title = null;
        target.tv_service_type = null;
        target.tv_type_icon = null;
        target.tv_order_code = null;
        target.tv_order_time = null;
        target.tv_comm_name = null;
        target.tv_project_name = null;
        target.tv_order_money = null;
        target.tv_order_type = null;
        target.tv_order_name = null;
        target.tv_order_addr = null;
        target.tv_order_phone = null;
        target.tv_gw = null;
        target.tv_beautician = null;
        target.tv_room = null;
        target.tv_done_time = null;
        target.tv_done_person = null;
        target.tv_commit = null;
        target.ll_done_time = null;
        target.ll_done_person = null;
        target.ll_addr = null;
        target.ll_bottom = null;
        target.tv_cancel = null;

        // The anonymous listeners capture the activity as target, so removing them from the views
        // cuts that reference before the views are forgotten.
        viewCommit.setOnClickListener(null);
        viewCommit = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}

/*
 * Connects InstrumentSingleActivity's seven text fields and its list to views found by id in the
 * source view, and unbind sets each of them back to null once. Every lookup is required, so a
 * layout missing one of these ids fails at bind time, and the quoted field name appears in the
 * message. No click handlers are wired here.
 */
package com.obnevio.module.myteam.Instrumentdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class InstrumentSingleActivity_ViewBinding implements Unbinder {
    private InstrumentSingleActivity target;

    @UiThread
    public InstrumentSingleActivity_ViewBinding(InstrumentSingleActivity target, View source) {
        // Stored so that unbind can reach the same activity and can detect whether it has already
        // run.
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InstrumentSingleActivity target = this.target;
        // A null target means unbind already ran, so the call fails instead of clearing a second
        // time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later unbind hits the check above.
        this.target = null;

        target.tv_title = null;
        target.tv_code = null;
        target.tv_date = null;
        target.tv_money = null;
        target.tv_name = null;
        target.tv_phone = null;
        target.tv_remark = null;
        target.mRv = null;
    }
}

/*
 * Binds the views of ApplyCashDetailItemActivity. The constructor looks up each id in source,
 * checks its type and stores it in the matching package-visible field of the activity. unbind
 * releases those fields. The constructor must run before the activity reads the fields, and unbind
 * may run only once.
 */
package com.obnevio.module.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class ApplyCashDetailItemActivity_ViewBinding implements Unbinder {
    private ApplyCashDetailItemActivity target;

    @UiThread
    public ApplyCashDetailItemActivity_ViewBinding(ApplyCashDetailItemActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when source lacks the id or the view is not of the given
        // class; the quoted field text names the field in that error.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
        target.tv_o_money = Utils.findRequiredViewAsType(source, R.id.tv_o_money, "field 'tv_o_money'", TextView.class);
        target.tv_s_time = Utils.findRequiredViewAsType(source, R.id.tv_s_time, "field 'tv_s_time'", TextView.class);
        target.tv_t_time = Utils.findRequiredViewAsType(source, R.id.tv_t_time, "field 'tv_t_time'", TextView.class);
        target.tv_bankName = Utils.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tv_bankName'", TextView.class);
        target.ll_7 = Utils.findRequiredViewAsType(source, R.id.ll_7, "field 'll_7'", LinearLayout.class);
        target.tv_Charge = Utils.findRequiredViewAsType(source, R.id.tv_Charge, "field 'tv_Charge'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyCashDetailItemActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped first, so after this the binding holds no reference to the
        // activity.
        this.target = null;

        // Nulling each field lets the view hierarchy be collected even while the activity object
        // is still alive.
        target.tv_title = null;
        target.tv_money = null;
        target.tv_state = null;
        target.tv_o_money = null;
        target.tv_s_time = null;
        target.tv_t_time = null;
        target.tv_bankName = null;
        target.ll_7 = null;
        target.tv_Charge = null;
    }
}

/*
 * Looks up tv_title in source and stores it on BirthdaySendSmsActivity, failing when the id is
 * missing. unbind nulls the field and throws IllegalStateException if called a second time.
 */
package com.obnevio.module.newwork.birthday;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class BirthdaySendSmsActivity_ViewBinding implements Unbinder {
    private BirthdaySendSmsActivity target;

    @UiThread
    public BirthdaySendSmsActivity_ViewBinding(BirthdaySendSmsActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BirthdaySendSmsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the field is what makes a repeated unbind fail at the check.
        this.target = null;

        target.tv_title = null;
    }
}

/*
 * Connects BankCardManageActivity's title and bank-name fields to their views and routes clicks on
 * ll_unbind to isClick. unbind() clears the fields, detaches that listener and may run once.
 */
package com.obnevio.module.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class BankCardManageActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value makes a repeat unbind throw.
     */
    private BankCardManageActivity target;

    /**
     * Keeps the ll_unbind view so its listener can be removed later.
     */
    private View view2131297158;

    @UiThread
    public BankCardManageActivity_ViewBinding(final BankCardManageActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_bankName = Utils.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tv_bankName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_unbind, "method 'isClick'");
        view2131297158 = view;
        // Debouncing stops a quick double tap from opening two confirmation dialogs.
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
        BankCardManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_bankName = null;

        view2131297158.setOnClickListener(null);
        view2131297158 = null;
    }
}

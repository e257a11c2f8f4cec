/*
 * Connects CustomerFeedBackActivity's fields to their views and routes clicks on ll_right_img and
 * selectDate to the one isClick method, which tells them apart by id. unbind() clears the six
 * fields and detaches both listeners, and it may run once.
 */
package com.obnevio.module.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class CustomerFeedBackActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind, which clears it first so a repeat call throws.
     */
    private CustomerFeedBackActivity target;

    /**
     * Keep the ll_right_img and selectDate views so unbind can remove their listeners.
     */
    private View view2131297618;
    private View view2131297127;

    @UiThread
    public CustomerFeedBackActivity_ViewBinding(final CustomerFeedBackActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tv_date_name = Utils.findRequiredViewAsType(source, R.id.tv_date_name, "field 'tv_date_name'", TextView.class);
        // ll_right_img is both a field and a click target, so it is looked up once, cast for the
        // field and then given the listener.
        view = Utils.findRequiredView(source, R.id.ll_right_img, "field 'll_right_img' and method 'isClick'");
        target.ll_right_img = Utils.castView(view, R.id.ll_right_img, "field 'll_right_img'", LinearLayout.class);
        view2131297618 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.isClick(p0);
            }
        });
        target.tv_right_img = Utils.findRequiredViewAsType(source, R.id.tv_right_img, "field 'tv_right_img'", TextView.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", FrameLayout.class);
        // selectDate has no field; it is bound only for its click.
        view = Utils.findRequiredView(source, R.id.selectDate, "method 'isClick'");
        view2131297127 = view;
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
        // Clears all six view fields, then detaches both listeners, so none of these views still
        // references the activity.
        CustomerFeedBackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.rv = null;
        target.tv_date_name = null;
        target.ll_right_img = null;
        target.tv_right_img = null;
        target.empty_view = null;

        // Each held view's listener is removed before its reference is dropped.
        view2131297618.setOnClickListener(null);
        view2131297618 = null;
        view2131297127.setOnClickListener(null);
        view2131297127 = null;
    }
}

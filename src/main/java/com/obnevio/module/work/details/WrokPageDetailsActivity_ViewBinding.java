/*
 * Binds the activity's view fields to views found under a root view and routes clicks on the share
 * row and the finish label to isClick. unbind later clears those fields and listeners, and it may
 * run only once.
 */
package com.obnevio.module.work.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class WrokPageDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null marks the bindings as already cleared.
     */
    private WrokPageDetailsActivity target;

    /**
     * The two clickable views are kept so unbind can detach their listeners.
     */
    private View viewRightImg;
    private View viewFinish;

    @UiThread
    public WrokPageDetailsActivity_ViewBinding(final WrokPageDetailsActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife throws if a required id is missing from the inflated layout or has the wrong
        // type, so every layout used by the activity needs all of these ids.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right_img, "field 'tv_right'", TextView.class);
        // Found as a plain View first so the same reference can be cast into the field and also
        // receive the listener.
        view = Utils.findRequiredView(source, R.id.ll_right_img, "field 'll_right_img' and method 'isClick'");
        target.ll_right_img = Utils.castView(view, R.id.ll_right_img, "field 'll_right_img'", LinearLayout.class);
        viewRightImg = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before they reach isClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        target.tv_joinnunber = Utils.findRequiredViewAsType(source, R.id.tv_joinnunber, "field 'tv_joinnunber'", TextView.class);
        target.tv_2_1 = Utils.findRequiredViewAsType(source, R.id.tv_2_1, "field 'tv_2_1'", TextView.class);
        target.tv_3_1 = Utils.findRequiredViewAsType(source, R.id.tv_3_1, "field 'tv_3_1'", TextView.class);
        target.tv_4_1 = Utils.findRequiredViewAsType(source, R.id.tv_4_1, "field 'tv_4_1'", TextView.class);
        target.tv_5_1 = Utils.findRequiredViewAsType(source, R.id.tv_5_1, "field 'tv_5_1'", TextView.class);
        target.tv_ac_title = Utils.findRequiredViewAsType(source, R.id.tv_ac_title, "field 'tv_ac_title'", TextView.class);
        target.tv_originalPrice = Utils.findRequiredViewAsType(source, R.id.tv_originalPrice, "field 'tv_originalPrice'", TextView.class);
        target.tv_minimumPrice = Utils.findRequiredViewAsType(source, R.id.tv_minimumPrice, "field 'tv_minimumPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'isClick'");
        target.tv_finish = Utils.castView(view, R.id.tv_finish, "field 'tv_finish'", TextView.class);
        viewFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.ll_5 = Utils.findRequiredViewAsType(source, R.id.ll_5, "field 'll_5'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WrokPageDetailsActivity target = this.target;
        // A second unbind call fails here instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field wipe so a repeated call always hits the check above.
        this.target = null;

        target.tv_title = null;
        target.tv_right = null;
        target.ll_right_img = null;
        target.tv_joinnunber = null;
        target.tv_2_1 = null;
        target.tv_3_1 = null;
        target.tv_4_1 = null;
        target.tv_5_1 = null;
        target.tv_ac_title = null;
        target.tv_originalPrice = null;
        target.tv_minimumPrice = null;
        target.tv_finish = null;
        target.rv = null;
        target.ll_5 = null;

        // The anonymous listeners capture the activity, so detaching them stops the views from
        // holding it after unbinding.
        viewRightImg.setOnClickListener(null);
        viewRightImg = null;
        viewFinish.setOnClickListener(null);
        viewFinish = null;
    }
}

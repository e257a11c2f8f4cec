/*
 * Connects InstrumentDetailActivity's view fields to views found by id inside the given source
 * view, and routes rl_filter clicks to onViewClicked through a debouncing listener. The
 * constructor does every lookup, and unbind undoes them once by clearing each field and the click
 * listener. A second unbind throws. Each lookup is required, so a layout missing any of these ids
 * fails at bind time, and the quoted field name appears in the error.
 */
package com.obnevio.module.myteam.Instrumentdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class InstrumentDetailActivity_ViewBinding implements Unbinder {
    private InstrumentDetailActivity target;

    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    private View rlFilterView;

    @UiThread
    public InstrumentDetailActivity_ViewBinding(final InstrumentDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mEtSelect = Utils.findRequiredViewAsType(source, R.id.et_select, "field 'mEtSelect'", EditText.class);
        target.mTvTitleClean = Utils.findRequiredViewAsType(source, R.id.tv_title_clean, "field 'mTvTitleClean'", TextView.class);
        target.mTvRightImg = Utils.findRequiredViewAsType(source, R.id.tv_right_img, "field 'mTvRightImg'", TextView.class);
        target.mLlRightImg = Utils.findRequiredViewAsType(source, R.id.ll_right_img, "field 'mLlRightImg'", LinearLayout.class);
        target.mTvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'mTvRightText'", TextView.class);
        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        target.mTvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
        target.mTvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'mTvAllCount'", TextView.class);
        // The view is looked up untyped first because it serves as both the field and the click
        // source; castView then checks that it is a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.rl_filter, "field 'mRlFilter' and method 'onViewClicked'");
        target.mRlFilter = Utils.castView(view, R.id.rl_filter, "field 'mRlFilter'", RelativeLayout.class);
        rlFilterView = view;
        // The debouncing listener drops rapid repeat clicks before doClick forwards to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InstrumentDetailActivity target = this.target;
        // A null target means unbind already ran, so a second call fails at once instead of
        // clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that the check above catches any later call.
        this.target = null;

        target.mTvTitle = null;
        target.mEtSelect = null;
        target.mTvTitleClean = null;
        target.mTvRightImg = null;
        target.mLlRightImg = null;
        target.mTvRightText = null;
        target.mRlTitle = null;
        target.mTvFilter = null;
        target.mTvAllCount = null;
        target.mRlFilter = null;
        target.mRv = null;

        // Detaching the listener stops the view from keeping the activity reachable through the
        // captured target.
        rlFilterView.setOnClickListener(null);
        rlFilterView = null;
    }
}

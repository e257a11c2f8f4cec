/*
 * Connects the four view fields of InstrumentListActivity to views found by id in the source view,
 * and clears them in unbind. No click handler is set up here, because the filter click is attached
 * in initListeners. Every lookup is required, so a layout lacking one of these ids fails at bind
 * time.
 */
package com.obnevio.module.myteam.Instrumentdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class InstrumentListActivity_ViewBinding implements Unbinder {
    private InstrumentListActivity target;

    @UiThread
    public InstrumentListActivity_ViewBinding(InstrumentListActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mTvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'mTvAllCount'", TextView.class);
        target.mRlFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'mRlFilter'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InstrumentListActivity target = this.target;
        // A null target means the bindings were already cleared, so a repeat call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that the check above detects any later unbind.
        this.target = null;

        target.mTvTitle = null;
        target.mRv = null;
        target.mTvAllCount = null;
        target.mRlFilter = null;
    }
}

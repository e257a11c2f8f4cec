/*
 * Connects ConsumeRecordActivity's annotated fields to views under the given root and sends
 * month-selector clicks to onViewClicked; unbind clears them once.
 */
package com.obnevio.module.myteam.analysis.analydetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class ConsumeRecordActivity_ViewBinding implements Unbinder {
    private ConsumeRecordActivity target;

    private View rlDateView;

    @UiThread
    public ConsumeRecordActivity_ViewBinding(final ConsumeRecordActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing, and the quoted description names the
        // field in the error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvDateName = Utils.findRequiredViewAsType(source, R.id.tv_date_name, "field 'mTvDateName'", TextView.class);
        // One lookup fills mRlDate and carries the click. The view is kept in rlDateView so unbind
        // can detach the listener.
        view = Utils.findRequiredView(source, R.id.rl_date, "field 'mRlDate' and method 'onViewClicked'");
        target.mRlDate = Utils.castView(view, R.id.rl_date, "field 'mRlDate'", RelativeLayout.class);
        rlDateView = view;
        // Debouncing drops rapid repeat taps, so the picker is not shown twice.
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
        ConsumeRecordActivity target = this.target;
        // Unbinding twice throws instead of touching a cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTitle = null;
        target.mTvDateName = null;
        target.mRlDate = null;
        target.mRv = null;

        // Detaching the listener releases its hold on target.
        rlDateView.setOnClickListener(null);
        rlDateView = null;
    }
}

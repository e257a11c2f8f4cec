/*
 * Connects AnalysisDetailActivity's annotated fields to views found under the given root and
 * forwards clicks on the month selector to onViewClicked; unbind clears all of it once.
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

public class AnalysisDetailActivity_ViewBinding implements Unbinder {
    private AnalysisDetailActivity target;

    private View selectDateView;

    @UiThread
    public AnalysisDetailActivity_ViewBinding(final AnalysisDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws if the id is missing under source, and the description
        // string names the field in that error.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.mTvDateName = Utils.findRequiredViewAsType(source, R.id.tv_date_name, "field 'mTvDateName'", TextView.class);
        // One lookup serves both the field and the click method. The view is kept in
        // selectDateView so that unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.selectDate, "field 'mSelectDate' and method 'onViewClicked'");
        target.mSelectDate = Utils.castView(view, R.id.selectDate, "field 'mSelectDate'", RelativeLayout.class);
        selectDateView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // does not open the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnalysisDetailActivity target = this.target;
        // A second unbind fails loudly rather than running against a cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rv = null;
        target.mTvDateName = null;
        target.mSelectDate = null;
        target.tv_title = null;

        // Removing the listener drops the anonymous class's hold on target.
        selectDateView.setOnClickListener(null);
        selectDateView = null;
    }
}

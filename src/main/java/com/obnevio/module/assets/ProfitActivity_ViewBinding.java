/*
 * Connects ProfitActivity's annotated fields and click handler to its inflated views, in the way
 * Butter Knife does. The constructor looks up each required view and assigns it to the activity's
 * field. Three views get a debouncing click listener that forwards to isClick. unbind clears those
 * fields and listeners and may only run once.
 */
package com.obnevio.module.assets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.yiyanjia.dsdorg.R;

public class ProfitActivity_ViewBinding implements Unbinder {
    private ProfitActivity target;
    /**
     * The clickable views are kept so unbind can detach their listeners. Two of them have no
     * matching field on the activity.
     */
    private View cashView;
    private View dailyFlowView;
    private View bottomView;

    @UiThread
    public ProfitActivity_ViewBinding(final ProfitActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the view is absent from the layout or has the wrong
        // type, so a layout missing any of these ids fails at bind time.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.mPieChart = Utils.findRequiredViewAsType(source, R.id.mPieChart, "field 'mPieChart'", PieChart.class);
        target.tv_profit_count = Utils.findRequiredViewAsType(source, R.id.tv_profit_count, "field 'tv_profit_count'", TextView.class);
        target.tv_accumulate_count = Utils.findRequiredViewAsType(source, R.id.tv_accumulate_count, "field 'tv_accumulate_count'", TextView.class);
        target.tv_sameday_count = Utils.findRequiredViewAsType(source, R.id.tv_sameday_count, "field 'tv_sameday_count'", TextView.class);
        target.tv_monthly_count = Utils.findRequiredViewAsType(source, R.id.tv_monthly_count, "field 'tv_monthly_count'", TextView.class);
        target.tv_date_name = Utils.findRequiredViewAsType(source, R.id.tv_date_name, "field 'tv_date_name'", TextView.class);

        // tv_cash is both a bound field and a click target, so it is found once and then cast for
        // the field.
        View view = Utils.findRequiredView(source, R.id.tv_cash, "field 'tv_cash' and method 'isClick'");
        target.tv_cash = Utils.castView(view, R.id.tv_cash, "field 'tv_cash'", TextView.class);
        cashView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first one's
        // dispatch finishes, so a double tap does not open two screens or dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        // rl_daily_flow and ll_bottom_1 have a method binding only, so they are looked up as plain
        // views and not assigned to any activity field.
        view = Utils.findRequiredView(source, R.id.rl_daily_flow, "method 'isClick'");
        dailyFlowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bottom_1, "method 'isClick'");
        bottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfitActivity target = this.target;
        // The target is nulled before the fields are cleared, so a second call fails here and does
        // not touch views that are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_title = null;
        target.mPieChart = null;
        target.tv_profit_count = null;
        target.tv_accumulate_count = null;
        target.tv_sameday_count = null;
        target.tv_monthly_count = null;
        target.tv_date_name = null;
        target.tv_cash = null;
        // Listeners are removed so the detached views no longer hold the activity through the
        // anonymous classes.
        cashView.setOnClickListener(null);
        cashView = null;
        dailyFlowView.setOnClickListener(null);
        dailyFlowView = null;
        bottomView.setOnClickListener(null);
        bottomView = null;
    }
}

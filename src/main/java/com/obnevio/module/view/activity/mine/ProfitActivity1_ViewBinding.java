/*
 * Connects ProfitActivity1's annotated fields to the views found under a source view, and routes
 * clicks on five views to onViewClicked. The constructor does the binding, and unbind reverses it
 * by nulling the fields and removing the click listeners. A second unbind fails.
 */
package com.obnevio.module.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

/**
 * Binds one ProfitActivity1 instance per object; target stays set until unbind is called.
 */
public class ProfitActivity1_ViewBinding implements Unbinder {
  private ProfitActivity1 target;

  /**
   * These five view fields are kept only so unbind can remove the click listeners it set.
   */
  private View view2131296846;

  private View view2131298202;

  private View view2131298073;

  private View view2131298543;

  private View view2131297982;

  @UiThread
  public ProfitActivity1_ViewBinding(ProfitActivity1 target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from source, so a
    // layout change that drops a bound id shows up at bind time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296846 = view;
    // DebouncingOnClickListener drops clicks that come in while an earlier one is still being
    // debounced, so quick double taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_year, "field 'mTvFilterYear' and method 'onViewClicked'");
    target.mTvFilterYear = Utils.castView(view, R.id.tv_filter_year, "field 'mTvFilterYear'", TextView.class);
    view2131298202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These seven views are only assigned to fields and get no listener.
    target.mTvAllProfit = Utils.findRequiredViewAsType(source, R.id.tv_all_profit_num, "field 'mTvAllProfit'", TextView.class);
    target.mTvYearGrandProfit = Utils.findRequiredViewAsType(source, R.id.tv_year_grand_profit_num, "field 'mTvYearGrandProfit'", TextView.class);
    target.mTvMonthGrandProfit = Utils.findRequiredViewAsType(source, R.id.tv_month_grand_profit_num, "field 'mTvMonthGrandProfit'", TextView.class);
    target.mTvDayGrandProfit = Utils.findRequiredViewAsType(source, R.id.tv_day_grand_profit_num, "field 'mTvDayGrandProfit'", TextView.class);
    target.mTb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'mTb'", TabLayout.class);
    target.mTvDuringTime = Utils.findRequiredViewAsType(source, R.id.tv_during_time, "field 'mTvDuringTime'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    // The three total labels get a click listener but no field.
    view = Utils.findRequiredView(source, R.id.tv_year_grand_profit, "method 'onViewClicked'");
    view2131298543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month_grand_profit, "method 'onViewClicked'");
    view2131298073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day_grand_profit, "method 'onViewClicked'");
    view2131297982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitActivity1 target = this.target;
    // A second call throws here, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.mIvBack = null;
    target.mTvFilterYear = null;
    target.mTvAllProfit = null;
    target.mTvYearGrandProfit = null;
    target.mTvMonthGrandProfit = null;
    target.mTvDayGrandProfit = null;
    target.mTb = null;
    target.mTvDuringTime = null;
    target.mRv = null;

    // Removing the listeners stops the views from holding target through their click callbacks.
    view2131296846.setOnClickListener(null);
    view2131296846 = null;
    view2131298202.setOnClickListener(null);
    view2131298202 = null;
    view2131298073.setOnClickListener(null);
    view2131298073 = null;
    view2131298543.setOnClickListener(null);
    view2131298543 = null;
    view2131297982.setOnClickListener(null);
    view2131297982 = null;
  }
}

/*
 * Attaches the wallet screen's seven annotated view fields by id; a required view that is absent
 * from source makes the lookup fail. Five clickable views each get a debouncing listener that
 * passes the clicked view to WalletActivity.isClick, which branches on its id. Each clickable view
 * is kept in its own field so unbind can later remove exactly those listeners. unbind clears
 * target first, so a second call throws, and then nulls every bound field and detaches and drops
 * each listener view.
 */
package com.obnevio.module.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.yiyanjia.dsdorg.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View rightTextView;

  private View cashView;

  private View bottomDateView;

  private View tipsView;

  private View tips1View;

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_right_text is both a bound field and a click source. It is fetched once as a plain view,
    // cast for the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'isClick'");
    target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.mPieChart, "field 'mPieChart'", PieChart.class);
    target.tv_date_name = Utils.findRequiredViewAsType(source, R.id.tv_date_name, "field 'tv_date_name'", TextView.class);
    target.tv_monthly_count = Utils.findRequiredViewAsType(source, R.id.tv_monthly_count, "field 'tv_monthly_count'", TextView.class);
    target.tv_bangbi = Utils.findRequiredViewAsType(source, R.id.tv_bangbi, "field 'tv_bangbi'", TextView.class);
    target.tv_AKbi = Utils.findRequiredViewAsType(source, R.id.tv_AKbi, "field 'tv_AKbi'", TextView.class);
    // tv_cash, ll_bottom_1, ll_tips and ll_tips1 are click sources only, with no activity field.
    // Their views are kept here so that unbind can detach them.
    view = Utils.findRequiredView(source, R.id.tv_cash, "method 'isClick'");
    cashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom_1, "method 'isClick'");
    bottomDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tips, "method 'isClick'");
    tipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tips1, "method 'isClick'");
    tips1View = view;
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
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_right_text = null;
    target.mPieChart = null;
    target.tv_date_name = null;
    target.tv_monthly_count = null;
    target.tv_bangbi = null;
    target.tv_AKbi = null;

    // Removing each listener drops the anonymous listeners that still refer to the activity after
    // unbinding.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    cashView.setOnClickListener(null);
    cashView = null;
    bottomDateView.setOnClickListener(null);
    bottomDateView = null;
    tipsView.setOnClickListener(null);
    tipsView = null;
    tips1View.setOnClickListener(null);
    tips1View = null;
  }
}

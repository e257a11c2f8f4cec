/*
 * Binds OrderTimeDialog's tab strip, pager and clerk list fields, and routes clicks on the cancel
 * and select views to its isClick method. The constructor looks up each view from the source.
 * unbind reverses this by nulling the fields and removing both click listeners.
 */
package com.obnevio.shared.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class OrderTimeDialog_ViewBinding implements Unbinder {
  private OrderTimeDialog target;

  private View cancelView;

  private View selectView;

  @UiThread
  public OrderTimeDialog_ViewBinding(final OrderTimeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that error.
    target.my_sliding_tabs = Utils.findRequiredViewAsType(source, R.id.my_sliding_tabs, "field \'my_sliding_tabs\'", TabLayout.class);
    target.my_viewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field \'my_viewpager\'", ViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field \'recyclerView\'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method \'isClick\'");
    cancelView = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so one burst
    // of taps reaches isClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "method \'isClick\'");
    selectView = view;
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
    OrderTimeDialog target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_sliding_tabs = null;
    target.my_viewpager = null;
    target.recyclerView = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    selectView.setOnClickListener(null);
    selectView = null;
  }
}

/*
 * Connects PlanFragment's tab layout, pager, collapsing toolbar, app bar and skin-type list to
 * views found by id under the source view. The pager field is named viewpager but is bound to id
 * my_viewpager. A missing id or wrong view type throws in the constructor. unbind nulls all five
 * fields and throws if called a second time.
 */
package com.obnevio.module.customer.demand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class PlanFragment_ViewBinding implements Unbinder {
  private PlanFragment target;

  @UiThread
  public PlanFragment_ViewBinding(PlanFragment target, View source) {
    this.target = target;

    target.my_sliding_tabs = Utils.findRequiredViewAsType(source, R.id.my_sliding_tabs, "field 'my_sliding_tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'viewpager'", ViewPager.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.app_bars = Utils.findRequiredViewAsType(source, R.id.app_bars, "field 'app_bars'", AppBarLayout.class);
    target.rv_radio = Utils.findRequiredViewAsType(source, R.id.rv_radio, "field 'rv_radio'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target and nulling the field before clearing makes the "Bindings already
    // cleared." check catch any repeated unbind.
    PlanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All five bound fields are cleared, so the fragment holds no view references after unbinding.
    target.my_sliding_tabs = null;
    target.viewpager = null;
    target.collapsingToolbarLayout = null;
    target.app_bars = null;
    target.rv_radio = null;
  }
}

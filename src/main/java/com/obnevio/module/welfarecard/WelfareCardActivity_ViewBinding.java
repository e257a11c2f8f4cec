/*
 * Binds WelfareCardActivity's title, tab and pager fields by resource id within a source view, and
 * unbind clears them again. Each lookup is required, so a layout missing tv_title, my_sliding_tabs
 * or my_viewpager fails at construction instead of leaving a null field.
 */
package com.obnevio.module.welfarecard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class WelfareCardActivity_ViewBinding implements Unbinder {
  private WelfareCardActivity target;

  @UiThread
  public WelfareCardActivity_ViewBinding(WelfareCardActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mMySlidingTabs = Utils.findRequiredViewAsType(source, R.id.my_sliding_tabs, "field 'mMySlidingTabs'", TabLayout.class);
    target.mMyViewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'mMyViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareCardActivity target = this.target;
    // unbind works once only; the first call nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mMySlidingTabs = null;
    target.mMyViewpager = null;
  }
}

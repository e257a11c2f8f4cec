/*
 * Connects a MyShareActivity to its layout: it fills the tab strip and pager fields and routes
 * clicks on iv_message, iv_add and iv_down to onViewClicked, which tells them apart by view id.
 * unbind clears the fields, detaches the three listeners, and throws if called a second time.
 */
package com.obnevio.module.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class MyShareActivity_ViewBinding implements Unbinder {
  private MyShareActivity target;

  /**
   * None of these three clickable views has a field on the activity, so these references are the
   * only way unbind can reach them to remove their listeners.
   */
  private View viewIvMessage;

  private View viewIvAdd;

  private View viewIvDown;

  @UiThread
  public MyShareActivity_ViewBinding(final MyShareActivity target, View source) {
    this.target = target;

    View view;
    target.my_sliding_tabs = Utils.findRequiredViewAsType(source, R.id.my_sliding_tabs, "field 'my_sliding_tabs'", TabLayout.class);
    target.my_viewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'my_viewpager'", ViewPager.class);
    // findRequiredView throws IllegalStateException when the id is absent from source, so the
    // layout must contain all three image views for binding to succeed.
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
    viewIvMessage = view;
    // The debouncing listeners share one gate, so a tap on another of these views that arrives
    // before the current click is handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_down, "method 'onViewClicked'");
    viewIvDown = view;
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
    // target is nulled before the fields are cleared, so a repeated unbind fails at the null check
    // instead of touching views twice.
    MyShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_sliding_tabs = null;
    target.my_viewpager = null;

    viewIvMessage.setOnClickListener(null);
    viewIvMessage = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewIvDown.setOnClickListener(null);
    viewIvDown = null;
  }
}

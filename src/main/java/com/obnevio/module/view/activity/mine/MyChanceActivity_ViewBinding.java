/*
 * Binds MyChanceActivity's tab strip and pager by id and routes clicks on the message and add
 * icons to onViewClicked, which tells them apart by view id. unbind clears the fields, detaches
 * both listeners and throws if called a second time.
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

public class MyChanceActivity_ViewBinding implements Unbinder {
  private MyChanceActivity target;

  private View messageView;

  private View addView;

  @UiThread
  public MyChanceActivity_ViewBinding(final MyChanceActivity target, View source) {
    this.target = target;

    View view;
    target.mTb = Utils.findRequiredViewAsType(source, R.id.my_sliding_tabs, "field 'mTb'", TabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'mVp'", ViewPager.class);
    // These icons have no field in the activity; the views are kept here only so unbind can remove
    // their listeners.
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
    messageView = view;
    // Debounced, so rapid repeat taps invoke onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    addView = view;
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
    MyChanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTb = null;
    target.mVp = null;

    messageView.setOnClickListener(null);
    messageView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}

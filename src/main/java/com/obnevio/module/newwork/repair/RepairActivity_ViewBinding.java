/*
 * Looks up RepairActivity's tab bar, title, pager and right-hand text view by id and stores them
 * in its fields; each lookup throws if the id is missing from the layout. unbind nulls those four
 * fields and clears target, so calling it twice throws IllegalStateException.
 */
package com.obnevio.module.newwork.repair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class RepairActivity_ViewBinding implements Unbinder {
  private RepairActivity target;

  @UiThread
  public RepairActivity_ViewBinding(RepairActivity target, View source) {
    this.target = target;

    target.my_sliding_tabs = Utils.findRequiredViewAsType(source, R.id.my_sliding_tabs, "field 'my_sliding_tabs'", TabLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.my_viewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'my_viewpager'", ViewPager.class);
    // The field tv_right is bound to the view whose id is tv_right_text.
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tv_right'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_sliding_tabs = null;
    target.tv_title = null;
    target.my_viewpager = null;
    target.tv_right = null;
  }
}

/*
 * Connects MyChance_workFragment's tabLayout field to the view with id tl_item inside a given root
 * view, and clears that field again on unbind.
 */
package com.obnevio.module.view.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class MyChance_workFragment_ViewBinding implements Unbinder {
  private MyChance_workFragment target;

  @UiThread
  public MyChance_workFragment_ViewBinding(MyChance_workFragment target, View source) {
    this.target = target;

    // The lookup throws, naming the field, if the id is missing or the view is not a TabLayout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_item, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyChance_workFragment target = this.target;
    // Each binding can be cleared once; a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
  }
}

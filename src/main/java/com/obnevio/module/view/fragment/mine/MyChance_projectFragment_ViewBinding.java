/*
 * Binds MyChance_projectFragment's TabLayout field from the root view and nulls it in unbind;
 * unbind throws IllegalStateException on a second call because it clears target first.
 */
package com.obnevio.module.view.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class MyChance_projectFragment_ViewBinding implements Unbinder {
  private MyChance_projectFragment target;

  @UiThread
  public MyChance_projectFragment_ViewBinding(MyChance_projectFragment target, View source) {
    this.target = target;

    // Fails with an error naming tabLayout if tl_item_2 is missing or is not a TabLayout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_item_2, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyChance_projectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
  }
}

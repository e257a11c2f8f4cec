/*
 * Butter Knife binding for WrokFragment: the constructor finds the pager and tab views in source
 * by id and stores them in the fragment's fields, and unbind clears them, throwing
 * IllegalStateException if called a second time.
 */
package com.obnevio.module.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class WrokFragment_ViewBinding implements Unbinder {
  private WrokFragment target;

  @UiThread
  public WrokFragment_ViewBinding(WrokFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, naming the field in the message.
    target.my_viewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'my_viewpager'", ViewPager.class);
    target.my_sliding_tabs = Utils.findRequiredViewAsType(source, R.id.my_sliding_tabs, "field 'my_sliding_tabs'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrokFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_viewpager = null;
    target.my_sliding_tabs = null;
  }
}

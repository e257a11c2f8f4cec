/*
 * Looks up ScanCardActivity's four annotated views by id inside the source view and assigns them
 * to its fields; unbind sets them back to null. Every lookup is required, so construction fails if
 * the inflated layout lacks any of these ids, and no click listeners are attached here.
 */
package com.obnevio.module.view.activity.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class ScanCardActivity_ViewBinding implements Unbinder {
  private ScanCardActivity target;

  @UiThread
  public ScanCardActivity_ViewBinding(ScanCardActivity target, View source) {
    this.target = target;

    target.my_sliding_tabs = Utils.findRequiredViewAsType(source, R.id.my_sliding_tabs, "field 'my_sliding_tabs'", TabLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.my_viewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'my_viewpager'", ViewPager.class);
    // The field tv_right is bound from the id tv_right_text; the field name and the id differ.
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tv_right'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanCardActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_sliding_tabs = null;
    target.tv_title = null;
    target.my_viewpager = null;
    target.tv_right = null;
  }
}

/*
 * Connects a MyProductActivity to its inflated layout. The constructor looks up the tab strip, the
 * pager and three image views under source, and stores the tabs, the pager and the down arrow in
 * the activity's fields. It sends clicks on all three image views to the single onViewClicked
 * method. unbind reverses all of this and may run only once per instance.
 */
package com.obnevio.module.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class MyProductActivity_ViewBinding implements Unbinder {
  private MyProductActivity target;

  /**
   * Kept so unbind can detach the click listener later; for iv_message and iv_add this binding
   * holds the only reference, because the activity has no field for them.
   */
  private View viewIvDown;

  private View viewIvMessage;

  private View viewIvAdd;

  @UiThread
  public MyProductActivity_ViewBinding(final MyProductActivity target, View source) {
    this.target = target;

    View view;
    target.my_sliding_tabs = Utils.findRequiredViewAsType(source, R.id.my_sliding_tabs, "field 'my_sliding_tabs'", TabLayout.class);
    target.my_viewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'my_viewpager'", ViewPager.class);
    // findRequiredView throws IllegalStateException naming the field and method when the id is
    // absent, and castView throws if the view is not an ImageView, so a layout that lacks any of
    // these fails here at bind time.
    view = Utils.findRequiredView(source, R.id.iv_down, "field 'ivDown' and method 'onViewClicked'");
    target.ivDown = Utils.castView(view, R.id.iv_down, "field 'ivDown'", ImageView.class);
    viewIvDown = view;
    // Debouncing listeners share one gate, so a second click that lands before the first has been
    // handled is dropped rather than delivered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
    viewIvMessage = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the activity's fields be cleared after this.target is nulled; a second
    // call sees null and throws.
    MyProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_sliding_tabs = null;
    target.my_viewpager = null;
    target.ivDown = null;

    viewIvDown.setOnClickListener(null);
    viewIvDown = null;
    viewIvMessage.setOnClickListener(null);
    viewIvMessage = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
  }
}

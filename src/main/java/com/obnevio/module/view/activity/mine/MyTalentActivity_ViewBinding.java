/*
 * Connects a MyTalentActivity to its layout: it fills the mIvSearch, mIvMessage, my_sliding_tabs,
 * my_viewpager and ivDown fields and routes clicks on iv_search, iv_message and iv_down to
 * onViewClicked. unbind clears those fields, detaches the three listeners, and throws if called
 * twice.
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

public class MyTalentActivity_ViewBinding implements Unbinder {
  private MyTalentActivity target;

  /**
   * Kept apart from the activity's fields because unbind nulls those first and still needs these
   * references to detach the listeners.
   */
  private View viewIvSearch;

  private View viewIvMessage;

  private View viewIvDown;

  @UiThread
  public MyTalentActivity_ViewBinding(final MyTalentActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, and it appears in the
    // IllegalStateException thrown when iv_search is missing from source.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    viewIvSearch = view;
    // Every listener here is a debouncing one sharing one gate, so a click that arrives before the
    // previous one has been handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'mIvMessage' and method 'onViewClicked'");
    target.mIvMessage = Utils.castView(view, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    viewIvMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tabs and pager need no click handling, so findRequiredViewAsType finds and casts each
    // one in a single call and throws if the view is missing or of another type.
    target.my_sliding_tabs = Utils.findRequiredViewAsType(source, R.id.my_sliding_tabs, "field 'my_sliding_tabs'", TabLayout.class);
    target.my_viewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'my_viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_down, "field 'ivDown' and method 'onViewClicked'");
    target.ivDown = Utils.castView(view, R.id.iv_down, "field 'ivDown'", ImageView.class);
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
    // target is nulled before the fields are cleared, so a second unbind stops at the null check
    // with IllegalStateException.
    MyTalentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSearch = null;
    target.mIvMessage = null;
    target.my_sliding_tabs = null;
    target.my_viewpager = null;
    target.ivDown = null;

    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewIvMessage.setOnClickListener(null);
    viewIvMessage = null;
    viewIvDown.setOnClickListener(null);
    viewIvDown = null;
  }
}

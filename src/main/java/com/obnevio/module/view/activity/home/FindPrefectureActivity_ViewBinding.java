/*
 * Binds FindPrefectureActivity's views. The constructor looks up each required view in source,
 * assigns it to the activity's field, and routes clicks on the message, scan, search and down
 * icons to onViewClicked. unbind clears every assigned field and detaches those four listeners,
 * and it may run only once.
 */
package com.obnevio.module.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class FindPrefectureActivity_ViewBinding implements Unbinder {
  private FindPrefectureActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the activity fields
   * are set to null.
   */
  private View view2131296909;

  private View view2131296939;

  private View view2131296941;

  private View view2131296876;

  @UiThread
  public FindPrefectureActivity_ViewBinding(final FindPrefectureActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws with this description in its message if the layout lacks the view, so
    // every listed id is required.
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'mIvMessage' and method 'onViewClicked'");
    target.mIvMessage = Utils.castView(view, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    view2131296909 = view;
    // A debounced listener, so a quick burst of taps does not run onViewClicked repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onViewClicked'");
    target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    view2131296939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    view2131296941 = view;
    // The search icon also gets a listener, so its clicks reach onViewClicked too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views take no clicks, so they are only assigned to the activity.
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", RelativeLayout.class);
    target.mTb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'mTb'", TabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_down, "field 'ivDown' and method 'onViewClicked'");
    target.ivDown = Utils.castView(view, R.id.iv_down, "field 'ivDown'", ImageView.class);
    view2131296876 = view;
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
    FindPrefectureActivity target = this.target;
    // Guards against a second unbind. target is cleared right after this check, so the next call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMessage = null;
    target.mIvScan = null;
    target.mIvSearch = null;
    target.mLlTop = null;
    target.mTb = null;
    target.mVp = null;
    target.mTvTitle = null;
    target.ivDown = null;

    // Removing the listeners means later clicks no longer reach the released activity.
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131296939.setOnClickListener(null);
    view2131296939 = null;
    view2131296941.setOnClickListener(null);
    view2131296941 = null;
    view2131296876.setOnClickListener(null);
    view2131296876 = null;
  }
}

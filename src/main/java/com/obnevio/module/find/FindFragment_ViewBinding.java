/*
 * Connects FindFragment's fields to views in the inflated layout and routes taps on the message,
 * scan and search icons to onViewClicked. The constructor looks up each required view by id, casts
 * it to the field's type, and installs a debouncing listener on the clickable ones, keeping those
 * views so unbind can detach the listeners later. unbind may run once: it nulls the target's
 * fields and listeners, and a second call throws.
 */
package com.obnevio.module.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  private View messageClickView;
  private View scanClickView;
  private View searchClickView;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method for that error message.
    View messageView = Utils.findRequiredView(source, R.id.iv_message, "field 'mIvMessage' and method 'onViewClicked'");
    target.mIvMessage = Utils.castView(messageView, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    messageClickView = messageView;
    // DebouncingOnClickListener ignores taps that arrive while an earlier click is still being
    // dispatched, so rapid repeats call onViewClicked once.
    messageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View scanView = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onViewClicked'");
    target.mIvScan = Utils.castView(scanView, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    scanClickView = scanView;
    scanView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'mTb'", TabLayout.class);
    View searchView = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(searchView, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    searchClickView = searchView;
    searchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", RelativeLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before its fields, so a second unbind sees null and throws.
    this.target = null;

    target.mIvMessage = null;
    target.mIvScan = null;
    target.mTb = null;
    target.mIvSearch = null;
    target.mLlTop = null;
    target.mVp = null;

    messageClickView.setOnClickListener(null);
    messageClickView = null;
    scanClickView.setOnClickListener(null);
    scanClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}

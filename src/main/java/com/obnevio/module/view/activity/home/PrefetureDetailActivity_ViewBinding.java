/*
 * Connects PrefetureDetailActivity's annotated fields to views in its layout and routes their
 * clicks back to it. The constructor looks up each view by id and stores it in the activity. It
 * also keeps every view that got a click listener, so unbind can detach them later. Clicks on the
 * three header icons go to onViewClicked(View); clicks on the root view go to the no-argument
 * onViewClicked.
 */
package com.obnevio.module.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class PrefetureDetailActivity_ViewBinding implements Unbinder {
  private PrefetureDetailActivity target;

  private View viewIvMessage;

  private View viewIvScan;

  private View viewIvSearch;

  private View viewSource;

  @UiThread
  public PrefetureDetailActivity_ViewBinding(final PrefetureDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'mIvMessage' and method 'onViewClicked'");
    target.mIvMessage = Utils.castView(view, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    // Kept so unbind can remove this listener; the field on the activity is nulled separately.
    viewIvMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the activity, so it holds a reference to it until unbind detaches
        // it.
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onViewClicked'");
    target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    viewIvScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", RelativeLayout.class);
    // @OnClick without ids is bound to the source view itself
    viewSource = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrefetureDetailActivity target = this.target;
    // A second call throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast before touching the already-cleared
    // views.
    this.target = null;

    target.mIvMessage = null;
    target.mTvTitle = null;
    target.mRv = null;
    target.mIvScan = null;
    target.mIvSearch = null;
    target.mLlTop = null;

    // Listeners are detached so the views no longer hold references back to the activity.
    viewIvMessage.setOnClickListener(null);
    viewIvMessage = null;
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}

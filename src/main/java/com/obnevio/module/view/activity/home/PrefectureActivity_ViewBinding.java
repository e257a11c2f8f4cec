/*
 * Binds the views of a PrefectureActivity layout to the activity's fields and routes clicks on
 * three of them to the activity's onViewClicked method. The constructor looks up each view by id
 * under the given source view and assigns it to the target. The message icon, the scan icon and
 * the right-hand "more" text also get a click listener, and these three views are kept in fields
 * so unbind can detach those listeners later. unbind must come after the constructor and only
 * once: it clears every bound field on the activity and drops the listeners.
 */
package com.obnevio.module.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;
import com.youth.banner.Banner;

public class PrefectureActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a repeated unbind is detected.
   */
  private PrefectureActivity target;

  /**
   * Held only so unbind can remove the click listener set on this view.
   */
  private View viewIvMessage;

  private View viewIvScan;

  private View viewTvMoreRight;

  @UiThread
  public PrefectureActivity_ViewBinding(final PrefectureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the description string
    // names the field and method in that error; castView then checks that the view really is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'mIvMessage' and method 'onViewClicked'");
    target.mIvMessage = Utils.castView(view, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    viewIvMessage = view;
    // DebouncingOnClickListener drops a click that follows too closely on an earlier one, so a
    // quick double tap reaches onViewClicked once; all three clickable views share that handler,
    // and it receives the clicked view as v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onViewClicked'");
    target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    viewIvScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are looked up and type-checked in one step, with the same
    // failure on a missing id or a wrong type.
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTvTop1 = Utils.findRequiredViewAsType(source, R.id.tv_top1, "field 'mTvTop1'", TextView.class);
    target.mTvDicript1 = Utils.findRequiredViewAsType(source, R.id.tv_dicript1, "field 'mTvDicript1'", TextView.class);
    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
    target.mTvTop2 = Utils.findRequiredViewAsType(source, R.id.tv_top2, "field 'mTvTop2'", TextView.class);
    target.mTvDicript2 = Utils.findRequiredViewAsType(source, R.id.tv_dicript2, "field 'mTvDicript2'", TextView.class);
    target.mRv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'mRv2'", RecyclerView.class);
    target.mNsview = Utils.findRequiredViewAsType(source, R.id.nsview, "field 'mNsview'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_right, "field 'tv_more_right' and method 'onViewClicked'");
    target.tv_more_right = Utils.castView(view, R.id.tv_more_right, "field 'tv_more_right'", TextView.class);
    viewTvMoreRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrefectureActivity target = this.target;
    // A second unbind fails here instead of nulling fields on an activity that is already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMessage = null;
    target.mIvScan = null;
    target.mIvSearch = null;
    target.mLlTop = null;
    target.mTvTitle = null;
    target.mBanner = null;
    target.mTvTop1 = null;
    target.mTvDicript1 = null;
    target.mRv1 = null;
    target.mTvTop2 = null;
    target.mTvDicript2 = null;
    target.mRv2 = null;
    target.mNsview = null;
    target.tv_more_right = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // holding it after unbind.
    viewIvMessage.setOnClickListener(null);
    viewIvMessage = null;
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;
    viewTvMoreRight.setOnClickListener(null);
    viewTvMoreRight = null;
  }
}

/*
 * Connects a brands screen's layout to its activity by finding each required view in the given
 * root, checking its type and storing it in the target's fields. Two of those views, the message
 * icon and the action text, also get a click listener that passes the click to the target's shared
 * onViewClicked handler. unbind reverses this: it clears the target reference, sets every bound
 * field to null and removes both click listeners. A second unbind call fails.
 */
package com.obnevio.module.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;
import com.youth.banner.Banner;

public class FindBrandsActivity_ViewBinding implements Unbinder {
  private FindBrandsActivity target;

  /**
   * Kept only so unbind can later remove the click listener from this view.
   */
  private View ivMessageView;

  private View tvActionView;

  @UiThread
  public FindBrandsActivity_ViewBinding(final FindBrandsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not in the layout, and the description string names
    // the field and method in that error. castView then checks the view is the expected class
    // before it is stored.
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'mIvMessage' and method 'onViewClicked'");
    target.mIvMessage = Utils.castView(view, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    ivMessageView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap reaches onViewClicked once.
    // Both clickable views use the same handler, so it must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mRvTools = Utils.findRequiredViewAsType(source, R.id.rv_tools, "field 'mRvTools'", RecyclerView.class);
    target.mTvTop1 = Utils.findRequiredViewAsType(source, R.id.tv_top1, "field 'mTvTop1'", TextView.class);
    target.mTvDicript1 = Utils.findRequiredViewAsType(source, R.id.tv_dicript1, "field 'mTvDicript1'", TextView.class);
    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
    target.mNsview = Utils.findRequiredViewAsType(source, R.id.nsview, "field 'mNsview'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tv_action' and method 'onViewClicked'");
    target.tv_action = Utils.castView(view, R.id.tv_action, "field 'tv_action'", TextView.class);
    tvActionView = view;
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
    FindBrandsActivity target = this.target;
    // The target is read and cleared before anything else, so a repeated unbind finds null here
    // and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMessage = null;
    target.mTvTitle = null;
    target.mBanner = null;
    target.mRvTools = null;
    target.mTvTop1 = null;
    target.mTvDicript1 = null;
    target.mRv1 = null;
    target.mNsview = null;
    target.tv_action = null;

    // The anonymous listeners keep a reference to the activity, so they are removed to let the
    // activity be collected after unbinding.
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    tvActionView.setOnClickListener(null);
    tvActionView = null;
  }
}

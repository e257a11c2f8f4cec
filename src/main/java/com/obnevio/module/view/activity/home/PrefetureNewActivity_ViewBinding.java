/*
 * Connects PrefetureNewActivity's annotated fields to views in its layout. Clicks on the message
 * icon go to onViewClicked(View), and clicks on the root view go to the no-argument onViewClicked.
 * The banner, list, scroll view and header layout are only looked up and cast, with no listeners.
 * unbind may run once: it clears the fields, detaches both listeners and throws on a second call.
 */
package com.obnevio.module.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;
import com.youth.banner.Banner;

public class PrefetureNewActivity_ViewBinding implements Unbinder {
  private PrefetureNewActivity target;

  private View viewIvMessage;

  private View viewSource;

  @UiThread
  public PrefetureNewActivity_ViewBinding(final PrefetureNewActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no iv_message view, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'mIvMessage' and method 'onViewClicked'");
    target.mIvMessage = Utils.castView(view, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    viewIvMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", RelativeLayout.class);
    // Fails if the view with this id is not a Banner, naming the field in the error.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mNsview = Utils.findRequiredViewAsType(source, R.id.nsview, "field 'mNsview'", NestedScrollView.class);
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
    PrefetureNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMessage = null;
    target.mRv = null;
    target.mLlTop = null;
    target.mBanner = null;
    target.mNsview = null;

    // Only the two views that got listeners are kept in fields, so only they are detached here.
    viewIvMessage.setOnClickListener(null);
    viewIvMessage = null;
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}

/*
 * Binds the FindPrefectureFragment layout to the fragment's fields: a banner, three blocks of
 * title text, description text and RecyclerView, the nested scroll view, and the tv_more_right
 * text. Each lookup under source fails at once when the id is missing or the view has another
 * type. A click on tv_more_right is passed to the fragment's onViewClicked. unbind undoes all of
 * this and may be called only once, after construction.
 */
package com.obnevio.module.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;
import com.youth.banner.Banner;

public class FindPrefectureFragment_ViewBinding implements Unbinder {
  private FindPrefectureFragment target;

  /**
   * Holds the clickable view apart from the fragment's field, so its listener can still be
   * detached in unbind after the fields are set to null.
   */
  private View tvMoreRightView;

  @UiThread
  public FindPrefectureFragment_ViewBinding(final FindPrefectureFragment target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTvTop1 = Utils.findRequiredViewAsType(source, R.id.tv_top1, "field 'mTvTop1'", TextView.class);
    target.mTvDicript1 = Utils.findRequiredViewAsType(source, R.id.tv_dicript1, "field 'mTvDicript1'", TextView.class);
    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
    target.mTvTop2 = Utils.findRequiredViewAsType(source, R.id.tv_top2, "field 'mTvTop2'", TextView.class);
    target.mTvDicript2 = Utils.findRequiredViewAsType(source, R.id.tv_dicript2, "field 'mTvDicript2'", TextView.class);
    target.mRv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'mRv2'", RecyclerView.class);
    target.mTvTop3 = Utils.findRequiredViewAsType(source, R.id.tv_top3, "field 'mTvTop3'", TextView.class);
    target.mTvDicript3 = Utils.findRequiredViewAsType(source, R.id.tv_dicript3, "field 'mTvDicript3'", TextView.class);
    target.mRv3 = Utils.findRequiredViewAsType(source, R.id.rv3, "field 'mRv3'", RecyclerView.class);
    target.mNsview = Utils.findRequiredViewAsType(source, R.id.nsview, "field 'mNsview'", NestedScrollView.class);
    // One lookup serves both the field and the click binding, and castView checks that the view is
    // a TextView before it is assigned.
    view = Utils.findRequiredView(source, R.id.tv_more_right, "field 'tv_more_right' and method 'onViewClicked'");
    target.tv_more_right = Utils.castView(view, R.id.tv_more_right, "field 'tv_more_right'", TextView.class);
    tvMoreRightView = view;
    // Rapid repeated taps are filtered out before onViewClicked receives the view.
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
    FindPrefectureFragment target = this.target;
    // Guards against a repeated unbind: target is set to null just below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mTvTop1 = null;
    target.mTvDicript1 = null;
    target.mRv1 = null;
    target.mTvTop2 = null;
    target.mTvDicript2 = null;
    target.mRv2 = null;
    target.mTvTop3 = null;
    target.mTvDicript3 = null;
    target.mRv3 = null;
    target.mNsview = null;
    target.tv_more_right = null;

    // Removing the listener drops its reference to the fragment, which the anonymous class
    // captured through the final target parameter.
    tvMoreRightView.setOnClickListener(null);
    tvMoreRightView = null;
  }
}

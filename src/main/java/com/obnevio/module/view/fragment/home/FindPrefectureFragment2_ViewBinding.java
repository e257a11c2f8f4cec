/*
 * Binds the views of a FindPrefectureFragment2 layout to the fragment's fields and sends clicks on
 * the tv_action text to the fragment's onViewClicked. The constructor looks up each view under
 * source by id and fails at once if one is missing or has the wrong type. unbind later clears
 * those same fields and removes the click listener, so the constructor must run first and unbind
 * may run only once.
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

public class FindPrefectureFragment2_ViewBinding implements Unbinder {
  private FindPrefectureFragment2 target;

  /**
   * Kept apart from target.tv_action so that unbind can still remove the click listener after the
   * fragment's fields are cleared.
   */
  private View tvActionView;

  @UiThread
  public FindPrefectureFragment2_ViewBinding(final FindPrefectureFragment2 target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mRvTools = Utils.findRequiredViewAsType(source, R.id.rv_tools, "field 'mRvTools'", RecyclerView.class);
    target.mTvTop1 = Utils.findRequiredViewAsType(source, R.id.tv_top1, "field 'mTvTop1'", TextView.class);
    target.mTvDicript1 = Utils.findRequiredViewAsType(source, R.id.tv_dicript1, "field 'mTvDicript1'", TextView.class);
    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
    target.mNsview = Utils.findRequiredViewAsType(source, R.id.nsview, "field 'mNsview'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tv_action' and method 'onViewClicked'");
    target.tv_action = Utils.castView(view, R.id.tv_action, "field 'tv_action'", TextView.class);
    tvActionView = view;
    // Rapid repeated taps are filtered out before onViewClicked receives the clicked view.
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
    FindPrefectureFragment2 target = this.target;
    // target is set to null just below, so a second unbind throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mRvTools = null;
    target.mTvTop1 = null;
    target.mTvDicript1 = null;
    target.mRv1 = null;
    target.mNsview = null;
    target.tv_action = null;

    tvActionView.setOnClickListener(null);
    tvActionView = null;
  }
}

/*
 * Binds ChanceDetailsActivity's list and certification image from a layout root and wires the
 * tv_right_img view to isClick through a DebouncingOnClickListener. unbind clears them and may run
 * only once.
 */
package com.obnevio.module.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class ChanceDetailsActivity_ViewBinding implements Unbinder {
  private ChanceDetailsActivity target;

  private View viewTvRightImg;

  @UiThread
  public ChanceDetailsActivity_ViewBinding(final ChanceDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.iv_certification = Utils.findRequiredViewAsType(source, R.id.iv_certification, "field 'iv_certification'", ImageView.class);
    // tv_right_img has no field in the activity, so the view is only looked up, kept for unbind
    // and given a listener, never cast.
    view = Utils.findRequiredView(source, R.id.tv_right_img, "method 'isClick'");
    viewTvRightImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChanceDetailsActivity target = this.target;
    // After the first unbind, target is null, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.iv_certification = null;

    viewTvRightImg.setOnClickListener(null);
    viewTvRightImg = null;
  }
}

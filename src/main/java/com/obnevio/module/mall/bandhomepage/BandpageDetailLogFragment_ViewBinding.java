/*
 * Connects BandpageDetailLogFragment's list and three counter fields to the views in its layout,
 * and releases them again. The constructor looks up each required id in source and checks its
 * type. unbind nulls the same fields and drops the target.
 */
package com.obnevio.module.mall.bandhomepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class BandpageDetailLogFragment_ViewBinding implements Unbinder {
  private BandpageDetailLogFragment target;

  @UiThread
  public BandpageDetailLogFragment_ViewBinding(BandpageDetailLogFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv_picture_count = Utils.findRequiredViewAsType(source, R.id.tv_picture_count, "field 'tv_picture_count'", TextView.class);
    target.tv_text_count = Utils.findRequiredViewAsType(source, R.id.tv_text_count, "field 'tv_text_count'", TextView.class);
    // The tv_video_count field is filled from the view with id tv_vidio_count.
    target.tv_video_count = Utils.findRequiredViewAsType(source, R.id.tv_vidio_count, "field 'tv_video_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BandpageDetailLogFragment target = this.target;
    // unbind may run only once per binding. Because target is cleared first, a second call throws
    // here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tv_picture_count = null;
    target.tv_text_count = null;
    target.tv_video_count = null;
  }
}

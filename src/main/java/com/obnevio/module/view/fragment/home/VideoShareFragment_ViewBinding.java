/*
 * Fills a VideoShareFragment's banner, three title TextViews, three RecyclerViews and scroll root
 * from a view tree, then nulls those same fields in unbind. Each lookup is required and typed, and
 * unbind clears target before the fields, so it can run only once.
 */
package com.obnevio.module.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;
import com.youth.banner.Banner;

public class VideoShareFragment_ViewBinding implements Unbinder {
  private VideoShareFragment target;

  @UiThread
  public VideoShareFragment_ViewBinding(VideoShareFragment target, View source) {
    this.target = target;

    // Each string names the field for the error raised when the id is missing or its view has
    // another type.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv_course_name_2 = Utils.findRequiredViewAsType(source, R.id.tv_course_name_2, "field 'tv_course_name_2'", TextView.class);
    target.rv_2 = Utils.findRequiredViewAsType(source, R.id.rv_2, "field 'rv_2'", RecyclerView.class);
    target.tv_course_name_3 = Utils.findRequiredViewAsType(source, R.id.tv_course_name_3, "field 'tv_course_name_3'", TextView.class);
    target.rv_3 = Utils.findRequiredViewAsType(source, R.id.rv_3, "field 'rv_3'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.sl_root, "field 'mNestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoShareFragment target = this.target;
    // target is nulled before the fields, so a repeat call throws at this check without touching
    // the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.tv_course_name = null;
    target.rv = null;
    target.tv_course_name_2 = null;
    target.rv_2 = null;
    target.tv_course_name_3 = null;
    target.rv_3 = null;
    target.mNestedScrollView = null;
  }
}

/*
 * Connects TutorHomepageActivity to its inflated layout. The constructor looks up each view id,
 * checks its type and stores it into the activity's field, and unbind clears all of them exactly
 * once. No click listeners are attached here.
 */
package com.obnevio.module.tutor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnevio.shared.widget.NoScrollViewPager;
import com.obnevio.shared.widget.imageviewall.CircleImageView;
import com.obnevio.shared.widget.imageviewall.RatioImageView;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.yiyanjia.dsdorg.R;
import com.youth.banner.Banner;

public class TutorHomepageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeated call.
   */
  private TutorHomepageActivity target;

  @UiThread
  public TutorHomepageActivity_ViewBinding(TutorHomepageActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field description when the id is missing or has an
    // unexpected type, so binding fails during onCreate rather than later.
    target.my_viewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'my_viewpager'", NoScrollViewPager.class);
    target.my_sliding_tabs = Utils.findRequiredViewAsType(source, R.id.my_sliding_tabs, "field 'my_sliding_tabs'", TabLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_person = Utils.findRequiredViewAsType(source, R.id.iv_person, "field 'iv_person'", CircleImageView.class);
    target.shineButton = Utils.findRequiredViewAsType(source, R.id.po_image0, "field 'shineButton'", ShineButton.class);
    // The id top_banner feeds ratioImageView, while the next line sends the id banner to
    // top_banner.
    target.ratioImageView = Utils.findRequiredViewAsType(source, R.id.top_banner, "field 'ratioImageView'", RatioImageView.class);
    target.top_banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'top_banner'", Banner.class);
    target.app_bars = Utils.findRequiredViewAsType(source, R.id.app_bars, "field 'app_bars'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_right_img = Utils.findRequiredViewAsType(source, R.id.tv_right_img, "field 'tv_right_img'", TextView.class);
    target.ll_right_img = Utils.findRequiredViewAsType(source, R.id.ll_right_img, "field 'll_right_img'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorHomepageActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views; code running after this, such as the app-bar
    // listener, would find them null.
    target.my_viewpager = null;
    target.my_sliding_tabs = null;
    target.tv_title = null;
    target.iv_person = null;
    target.shineButton = null;
    target.ratioImageView = null;
    target.top_banner = null;
    target.app_bars = null;
    target.collapsingToolbarLayout = null;
    target.toolbar = null;
    target.tv_right_img = null;
    target.ll_right_img = null;
    target.tv_name = null;
    target.tv_position = null;
  }
}

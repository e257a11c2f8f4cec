/*
 * Connects TutorHomepageActivity2 to its inflated layout. The constructor looks up each view id,
 * stores it into the matching activity field and attaches debounced click listeners to the call
 * icon and call text, both routed to onViewClicked. unbind reverses this exactly once, clearing
 * the fields and detaching both listeners so the views no longer reach the activity.
 */
package com.obnevio.module.tutor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnevio.shared.widget.NoScrollViewPager;
import com.obnevio.shared.widget.imageviewall.CircleImageView;
import com.obnevio.shared.widget.imageviewall.RatioImageView;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.yiyanjia.dsdorg.R;
import com.youth.banner.Banner;

public class TutorHomepageActivity2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null afterwards marks the bindings as
   * released.
   */
  private TutorHomepageActivity2 target;

  /**
   * Kept only so unbind can remove the listeners from the two call views.
   */
  private View callView;
  private View callTextView;

  @UiThread
  public TutorHomepageActivity2_ViewBinding(final TutorHomepageActivity2 target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field description if the id is missing or the
    // view has another type, so layout and fields must change together.
    target.my_viewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'my_viewpager'", NoScrollViewPager.class);
    target.my_sliding_tabs = Utils.findRequiredViewAsType(source, R.id.my_sliding_tabs, "field 'my_sliding_tabs'", TabLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_person = Utils.findRequiredViewAsType(source, R.id.iv_person, "field 'iv_person'", CircleImageView.class);
    // iv_call is found once and then both cast into mIvCall and used as a click source.
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'mIvCall' and method 'onViewClicked'");
    target.mIvCall = Utils.castView(view, R.id.iv_call, "field 'mIvCall'", ImageView.class);
    callView = view;
    // The debouncing listener suppresses a tap that follows another before its re-enable runs, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.shineButton = Utils.findRequiredViewAsType(source, R.id.po_image0, "field 'shineButton'", ShineButton.class);
    // The id top_banner is stored in ratioImageView and the id banner in top_banner.
    target.ratioImageView = Utils.findRequiredViewAsType(source, R.id.top_banner, "field 'ratioImageView'", RatioImageView.class);
    target.top_banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'top_banner'", Banner.class);
    target.app_bars = Utils.findRequiredViewAsType(source, R.id.app_bars, "field 'app_bars'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_right_img = Utils.findRequiredViewAsType(source, R.id.tv_right_img, "field 'tv_right_img'", TextView.class);
    target.ll_right_img = Utils.findRequiredViewAsType(source, R.id.ll_right_img, "field 'll_right_img'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    // tv_call has no field and is looked up only to route its taps to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'onViewClicked'");
    callTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorHomepageActivity2 target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_viewpager = null;
    target.my_sliding_tabs = null;
    target.tv_title = null;
    target.iv_person = null;
    target.mIvCall = null;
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

    // Removing the listeners drops their captured reference to the activity along with the views.
    callView.setOnClickListener(null);
    callView = null;
    callTextView.setOnClickListener(null);
    callTextView = null;
  }
}

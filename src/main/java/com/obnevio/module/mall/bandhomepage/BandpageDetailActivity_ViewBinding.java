/*
 * Connects BandpageDetailActivity's five view fields to views under source and forwards iv_back
 * clicks to onClick through a DebouncingOnClickListener. unbind clears both the fields and the
 * listener. A missing view, or one of the wrong type, makes the lookup throw.
 */
package com.obnevio.module.mall.bandhomepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnevio.shared.widget.MyJiaoZiVideoPlayer;
import com.yiyanjia.dsdorg.R;

public class BandpageDetailActivity_ViewBinding implements Unbinder {
  private BandpageDetailActivity target;

  private View backView;

  @UiThread
  public BandpageDetailActivity_ViewBinding(final BandpageDetailActivity target, View source) {
    this.target = target;

    View view;
    // Field names differ from view ids here: jzVideoPlayerStandard maps to R.id.videoplayer and
    // tvTitle to R.id.tv_title, so renaming either side means updating both.
    target.jzVideoPlayerStandard = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'jzVideoPlayerStandard'", MyJiaoZiVideoPlayer.class);
    target.my_sliding_tabs = Utils.findRequiredViewAsType(source, R.id.my_sliding_tabs, "field 'my_sliding_tabs'", TabLayout.class);
    target.my_viewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'my_viewpager'", ViewPager.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_back has no field on the activity; the view is held only in backView so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BandpageDetailActivity target = this.target;
    // Fails on a second unbind instead of clearing a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzVideoPlayerStandard = null;
    target.my_sliding_tabs = null;
    target.my_viewpager = null;
    target.iv_top = null;
    target.tvTitle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}

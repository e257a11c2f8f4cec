/*
 * Binds the activity's five view fields from its content view and routes clicks on the share area
 * and the back icon to the activity's onClick. The share and back views are kept in fields so that
 * unbind can detach their listeners. unbind nulls the view fields and may run only once; a second
 * call throws IllegalStateException.
 */
package com.obnevio.module.knowledge.home.classup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnevio.shared.widget.MyJiaoZiVideoPlayer;
import com.yiyanjia.dsdorg.R;

public class KonwledgeOtherDetailActivity_ViewBinding implements Unbinder {
  private KonwledgeOtherDetailActivity target;

  private View shareView;

  private View backView;

  @UiThread
  public KonwledgeOtherDetailActivity_ViewBinding(final KonwledgeOtherDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.my_sliding_tabs = Utils.findRequiredViewAsType(source, R.id.my_sliding_tabs, "field 'my_sliding_tabs'", TabLayout.class);
    target.my_viewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'my_viewpager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The share area is both a field and a click source, so it is found as a plain View first,
    // then cast for the field; the description string names both uses for the error raised if the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.ll_right_share, "field 'll_right_share' and method 'onClick'");
    target.ll_right_share = Utils.castView(view, R.id.ll_right_share, "field 'll_right_share'", LinearLayout.class);
    shareView = view;
    // DebouncingOnClickListener ignores a click that follows another bound click too closely, so a
    // quick double tap does not open two share dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.jzVideoPlayerStandard = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'jzVideoPlayerStandard'", MyJiaoZiVideoPlayer.class);
    // The back icon has no field, only the click handler, so backView alone keeps a reference to
    // it for unbind.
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
    KonwledgeOtherDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_sliding_tabs = null;
    target.my_viewpager = null;
    target.tvTitle = null;
    target.ll_right_share = null;
    target.jzVideoPlayerStandard = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}

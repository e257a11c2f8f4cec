/*
 * Connects the home screen's layout to the fields of HomeFragment_s and routes taps on its
 * clickable views to that fragment's single onViewClicked(View) method. The constructor looks up
 * each view in the given root view, stores it in a fragment field, and for each clickable view
 * also keeps the view in a field here and attaches a debounced click listener. unbind() reverses
 * this: it clears every fragment field, removes every listener and drops the kept views. The
 * constructor must run once per view tree, and unbind() exactly once afterwards, because a second
 * call throws.
 */
package com.obnevio.module.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnevio.shared.widget.VpSwipeRefreshLayout;
import com.obnevio.shared.widget.imageviewall.RatioImageView;
import com.yiyanjia.dsdorg.R;
import com.youth.banner.Banner;

public class HomeFragment_s_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind(); a null value marks the bindings as already cleared and is
   * what makes a second unbind() fail.
   */
  private HomeFragment_s target;

  /**
   * The clickable views are kept here, separate from the fragment's fields, so unbind() can still
   * reach them to detach listeners after those fields are nulled. tv_bt has no fragment field at
   * all, so this class holds the only reference to it.
   */
  private View viewIvMessage;

  private View viewRlSearch;

  private View viewIvScan;

  private View viewHomeDiscoumt;

  private View viewHomePreference;

  private View viewHomeWelfare;

  private View viewTvEverydayMoreRight;

  private View viewIvEverydayTop;

  private View viewRlTop10;

  private View viewTvBt;

  /**
   * Every id looked up here must exist in source with a compatible view type; ButterKnife's
   * required lookups throw on a missing id or a wrong type. The description strings only feed
   * those error messages.
   */
  @UiThread
  public HomeFragment_s_ViewBinding(final HomeFragment_s target, View source) {
    this.target = target;

    // Plain lookups like this one both find the view and check its type in one call, and attach no
    // listener.
    target.sr_home = Utils.findRequiredViewAsType(source, R.id.sr_home, "field 'sr_home'", VpSwipeRefreshLayout.class);
    View view;
    // Clickable views use two steps: find the untyped view first so the same reference can be cast
    // into the fragment field and also kept here for the listener.
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'mIvMessage' and method 'onViewClicked'");
    target.mIvMessage = Utils.castView(view, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    viewIvMessage = view;
    // The listener captures the fragment, so the fragment stays reachable from the view until
    // unbind() detaches it. Every clickable view forwards to the same onViewClicked, which has to
    // tell the views apart by their id. The debouncing base class drops rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'mRlSearch' and method 'onViewClicked'");
    target.mRlSearch = Utils.castView(view, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
    viewRlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onViewClicked'");
    target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    viewIvScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The banner and the tools list are bound without listeners; their behaviour is set up by the
    // fragment itself.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mRvTools = Utils.findRequiredViewAsType(source, R.id.rv_tools, "field 'mRvTools'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.home_discoumt, "field 'mHomeDiscoumt' and method 'onViewClicked'");
    target.mHomeDiscoumt = Utils.castView(view, R.id.home_discoumt, "field 'mHomeDiscoumt'", RatioImageView.class);
    viewHomeDiscoumt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_preference, "field 'mHomePreference' and method 'onViewClicked'");
    target.mHomePreference = Utils.castView(view, R.id.home_preference, "field 'mHomePreference'", ImageView.class);
    viewHomePreference = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_welfare, "field 'mHomeWelfare' and method 'onViewClicked'");
    target.mHomeWelfare = Utils.castView(view, R.id.home_welfare, "field 'mHomeWelfare'", ImageView.class);
    viewHomeWelfare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_everyday_more_right, "field 'mTvEverydayMoreRight' and method 'onViewClicked'");
    target.mTvEverydayMoreRight = Utils.castView(view, R.id.tv_everyday_more_right, "field 'mTvEverydayMoreRight'", TextView.class);
    viewTvEverydayMoreRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_everyday_top, "field 'mIvEverydayTop' and method 'onViewClicked'");
    target.mIvEverydayTop = Utils.castView(view, R.id.iv_everyday_top, "field 'mIvEverydayTop'", ImageView.class);
    viewIvEverydayTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here the bindings mix the lists, containers and titles of the three "everyday" blocks
    // and the technique, star lesson, instrument teach and talent sections. Only rl_top10 and
    // tv_bt among the remaining views get a click listener.
    target.mRvEveryday = Utils.findRequiredViewAsType(source, R.id.rv_everyday, "field 'mRvEveryday'", RecyclerView.class);
    target.mClEveryday = Utils.findRequiredViewAsType(source, R.id.cl_everyday, "field 'mClEveryday'", ConstraintLayout.class);
    target.mTvEverydayDscr = Utils.findRequiredViewAsType(source, R.id.tv_everyday_dscr, "field 'mTvEverydayDscr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_top10, "field 'mRlTop10' and method 'onViewClicked'");
    target.mRlTop10 = Utils.castView(view, R.id.rl_top10, "field 'mRlTop10'", RelativeLayout.class);
    viewRlTop10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_everyday_title = Utils.findRequiredViewAsType(source, R.id.tv_everyday_title, "field 'tv_everyday_title'", TextView.class);
    target.mRvEveryday2 = Utils.findRequiredViewAsType(source, R.id.rv_everyday2, "field 'mRvEveryday2'", RecyclerView.class);
    target.tv_everyday_title2 = Utils.findRequiredViewAsType(source, R.id.tv_everyday_title2, "field 'tv_everyday_title2'", TextView.class);
    target.mTvEverydayDscr2 = Utils.findRequiredViewAsType(source, R.id.tv_everyday_dscr2, "field 'mTvEverydayDscr2'", TextView.class);
    target.mClEveryday2 = Utils.findRequiredViewAsType(source, R.id.cl_everyday2, "field 'mClEveryday2'", ConstraintLayout.class);
    // mTvEverydayMoreRight2 and mTvEverydayMoreRight3 are bound as fields only, unlike
    // mTvEverydayMoreRight, so taps on them do not reach onViewClicked through this class.
    target.mTvEverydayMoreRight2 = Utils.findRequiredViewAsType(source, R.id.tv_everyday_more_right2, "field 'mTvEverydayMoreRight2'", TextView.class);
    target.mRvEveryday3 = Utils.findRequiredViewAsType(source, R.id.rv_everyday3, "field 'mRvEveryday3'", RecyclerView.class);
    target.tv_everyday_title3 = Utils.findRequiredViewAsType(source, R.id.tv_everyday_title3, "field 'tv_everyday_title3'", TextView.class);
    target.mTvEverydayDscr3 = Utils.findRequiredViewAsType(source, R.id.tv_everyday_dscr3, "field 'mTvEverydayDscr3'", TextView.class);
    target.mClEveryday3 = Utils.findRequiredViewAsType(source, R.id.cl_everyday3, "field 'mClEveryday3'", ConstraintLayout.class);
    target.mTvEverydayMoreRight3 = Utils.findRequiredViewAsType(source, R.id.tv_everyday_more_right3, "field 'mTvEverydayMoreRight3'", TextView.class);
    target.ll_technique = Utils.findRequiredViewAsType(source, R.id.ll_technique, "field 'll_technique'", LinearLayout.class);
    target.rv_technique = Utils.findRequiredViewAsType(source, R.id.rv_technique, "field 'rv_technique'", RecyclerView.class);
    target.tv_technique_name = Utils.findRequiredViewAsType(source, R.id.tv_technique_name, "field 'tv_technique_name'", TextView.class);
    target.tv_star_lession_title = Utils.findRequiredViewAsType(source, R.id.tv_star_lession_title, "field 'tv_star_lession_title'", TextView.class);
    target.tv_star_lession_des = Utils.findRequiredViewAsType(source, R.id.tv_star_lession_des, "field 'tv_star_lession_des'", TextView.class);
    target.mRvStarLession = Utils.findRequiredViewAsType(source, R.id.rv_star_lession, "field 'mRvStarLession'", RecyclerView.class);
    target.ll_instrument_teach = Utils.findRequiredViewAsType(source, R.id.ll_instrument_teach, "field 'll_instrument_teach'", LinearLayout.class);
    target.rv_instrument_teach = Utils.findRequiredViewAsType(source, R.id.rv_instrument_teach, "field 'rv_instrument_teach'", RecyclerView.class);
    target.tv_instrument_teach_name = Utils.findRequiredViewAsType(source, R.id.tv_instrument_teach_name, "field 'tv_instrument_teach_name'", TextView.class);
    target.ll_talent = Utils.findRequiredViewAsType(source, R.id.ll_talent, "field 'll_talent'", LinearLayout.class);
    target.rv_talent = Utils.findRequiredViewAsType(source, R.id.rv_talent, "field 'rv_talent'", RecyclerView.class);
    target.tv_talent_name = Utils.findRequiredViewAsType(source, R.id.tv_talent_name, "field 'tv_talent_name'", TextView.class);
    // tv_bt is looked up for its click only, so its error description names just the method and
    // nothing is assigned to the fragment.
    view = Utils.findRequiredView(source, R.id.tv_bt, "method 'onViewClicked'");
    viewTvBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The fragment is read into a local and this.target is nulled at once, so a second call fails
   * the check below instead of clearing the fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment_s target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the views, so a destroyed view tree is
    // not kept alive through the fragment.
    target.sr_home = null;
    target.mIvMessage = null;
    target.mRlSearch = null;
    target.mIvScan = null;
    target.mBanner = null;
    target.mRvTools = null;
    target.mHomeDiscoumt = null;
    target.mHomePreference = null;
    target.mHomeWelfare = null;
    target.mTvEverydayMoreRight = null;
    target.mIvEverydayTop = null;
    target.mRvEveryday = null;
    target.mClEveryday = null;
    target.mTvEverydayDscr = null;
    target.mRlTop10 = null;
    target.tv_everyday_title = null;
    target.mRvEveryday2 = null;
    target.tv_everyday_title2 = null;
    target.mTvEverydayDscr2 = null;
    target.mClEveryday2 = null;
    target.mTvEverydayMoreRight2 = null;
    target.mRvEveryday3 = null;
    target.tv_everyday_title3 = null;
    target.mTvEverydayDscr3 = null;
    target.mClEveryday3 = null;
    target.mTvEverydayMoreRight3 = null;
    target.ll_technique = null;
    target.rv_technique = null;
    target.tv_technique_name = null;
    target.tv_star_lession_title = null;
    target.tv_star_lession_des = null;
    target.mRvStarLession = null;
    target.ll_instrument_teach = null;
    target.rv_instrument_teach = null;
    target.tv_instrument_teach_name = null;
    target.ll_talent = null;
    target.rv_talent = null;
    target.tv_talent_name = null;

    // Each listener is removed before its kept view is dropped. Without this the views would still
    // point at listeners that capture the fragment, and a late tap could call onViewClicked on a
    // fragment whose fields are already null.
    viewIvMessage.setOnClickListener(null);
    viewIvMessage = null;
    viewRlSearch.setOnClickListener(null);
    viewRlSearch = null;
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;
    viewHomeDiscoumt.setOnClickListener(null);
    viewHomeDiscoumt = null;
    viewHomePreference.setOnClickListener(null);
    viewHomePreference = null;
    viewHomeWelfare.setOnClickListener(null);
    viewHomeWelfare = null;
    viewTvEverydayMoreRight.setOnClickListener(null);
    viewTvEverydayMoreRight = null;
    viewIvEverydayTop.setOnClickListener(null);
    viewIvEverydayTop = null;
    viewRlTop10.setOnClickListener(null);
    viewRlTop10 = null;
    viewTvBt.setOnClickListener(null);
    viewTvBt = null;
  }
}

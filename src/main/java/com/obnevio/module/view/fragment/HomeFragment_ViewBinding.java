/*
 * Binds the home screen's views from an inflated layout into fields of a HomeFragment and sends
 * clicks on seventeen of them to the fragment's one onViewClicked handler. The constructor looks
 * up each required view by resource id, casts it to the field's type and stores it on the
 * fragment. For each clickable view it also keeps its own reference and installs a debouncing
 * listener. unbind undoes this and may run once: it nulls the fragment's fields, then detaches
 * every listener through the kept references.
 */
package com.obnevio.module.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnevio.shared.widget.VpSwipeRefreshLayout;
import com.obnevio.shared.widget.imageviewall.RatioImageView;
import com.yiyanjia.dsdorg.R;
import com.youth.banner.Banner;

/**
 * Holds the state needed to undo the bindings later: the fragment being filled and one View per
 * clickable element. A HomeFragment is expected to create one instance with its inflated root and
 * call unbind when that view hierarchy goes away.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: it is non-null from construction until unbind, and a second
   * unbind call is detected by finding it null.
   */
  private HomeFragment target;

  /**
   * These seventeen View fields exist only so unbind can remove click listeners without reading
   * the fragment's fields, which unbind has already nulled by then.
   */
  private View viewIvMessage;

  private View viewRlSearch;

  private View viewIvScan;

  private View viewHomeDiscoumt;

  private View viewHomePreference;

  private View viewHomeWelfare;

  private View viewTvEverydayMoreRight;

  private View viewIvEverydayTop;

  private View viewTvEverydayMoreBottom;

  private View viewTvStarLessionMoreRight;

  private View viewTvStarLessionBottom;

  private View viewTvNewsMoreRight;

  private View viewTvNewsBottom;

  private View viewTvBeautyMoreRight;

  private View viewTvBeautyBottom;

  private View viewRlTop10;

  private View viewTvBt;

  /**
   * Runs on the UI thread because it reads and changes views. Every lookup is "required", so a
   * layout missing any listed id makes construction fail with a message built from the quoted
   * field description, and nothing after that id is bound.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, so the raw View can be both cast into the
    // fragment field and kept for unbind.
    View view;
    // Views that only need their type use the one-step findRequiredViewAsType; no listener and no
    // kept reference are needed for them.
    target.sr_home = Utils.findRequiredViewAsType(source, R.id.sr_home, "field 'sr_home'", VpSwipeRefreshLayout.class);
    // Clickable views are found and cast in two steps so the untyped View is available to register
    // the listener and to store in viewIvMessage.
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'mIvMessage' and method 'onViewClicked'");
    target.mIvMessage = Utils.castView(view, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    viewIvMessage = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the current one has been
    // handled, so a fast double tap reaches onViewClicked once. The anonymous class captures
    // target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same method with itself as argument, so the fragment must
        // tell the cases apart by the view it receives, for example by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'mRlSearch' and method 'onViewClicked'");
    target.mRlSearch = Utils.castView(view, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
    viewRlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onViewClicked'");
    target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    viewIvScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The banner and the tools list are bound without listeners; their content and any item clicks
    // are handled by the fragment or their adapters.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mRvTools = Utils.findRequiredViewAsType(source, R.id.rv_tools, "field 'mRvTools'", RecyclerView.class);
    // Cast to RatioImageView rather than ImageView, so the fragment field must be declared as that
    // subtype or the cast check fails at bind time.
    view = Utils.findRequiredView(source, R.id.home_discoumt, "field 'mHomeDiscoumt' and method 'onViewClicked'");
    target.mHomeDiscoumt = Utils.castView(view, R.id.home_discoumt, "field 'mHomeDiscoumt'", RatioImageView.class);
    viewHomeDiscoumt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_preference, "field 'mHomePreference' and method 'onViewClicked'");
    target.mHomePreference = Utils.castView(view, R.id.home_preference, "field 'mHomePreference'", ImageView.class);
    viewHomePreference = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_welfare, "field 'mHomeWelfare' and method 'onViewClicked'");
    target.mHomeWelfare = Utils.castView(view, R.id.home_welfare, "field 'mHomeWelfare'", ImageView.class);
    viewHomeWelfare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The everyday section has three clickable entries: the right-hand "more" text, the top image
    // and the bottom "more" text. All three go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_everyday_more_right, "field 'mTvEverydayMoreRight' and method 'onViewClicked'");
    target.mTvEverydayMoreRight = Utils.castView(view, R.id.tv_everyday_more_right, "field 'mTvEverydayMoreRight'", TextView.class);
    viewTvEverydayMoreRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_everyday_top, "field 'mIvEverydayTop' and method 'onViewClicked'");
    target.mIvEverydayTop = Utils.castView(view, R.id.iv_everyday_top, "field 'mIvEverydayTop'", ImageView.class);
    viewIvEverydayTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list for the everyday section sits between its top image and its bottom "more" text, and
    // it is bound without a listener.
    target.mRvEveryday = Utils.findRequiredViewAsType(source, R.id.rv_everyday, "field 'mRvEveryday'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_everyday_more_bottom, "field 'mTvEverydayMoreBottom' and method 'onViewClicked'");
    target.mTvEverydayMoreBottom = Utils.castView(view, R.id.tv_everyday_more_bottom, "field 'mTvEverydayMoreBottom'", TextView.class);
    viewTvEverydayMoreBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field description and cast use mTvStartLessionMoreRight while the kept view is
    // viewTvStarLessionMoreRight, so renaming either side has to keep the fragment field and the
    // unbind line consistent.
    view = Utils.findRequiredView(source, R.id.tv_star_lession_more_right, "field 'mTvStartLessionMoreRight' and method 'onViewClicked'");
    target.mTvStartLessionMoreRight = Utils.castView(view, R.id.tv_star_lession_more_right, "field 'mTvStartLessionMoreRight'", TextView.class);
    viewTvStarLessionMoreRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title, description and list of this section are display-only and are bound without
    // listeners.
    target.tv_star_lession_title = Utils.findRequiredViewAsType(source, R.id.tv_star_lession_title, "field 'tv_star_lession_title'", TextView.class);
    target.tv_star_lession_des = Utils.findRequiredViewAsType(source, R.id.tv_star_lession_des, "field 'tv_star_lession_des'", TextView.class);
    target.mRvStarLession = Utils.findRequiredViewAsType(source, R.id.rv_star_lession, "field 'mRvStarLession'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_star_lession_bottom, "field 'mTvStarLessionBottom' and method 'onViewClicked'");
    target.mTvStarLessionBottom = Utils.castView(view, R.id.tv_star_lession_bottom, "field 'mTvStarLessionBottom'", TextView.class);
    viewTvStarLessionBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The news and beauty sections follow the same pattern as the star lesson section: a clickable
    // "more" text on the right, a list, and a clickable bottom text.
    view = Utils.findRequiredView(source, R.id.tv_news_more_right, "field 'mTvNewsMoreRight' and method 'onViewClicked'");
    target.mTvNewsMoreRight = Utils.castView(view, R.id.tv_news_more_right, "field 'mTvNewsMoreRight'", TextView.class);
    viewTvNewsMoreRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_news_bottom, "field 'mTvNewsBottom' and method 'onViewClicked'");
    target.mTvNewsBottom = Utils.castView(view, R.id.tv_news_bottom, "field 'mTvNewsBottom'", TextView.class);
    viewTvNewsBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_beauty_more_right, "field 'mTvBeautyMoreRight' and method 'onViewClicked'");
    target.mTvBeautyMoreRight = Utils.castView(view, R.id.tv_beauty_more_right, "field 'mTvBeautyMoreRight'", TextView.class);
    viewTvBeautyMoreRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvBeauty = Utils.findRequiredViewAsType(source, R.id.rv_beauty, "field 'mRvBeauty'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_beauty_bottom, "field 'mTvBeautyBottom' and method 'onViewClicked'");
    target.mTvBeautyBottom = Utils.castView(view, R.id.tv_beauty_bottom, "field 'mTvBeautyBottom'", TextView.class);
    viewTvBeautyBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Section containers are bound so the fragment can handle each section as a whole, for example
    // showing or hiding it; none of them gets a listener.
    target.mClStarLession = Utils.findRequiredViewAsType(source, R.id.cl_star_lession, "field 'mClStarLession'", ConstraintLayout.class);
    target.mClNews = Utils.findRequiredViewAsType(source, R.id.cl_news, "field 'mClNews'", ConstraintLayout.class);
    target.mClBeauty = Utils.findRequiredViewAsType(source, R.id.cl_beauty, "field 'mClBeauty'", ConstraintLayout.class);
    target.mClEveryday = Utils.findRequiredViewAsType(source, R.id.cl_everyday, "field 'mClEveryday'", ConstraintLayout.class);
    target.mTvEverydayDscr = Utils.findRequiredViewAsType(source, R.id.tv_everyday_dscr, "field 'mTvEverydayDscr'", TextView.class);
    target.mTvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'mTvNewsTitle'", TextView.class);
    target.mTvNewsDes = Utils.findRequiredViewAsType(source, R.id.tv_news_des, "field 'mTvNewsDes'", TextView.class);
    target.mTvBeautyTitle = Utils.findRequiredViewAsType(source, R.id.tv_beauty_title, "field 'mTvBeautyTitle'", TextView.class);
    target.mTvBeautyDes = Utils.findRequiredViewAsType(source, R.id.tv_beauty_des, "field 'mTvBeautyDes'", TextView.class);
    // The top-10 row is a clickable RelativeLayout, and a tap anywhere inside it that no child
    // consumes goes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_top10, "field 'mRlTop10' and method 'onViewClicked'");
    target.mRlTop10 = Utils.castView(view, R.id.rl_top10, "field 'mRlTop10'", RelativeLayout.class);
    viewRlTop10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_everyday_title = Utils.findRequiredViewAsType(source, R.id.tv_everyday_title, "field 'tv_everyday_title'", TextView.class);
    // Last clickable binding. Its kept reference viewTvBt is cleared at the end of unbind,
    // matching the order in which the bindings are made.
    view = Utils.findRequiredView(source, R.id.tv_bt, "field 'tv_bt' and method 'onViewClicked'");
    target.tv_bt = Utils.castView(view, R.id.tv_bt, "field 'tv_bt'", TextView.class);
    viewTvBt = view;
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
    // Reads target into a local before clearing the field, so the rest of the method can still
    // reach the fragment after this binding is marked as unbound.
    HomeFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice; the view
    // fields would be null by then anyway and would fail on setOnClickListener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the binding stays marked unbound even if a later step
    // throws.
    this.target = null;

    // Nulling every view field lets the fragment outlive its view hierarchy without keeping the
    // old views reachable; the fragment must not use these fields after unbind until it binds
    // again.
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
    target.mTvEverydayMoreBottom = null;
    target.mTvStartLessionMoreRight = null;
    target.tv_star_lession_title = null;
    target.tv_star_lession_des = null;
    target.mRvStarLession = null;
    target.mTvStarLessionBottom = null;
    target.mTvNewsMoreRight = null;
    target.mRvNews = null;
    target.mTvNewsBottom = null;
    target.mTvBeautyMoreRight = null;
    target.mRvBeauty = null;
    target.mTvBeautyBottom = null;
    target.mClStarLession = null;
    target.mClNews = null;
    target.mClBeauty = null;
    target.mClEveryday = null;
    target.mTvEverydayDscr = null;
    target.mTvNewsTitle = null;
    target.mTvNewsDes = null;
    target.mTvBeautyTitle = null;
    target.mTvBeautyDes = null;
    target.mRlTop10 = null;
    target.tv_everyday_title = null;
    target.tv_bt = null;

    // Listeners are removed through the kept references because the fragment's fields are already
    // null. Each listener holds target, so leaving it attached would keep the fragment reachable
    // from the old views.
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
    viewTvEverydayMoreBottom.setOnClickListener(null);
    viewTvEverydayMoreBottom = null;
    viewTvStarLessionMoreRight.setOnClickListener(null);
    viewTvStarLessionMoreRight = null;
    viewTvStarLessionBottom.setOnClickListener(null);
    viewTvStarLessionBottom = null;
    viewTvNewsMoreRight.setOnClickListener(null);
    viewTvNewsMoreRight = null;
    viewTvNewsBottom.setOnClickListener(null);
    viewTvNewsBottom = null;
    viewTvBeautyMoreRight.setOnClickListener(null);
    viewTvBeautyMoreRight = null;
    viewTvBeautyBottom.setOnClickListener(null);
    viewTvBeautyBottom = null;
    viewRlTop10.setOnClickListener(null);
    viewRlTop10 = null;
    viewTvBt.setOnClickListener(null);
    viewTvBt = null;
  }
}

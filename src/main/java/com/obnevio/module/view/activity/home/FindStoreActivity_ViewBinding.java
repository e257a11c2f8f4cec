/*
 * Connects a FindStoreActivity to its inflated layout. The constructor looks up each required view
 * under source by id, stores typed references in the activity's fields, and sends clicks from ten
 * of those views to the activity's single onViewClicked handler through debouncing listeners. The
 * private view fields keep those ten clickable views so unbind can detach their listeners later.
 * unbind must follow the constructor and may run only once, because it clears target and throws on
 * a second call.
 */
package com.obnevio.module.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;
import com.youth.banner.Banner;

public class FindStoreActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared by unbind, which treats
   * null here as the already-unbound marker.
   */
  private FindStoreActivity target;

  /**
   * Each of these fields keeps one clickable view whose listener is set in the constructor, so
   * that unbind can remove that listener.
   */
  private View viewIvBack;

  private View viewIvSearch;

  private View viewClSelected;

  private View viewBanner;

  private View viewStoresLeft1;

  private View viewStoresLeft2;

  private View viewStoresRight1;

  private View viewStoresRight2;

  private View viewStoresRight3;

  private View viewTvPay;

  /**
   * Must run on the UI thread, with source being a view tree that contains every id looked up
   * below. A missing id, or a view of the wrong type, makes the Utils lookups fail with an error
   * built from the description string.
   */
  @UiThread
  public FindStoreActivity_ViewBinding(final FindStoreActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the failure message, and it names both the field
    // assigned and the handler wired to the same view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so a double
    // tap reaches onViewClicked once. The handler tells views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_selected, "field 'mClSelected' and method 'onViewClicked'");
    target.mClSelected = Utils.castView(view, R.id.cl_selected, "field 'mClSelected'", ConstraintLayout.class);
    viewClSelected = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.banner, "field 'mBanner' and method 'onViewClicked'");
    target.mBanner = Utils.castView(view, R.id.banner, "field 'mBanner'", Banner.class);
    viewBanner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only assigned to fields and get no click listener, so no view reference is
    // kept here for unbind.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRvTools = Utils.findRequiredViewAsType(source, R.id.rv_tools, "field 'mRvTools'", RecyclerView.class);
    target.mTvCurrentCityInfo = Utils.findRequiredViewAsType(source, R.id.tv_current_city_info, "field 'mTvCurrentCityInfo'", TextView.class);
    target.mFlEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'mFlEmpty'", FrameLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsview, "field 'mNestedScrollView'", NestedScrollView.class);
    target.lay_pay = Utils.findRequiredViewAsType(source, R.id.lay_pay, "field 'lay_pay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.stores_left1, "field 'mStores_left1' and method 'onViewClicked'");
    target.mStores_left1 = Utils.castView(view, R.id.stores_left1, "field 'mStores_left1'", ImageView.class);
    viewStoresLeft1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stores_left2, "field 'mStores_left2' and method 'onViewClicked'");
    target.mStores_left2 = Utils.castView(view, R.id.stores_left2, "field 'mStores_left2'", ImageView.class);
    viewStoresLeft2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stores_right1, "field 'mStores_right1' and method 'onViewClicked'");
    target.mStores_right1 = Utils.castView(view, R.id.stores_right1, "field 'mStores_right1'", ImageView.class);
    viewStoresRight1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stores_right2, "field 'mStores_right2' and method 'onViewClicked'");
    target.mStores_right2 = Utils.castView(view, R.id.stores_right2, "field 'mStores_right2'", ImageView.class);
    viewStoresRight2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stores_right3, "field 'mStores_right3' and method 'onViewClicked'");
    target.mStores_right3 = Utils.castView(view, R.id.stores_right3, "field 'mStores_right3'", ImageView.class);
    viewStoresRight3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPayText = Utils.findRequiredViewAsType(source, R.id.tv_pay_text, "field 'mTvPayText'", TextView.class);
    // tv_pay gets a click handler but no field. mTvPayText on the line above is a separate text
    // view.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    viewTvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindStoreActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mIvSearch = null;
    target.mClSelected = null;
    target.mBanner = null;
    target.mRv = null;
    target.mRvTools = null;
    target.mTvCurrentCityInfo = null;
    target.mFlEmpty = null;
    target.mNestedScrollView = null;
    target.lay_pay = null;
    target.mStores_left1 = null;
    target.mStores_left2 = null;
    target.mStores_right1 = null;
    target.mStores_right2 = null;
    target.mStores_right3 = null;
    target.mTvPayText = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures target and would otherwise keep the activity reachable from its view.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewClSelected.setOnClickListener(null);
    viewClSelected = null;
    viewBanner.setOnClickListener(null);
    viewBanner = null;
    viewStoresLeft1.setOnClickListener(null);
    viewStoresLeft1 = null;
    viewStoresLeft2.setOnClickListener(null);
    viewStoresLeft2 = null;
    viewStoresRight1.setOnClickListener(null);
    viewStoresRight1 = null;
    viewStoresRight2.setOnClickListener(null);
    viewStoresRight2 = null;
    viewStoresRight3.setOnClickListener(null);
    viewStoresRight3 = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
  }
}

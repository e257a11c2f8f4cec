/*
 * Binds FindStoreFilterActivity's nine view fields from its layout and routes taps on the back
 * image and the pay text to the target's onViewClicked. Both listeners are
 * DebouncingOnClickListener instances, which drop taps that follow too quickly. unbind nulls every
 * field and detaches the two listeners, and it throws if the bindings were already cleared.
 */
package com.obnevio.module.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class FindStoreFilterActivity_ViewBinding implements Unbinder {
  private FindStoreFilterActivity target;

  /**
   * Kept only so unbind can remove the back view's click listener.
   */
  private View backView;

  /**
   * Kept only so unbind can remove the pay view's click listener.
   */
  private View payView;

  @UiThread
  public FindStoreFilterActivity_ViewBinding(final FindStoreFilterActivity target, View source) {
    this.target = target;

    // view is reused for both clickable lookups, because each needs the raw View to cast, store
    // and wire a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRvProvince = Utils.findRequiredViewAsType(source, R.id.rv_province, "field 'mRvProvince'", RecyclerView.class);
    target.mClProvince = Utils.findRequiredViewAsType(source, R.id.cl_province, "field 'mClProvince'", ConstraintLayout.class);
    target.mRvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'mRvCity'", RecyclerView.class);
    target.mRvbuyed = Utils.findRequiredViewAsType(source, R.id.rv_buyed, "field 'mRvbuyed'", RecyclerView.class);
    target.mClCity = Utils.findRequiredViewAsType(source, R.id.cl_city, "field 'mClCity'", ConstraintLayout.class);
    target.mRvArea = Utils.findRequiredViewAsType(source, R.id.rv_area, "field 'mRvArea'", RecyclerView.class);
    target.mClArea = Utils.findRequiredViewAsType(source, R.id.cl_area, "field 'mClArea'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onViewClicked'");
    target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindStoreFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mRvProvince = null;
    target.mClProvince = null;
    target.mRvCity = null;
    target.mRvbuyed = null;
    target.mClCity = null;
    target.mRvArea = null;
    target.mClArea = null;
    target.mTvPay = null;

    // Detaching the listeners also drops the anonymous classes' hold on target.
    backView.setOnClickListener(null);
    backView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}

/*
 * Binds nine views found under source onto fields of AddGoodsToShoppingCarActivity and sends
 * clicks on four of them to the target's onViewClicked. It covers the price, count, step, divider,
 * confirm, image and close fields without the stock, model-list and standards fields. unbind
 * undoes the bindings once, and a second call throws.
 */
package com.obnevio.module.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class AddGoodsToShoppingCarActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; its nullness marks whether the bindings were cleared.
   */
  private AddGoodsToShoppingCarActivity target;

  /**
   * Clickable views kept so unbind can remove their listeners.
   */
  private View subView;

  private View addView;

  private View confirmView;

  private View closeView;

  @UiThread
  public AddGoodsToShoppingCarActivity_ViewBinding(final AddGoodsToShoppingCarActivity target,
      View source) {
    this.target = target;

    View view;
    // A lookup throws IllegalStateException naming the field when the id is absent or the view is
    // not a TextView.
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'mTvSub' and method 'onViewClicked'");
    target.mTvSub = Utils.castView(view, R.id.tv_sub, "field 'mTvSub'", TextView.class);
    subView = view;
    // The debouncing listener ignores clicks on any debounced view until a runnable posted to the
    // clicked view re-enables them; all four clickable views call onViewClicked, which must
    // distinguish them by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onViewClicked'");
    target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Accepted as a plain View, with no type check.
    target.mLine3 = Utils.findRequiredView(source, R.id.line_3, "field 'mLine3'");
    view = Utils.findRequiredView(source, R.id.btn_comfirm, "field 'mBtnComfirm' and method 'onViewClicked'");
    target.mBtnComfirm = Utils.castView(view, R.id.btn_comfirm, "field 'mBtnComfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'mIvGoodsPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    closeView = view;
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
    AddGoodsToShoppingCarActivity target = this.target;
    // Clearing this.target first makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPrice = null;
    target.mTvNum = null;
    target.mTvSub = null;
    target.mTvNumber = null;
    target.mTvAdd = null;
    target.mLine3 = null;
    target.mBtnComfirm = null;
    target.mIvGoodsPic = null;
    target.mIvClose = null;

    // Detaching listeners stops the views from keeping the anonymous listeners, and so the target,
    // reachable.
    subView.setOnClickListener(null);
    subView = null;
    addView.setOnClickListener(null);
    addView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}

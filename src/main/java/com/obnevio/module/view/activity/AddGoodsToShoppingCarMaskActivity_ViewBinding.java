/*
 * Binds seventeen views found under source onto fields of AddGoodsToShoppingCarMaskActivity and
 * routes clicks on four of them to the target's onViewClicked. The ids, the field types and the
 * click wiring match those for AddGoodsToShoppingCarActivity2. The constructor requires the layout
 * already under source. unbind clears every assigned field and listener, and may be called only
 * once.
 */
package com.obnevio.module.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class AddGoodsToShoppingCarMaskActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; that null is what a second unbind
   * detects.
   */
  private AddGoodsToShoppingCarMaskActivity target;

  /**
   * Clickable views held outside the target so unbind can still reach them to clear their
   * listeners.
   */
  private View subView;

  private View addView;

  private View confirmView;

  private View closeView;

  @UiThread
  public AddGoodsToShoppingCarMaskActivity_ViewBinding(
      final AddGoodsToShoppingCarMaskActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is missing under
    // source or the view's class differs from the one requested.
    target.tv_original_money = Utils.findRequiredViewAsType(source, R.id.tv_original_money, "field 'tv_original_money'", TextView.class);
    target.tv_repertoryCount = Utils.findRequiredViewAsType(source, R.id.tv_repertoryCount, "field 'tv_repertoryCount'", TextView.class);
    target.tv_default = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tv_default'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    // The untyped view is reused for the cast field, the saved reference and the listener.
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'mTvSub' and method 'onViewClicked'");
    target.mTvSub = Utils.castView(view, R.id.tv_sub, "field 'mTvSub'", TextView.class);
    subView = view;
    // The debouncing listener drops clicks on all debounced views until a runnable posted to the
    // clicked view re-enables them; the four clickable views share onViewClicked, which must
    // branch on v's id.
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
    // Bound without a type, so any view with this id fits.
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
    target.rv_model_2 = Utils.findRequiredViewAsType(source, R.id.rv_model_2, "field 'rv_model_2'", RecyclerView.class);
    target.rv_model_1 = Utils.findRequiredViewAsType(source, R.id.rv_model_1, "field 'rv_model_1'", RecyclerView.class);
    target.tv_standards = Utils.findRequiredViewAsType(source, R.id.tv_standards, "field 'tv_standards'", TextView.class);
    target.tv_standards2 = Utils.findRequiredViewAsType(source, R.id.tv_standards2, "field 'tv_standards2'", TextView.class);
    target.tv_minordercnt = Utils.findRequiredViewAsType(source, R.id.tv_minordercnt, "field 'tv_minordercnt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGoodsToShoppingCarMaskActivity target = this.target;
    // Nulling this.target before the fields lets a repeat call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the target's references to the view hierarchy.
    target.tv_original_money = null;
    target.tv_repertoryCount = null;
    target.tv_default = null;
    target.mTvPrice = null;
    target.mTvNum = null;
    target.mTvSub = null;
    target.mTvNumber = null;
    target.mTvAdd = null;
    target.mLine3 = null;
    target.mBtnComfirm = null;
    target.mIvGoodsPic = null;
    target.mIvClose = null;
    target.rv_model_2 = null;
    target.rv_model_1 = null;
    target.tv_standards = null;
    target.tv_standards2 = null;
    target.tv_minordercnt = null;

    // Clearing the listeners removes the views' references to the listeners that capture the
    // target.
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

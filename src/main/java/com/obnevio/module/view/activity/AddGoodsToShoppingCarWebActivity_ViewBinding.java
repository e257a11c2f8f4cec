/*
 * Looks up the views of AddGoodsToShoppingCarWebActivity's layout by id and stores them in the
 * activity's fields. Clicks on four of them (tv_sub, tv_add, btn_comfirm, iv_close) go to the
 * activity's single onViewClicked method. The constructor does all the binding in one pass over
 * the source view, and unbind undoes it by nulling every field and detaching the four listeners.
 * The target field is the shared state: it is non-null from construction until the first unbind,
 * which is how unbind detects a second call.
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

public class AddGoodsToShoppingCarWebActivity_ViewBinding implements Unbinder {
  private AddGoodsToShoppingCarWebActivity target;

  /**
   * References to the four clickable views are kept here, apart from the activity's fields, so
   * unbind can still remove their listeners after those fields have been nulled.
   */
  private View viewTvSub;

  private View viewTvAdd;

  private View viewBtnComfirm;

  private View viewIvClose;

  /**
   * Each lookup is required: if source has no view with the id, or the view is not of the
   * requested class, Butter Knife throws and names the field from the quoted description, so the
   * layout must contain every one of these ids.
   */
  @UiThread
  public AddGoodsToShoppingCarWebActivity_ViewBinding(final AddGoodsToShoppingCarWebActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_original_money = Utils.findRequiredViewAsType(source, R.id.tv_original_money, "field 'tv_original_money'", TextView.class);
    target.tv_repertoryCount = Utils.findRequiredViewAsType(source, R.id.tv_repertoryCount, "field 'tv_repertoryCount'", TextView.class);
    target.tv_default = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tv_default'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    // The view is fetched once and used three ways: cast into the field, kept for unbind, and
    // given a listener; the description names both the field and the method it feeds.
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'mTvSub' and method 'onViewClicked'");
    target.mTvSub = Utils.castView(view, R.id.tv_sub, "field 'mTvSub'", TextView.class);
    viewTvSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same method with the clicked view, so onViewClicked has to
        // tell tv_sub, tv_add, btn_comfirm and iv_close apart by the view's id.
        target.onViewClicked(v);
      }
    });
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onViewClicked'");
    target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLine3 = Utils.findRequiredView(source, R.id.line_3, "field 'mLine3'");
    view = Utils.findRequiredView(source, R.id.btn_comfirm, "field 'mBtnComfirm' and method 'onViewClicked'");
    target.mBtnComfirm = Utils.castView(view, R.id.btn_comfirm, "field 'mBtnComfirm'", Button.class);
    viewBtnComfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'mIvGoodsPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    viewIvClose = view;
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
    AddGoodsToShoppingCarWebActivity target = this.target;
    // A second call to unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Each anonymous listener captured target, so it is removed to stop these views from keeping
    // the activity reachable after unbinding.
    viewTvSub.setOnClickListener(null);
    viewTvSub = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
    viewBtnComfirm.setOnClickListener(null);
    viewBtnComfirm = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}

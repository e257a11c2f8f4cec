/*
 * Attaches the views of GoodsShowActivity3's layout to that activity with Butter Knife. The
 * constructor finds each view by resource id, assigns most of them to the activity's fields, and
 * sends ten views' clicks to the activity's isClick(View) through debounced listeners. It binds a
 * smaller set than the GoodsShowActivity2 binding, for example no tab-adjacent model or introduce
 * views and no tv_level, rv or tv_member_price. Clickable views are kept here so unbind(), which
 * may run only once, can strip their listeners after clearing the activity's fields.
 */
package com.obnevio.module.mall.detail.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnevio.shared.widget.NoScrollWebView;
import com.yiyanjia.dsdorg.R;

/**
 * Exists from construction until unbind(), which the owning activity is expected to call once when
 * its views are torn down.
 */
public class GoodsShowActivity3_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); a null value marks the bindings as already
   * cleared.
   */
  private GoodsShowActivity3 target;

  /**
   * Each View field below is kept solely so unbind() can reach the view again and remove its click
   * listener.
   */
  private View productAddCartView;

  private View productBuyNowView;

  private View llComView;

  private View tvSelectModelView;

  /**
   * From here the views, including tv_upgrade, are bound for clicks only; the activity holds no
   * field for them, so these fields are the binding's only handle on them.
   */
  private View tvShapLookView;

  private View tvRightImgView;

  private View tvRight1View;

  private View llContactView;

  private View llShopView;

  private View tvUpgradeView;

  /**
   * Must run on the main thread. A missing or mistyped required view throws from whichever lookup
   * meets it, after the earlier assignments and listeners have already taken effect.
   */
  @UiThread
  public GoodsShowActivity3_ViewBinding(GoodsShowActivity3 target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming "field 'tabLayout'" if the layout has no R.id.tl or that view
    // is not a TabLayout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tabLayout'", TabLayout.class);
    target.tv_top_line = Utils.findRequiredViewAsType(source, R.id.tv_top_line, "field 'tv_top_line'", TextView.class);
    // Found as a plain View and cast separately so one object serves as the activity's
    // mProductAddCart, this class's productAddCartView and the listener's host.
    view = Utils.findRequiredView(source, R.id.product_addCart, "field 'mProductAddCart' and method 'isClick'");
    target.mProductAddCart = Utils.castView(view, R.id.product_addCart, "field 'mProductAddCart'", TextView.class);
    productAddCartView = view;
    // The anonymous listener keeps a reference to the target activity; the debouncing base class
    // lets through only one of several clicks that land before the first is processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    target.tv_shap_count = Utils.findRequiredViewAsType(source, R.id.tv_shap_count, "field 'tv_shap_count'", TextView.class);
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", NoScrollWebView.class);
    target.sl_view = Utils.findRequiredViewAsType(source, R.id.sl_view, "field 'sl_view'", ScrollView.class);
    target.iv_line = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'iv_line'", ImageView.class);
    target.rl_com = Utils.findRequiredViewAsType(source, R.id.rl_com, "field 'rl_com'", RelativeLayout.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.tv_num_1 = Utils.findRequiredViewAsType(source, R.id.tv_num_1, "field 'tv_num_1'", TextView.class);
    target.tv_num_2 = Utils.findRequiredViewAsType(source, R.id.tv_num_2, "field 'tv_num_2'", TextView.class);
    target.tv_num_3 = Utils.findRequiredViewAsType(source, R.id.tv_num_3, "field 'tv_num_3'", TextView.class);
    target.iv_person = Utils.findRequiredViewAsType(source, R.id.iv_person, "field 'iv_person'", ImageView.class);
    target.iv_person1 = Utils.findRequiredViewAsType(source, R.id.iv_person_1, "field 'iv_person1'", ImageView.class);
    target.tv_person_name = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tv_person_name'", TextView.class);
    target.tv_person_name_1 = Utils.findRequiredViewAsType(source, R.id.tv_person_name_1, "field 'tv_person_name_1'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_time_1 = Utils.findRequiredViewAsType(source, R.id.tv_time_1, "field 'tv_time_1'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_desc_1 = Utils.findRequiredViewAsType(source, R.id.tv_desc_1, "field 'tv_desc_1'", TextView.class);
    target.rl_com_1 = Utils.findRequiredViewAsType(source, R.id.rl_com_1, "field 'rl_com_1'", RelativeLayout.class);
    // Resolved through the support library's R class, not the app's own R used elsewhere in this
    // constructor.
    target.line1 = Utils.findRequiredViewAsType(source, android.support.v4.R.id.line1, "field 'line1'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.product_buyNow, "field 'product_buyNow' and method 'isClick'");
    target.product_buyNow = Utils.castView(view, R.id.product_buyNow, "field 'product_buyNow'", TextView.class);
    productBuyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_com, "field 'll_com' and method 'isClick'");
    target.ll_com = Utils.castView(view, R.id.ll_com, "field 'll_com'", LinearLayout.class);
    llComView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    target.iv_shap_icon = Utils.findRequiredViewAsType(source, R.id.iv_shap_icon, "field 'iv_shap_icon'", ImageView.class);
    target.tv_isshow = Utils.findRequiredViewAsType(source, R.id.tv_isshow, "field 'tv_isshow'", TextView.class);
    target.ll_akbi = Utils.findRequiredViewAsType(source, R.id.ll_akbi, "field 'll_akbi'", LinearLayout.class);
    target.tv_akbi = Utils.findRequiredViewAsType(source, R.id.tv_akbi, "field 'tv_akbi'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_repertoryCount = Utils.findRequiredViewAsType(source, R.id.tv_repertoryCount, "field 'tv_repertoryCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_model, "field 'tv_select_model' and method 'isClick'");
    target.tv_select_model = Utils.castView(view, R.id.tv_select_model, "field 'tv_select_model'", TextView.class);
    tvSelectModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    target.tv_original_money = Utils.findRequiredViewAsType(source, R.id.tv_original_money, "field 'tv_original_money'", TextView.class);
    // tv_level_text and its remark are bound here without tv_level, which this activity's binding
    // never looks up.
    target.tv_level_text = Utils.findRequiredViewAsType(source, R.id.tv_level_text, "field 'tv_level_text'", TextView.class);
    target.tv_level_text_remark = Utils.findRequiredViewAsType(source, R.id.tv_level_text_remark, "field 'tv_level_text_remark'", TextView.class);
    // The description names only isClick, so a missing view is reported as a method binding and no
    // cast or field assignment follows.
    view = Utils.findRequiredView(source, R.id.tv_shap_look, "method 'isClick'");
    tvShapLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_img, "method 'isClick'");
    tvRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_1, "method 'isClick'");
    tvRight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact, "method 'isClick'");
    llContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop, "method 'isClick'");
    llShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    // tv_upgrade is bound for clicks only here, with no activity field, and it is the last lookup,
    // so any earlier failure leaves it without a listener.
    view = Utils.findRequiredView(source, R.id.tv_upgrade, "method 'isClick'");
    tvUpgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsShowActivity3 target = this.target;
    // Calling unbind() twice throws, because the first call left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops the activity before clearing, working from the local copy for the rest of
    // the method.
    this.target = null;

    // Mirrors the constructor's field assignments one for one; click-only views such as tv_upgrade
    // have no field to clear.
    target.tabLayout = null;
    target.tv_top_line = null;
    target.mProductAddCart = null;
    target.tv_shap_count = null;
    target.wv = null;
    target.sl_view = null;
    target.iv_line = null;
    target.rl_com = null;
    target.tv_all = null;
    target.tv_num_1 = null;
    target.tv_num_2 = null;
    target.tv_num_3 = null;
    target.iv_person = null;
    target.iv_person1 = null;
    target.tv_person_name = null;
    target.tv_person_name_1 = null;
    target.tv_time = null;
    target.tv_time_1 = null;
    target.tv_desc = null;
    target.tv_desc_1 = null;
    target.rl_com_1 = null;
    target.line1 = null;
    target.line2 = null;
    target.product_buyNow = null;
    target.ll_com = null;
    target.iv_shap_icon = null;
    target.tv_isshow = null;
    target.ll_akbi = null;
    target.tv_akbi = null;
    target.tv_remark = null;
    target.tv_repertoryCount = null;
    target.tv_select_model = null;
    target.tv_original_money = null;
    target.tv_level_text = null;
    target.tv_level_text_remark = null;

    // Removing each listener breaks the link from the view back to the activity captured inside
    // the listener before the view reference itself is released.
    productAddCartView.setOnClickListener(null);
    productAddCartView = null;
    productBuyNowView.setOnClickListener(null);
    productBuyNowView = null;
    llComView.setOnClickListener(null);
    llComView = null;
    tvSelectModelView.setOnClickListener(null);
    tvSelectModelView = null;
    tvShapLookView.setOnClickListener(null);
    tvShapLookView = null;
    tvRightImgView.setOnClickListener(null);
    tvRightImgView = null;
    tvRight1View.setOnClickListener(null);
    tvRight1View = null;
    llContactView.setOnClickListener(null);
    llContactView = null;
    llShopView.setOnClickListener(null);
    llShopView = null;
    tvUpgradeView.setOnClickListener(null);
    tvUpgradeView = null;
  }
}

/*
 * Connects the views of a goods detail screen to a GoodsShowWebActivity through the ButterKnife
 * helpers. The constructor looks up each view by id in the source tree and stores it in a field of
 * the activity. Clickable views are wrapped in debouncing listeners that all forward to the
 * activity's single isClick method. The clickable views are also kept in this object's fields so
 * that unbind can detach their listeners. Call the constructor once, then call unbind at most
 * once, because a second call throws.
 */
package com.obnevio.module.mall.detail.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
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

public class GoodsShowWebActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs. The null check in unbind relies on this field
   * becoming null after the first call.
   */
  private GoodsShowWebActivity target;

  /**
   * Twelve clickable views are kept here only so that unbind can remove their listeners. The first
   * seven are also cast into activity fields. The five from shapLookView to shopView have no
   * activity field, so these are their only references.
   */
  private View introduceView;
  private View modelView;
  private View addCartView;
  private View buyNowView;
  private View comView;
  private View selectModelView;
  private View upgradeView;
  private View shapLookView;
  private View rightImgView;
  private View rightOneView;
  private View contactView;
  private View shopView;

  /**
   * Each findRequired call throws if the id is missing from source or the view has the wrong type.
   * The quoted text names the field or method in that error, so a layout change shows up here as a
   * crash rather than a null field.
   */
  @UiThread
  public GoodsShowWebActivity_ViewBinding(final GoodsShowWebActivity target, View source) {
    this.target = target;

    // The tabLayout field is bound to the id tl, not to an id matching its name, so renaming that
    // id in the layout breaks this lookup.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tabLayout'", TabLayout.class);
    target.ll_model = Utils.findRequiredViewAsType(source, R.id.ll_model, "field 'll_model'", LinearLayout.class);
    // Clickable views use a three-step pattern: find the view as a plain View, cast it into the
    // activity field, then attach the listener. Only the plain reference is used later to clear
    // the listener.
    introduceView =
        Utils.findRequiredView(source, R.id.tv_introduce, "field 'tv_introduce' and method 'isClick'");
    target.tv_introduce = Utils.castView(introduceView, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    // The debouncing listener drops a click that arrives before the main thread has handled the
    // previous one. The flag it checks is shared by all debouncing listeners, so two
    // near-simultaneous taps on different buttons produce only one isClick call.
    introduceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Every handler in this constructor calls the same isClick with the tapped view, so the
        // activity must tell the buttons apart by view id.
        target.isClick(view);
      }
    });
    modelView =
        Utils.findRequiredView(source, R.id.tv_model, "field 'tv_model' and method 'isClick'");
    target.tv_model = Utils.castView(modelView, R.id.tv_model, "field 'tv_model'", TextView.class);
    modelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.isClick(view);
      }
    });
    // tv_top_line is looked up without a listener, so taps on it never reach isClick.
    target.tv_top_line = Utils.findRequiredViewAsType(source, R.id.tv_top_line, "field 'tv_top_line'", TextView.class);
    addCartView =
        Utils.findRequiredView(source, R.id.product_addCart, "field 'mProductAddCart' and method 'isClick'");
    target.mProductAddCart = Utils.castView(addCartView, R.id.product_addCart, "field 'mProductAddCart'", TextView.class);
    addCartView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.isClick(view);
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
    // line1 is resolved with the support library's R.id.line1 rather than the app's R, so the
    // layout must use that shared id. line2 on the next line uses the app's own id.
    target.line1 = Utils.findRequiredViewAsType(source, android.support.v4.R.id.line1, "field 'line1'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", TextView.class);
    buyNowView =
        Utils.findRequiredView(source, R.id.product_buyNow, "field 'product_buyNow' and method 'isClick'");
    target.product_buyNow = Utils.castView(buyNowView, R.id.product_buyNow, "field 'product_buyNow'", TextView.class);
    buyNowView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.isClick(view);
      }
    });
    // ll_com is a LinearLayout, not a TextView, so a tap anywhere inside that row reaches isClick
    // with the row as the view.
    comView =
        Utils.findRequiredView(source, R.id.ll_com, "field 'll_com' and method 'isClick'");
    target.ll_com = Utils.castView(comView, R.id.ll_com, "field 'll_com'", LinearLayout.class);
    comView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.isClick(view);
      }
    });
    target.iv_shap_icon = Utils.findRequiredViewAsType(source, R.id.iv_shap_icon, "field 'iv_shap_icon'", ImageView.class);
    target.tv_isshow = Utils.findRequiredViewAsType(source, R.id.tv_isshow, "field 'tv_isshow'", TextView.class);
    target.ll_akbi = Utils.findRequiredViewAsType(source, R.id.ll_akbi, "field 'll_akbi'", LinearLayout.class);
    target.tv_akbi = Utils.findRequiredViewAsType(source, R.id.tv_akbi, "field 'tv_akbi'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_repertoryCount = Utils.findRequiredViewAsType(source, R.id.tv_repertoryCount, "field 'tv_repertoryCount'", TextView.class);
    selectModelView =
        Utils.findRequiredView(source, R.id.tv_select_model, "field 'tv_select_model' and method 'isClick'");
    target.tv_select_model = Utils.castView(selectModelView, R.id.tv_select_model, "field 'tv_select_model'", TextView.class);
    selectModelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.isClick(view);
      }
    });
    target.tv_original_money = Utils.findRequiredViewAsType(source, R.id.tv_original_money, "field 'tv_original_money'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_level_text = Utils.findRequiredViewAsType(source, R.id.tv_level_text, "field 'tv_level_text'", TextView.class);
    target.tv_level_text_remark = Utils.findRequiredViewAsType(source, R.id.tv_level_text_remark, "field 'tv_level_text_remark'", TextView.class);
    // rv is only bound here; its adapter and contents are set by the activity.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rl_price_level = Utils.findRequiredViewAsType(source, R.id.rl_price_level, "field 'rl_price_level'", RelativeLayout.class);
    upgradeView =
        Utils.findRequiredView(source, R.id.tv_upgrade, "field 'tv_upgrade' and method 'isClick'");
    target.tv_upgrade = Utils.castView(upgradeView, R.id.tv_upgrade, "field 'tv_upgrade'", TextView.class);
    upgradeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.isClick(view);
      }
    });
    target.tv_member_price = Utils.findRequiredViewAsType(source, R.id.tv_member_price, "field 'tv_member_price'", TextView.class);
    // From here on the views get only a listener and no activity field, so the activity can react
    // to their clicks but cannot reach them through a field.
    shapLookView =
        Utils.findRequiredView(source, R.id.tv_shap_look, "method 'isClick'");
    shapLookView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.isClick(view);
      }
    });
    rightImgView =
        Utils.findRequiredView(source, R.id.tv_right_img, "method 'isClick'");
    rightImgView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.isClick(view);
      }
    });
    rightOneView =
        Utils.findRequiredView(source, R.id.tv_right_1, "method 'isClick'");
    rightOneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.isClick(view);
      }
    });
    contactView =
        Utils.findRequiredView(source, R.id.ll_contact, "method 'isClick'");
    contactView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.isClick(view);
      }
    });
    shopView =
        Utils.findRequiredView(source, R.id.ll_shop, "method 'isClick'");
    shopView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.isClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local and the field is nulled before any clearing, so a repeated
    // call fails at the check even if clearing later throws partway through.
    GoodsShowWebActivity target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field set in the constructor is nulled, so the activity keeps no view
    // references after unbinding. Any later use of these fields in the activity returns null.
    target.tabLayout = null;
    target.ll_model = null;
    target.tv_introduce = null;
    target.tv_model = null;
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
    target.tv_level = null;
    target.tv_level_text = null;
    target.tv_level_text_remark = null;
    target.rv = null;
    target.rl_price_level = null;
    target.tv_upgrade = null;
    target.tv_member_price = null;

    // Each anonymous listener captures the activity, so removing the listener from every kept view
    // breaks the view-to-activity link. The twelve removals here match the twelve listeners
    // attached in the constructor.
    introduceView.setOnClickListener(null);
    introduceView = null;
    modelView.setOnClickListener(null);
    modelView = null;
    addCartView.setOnClickListener(null);
    addCartView = null;
    buyNowView.setOnClickListener(null);
    buyNowView = null;
    comView.setOnClickListener(null);
    comView = null;
    selectModelView.setOnClickListener(null);
    selectModelView = null;
    upgradeView.setOnClickListener(null);
    upgradeView = null;
    shapLookView.setOnClickListener(null);
    shapLookView = null;
    rightImgView.setOnClickListener(null);
    rightImgView = null;
    rightOneView.setOnClickListener(null);
    rightOneView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    shopView.setOnClickListener(null);
    shopView = null;
  }
}

/*
 * Binds the views of a variant goods-detail screen to GoodsShowMaskActivity and wires its
 * clickable controls to the activity's isClick method. It covers the same product, comment, web
 * and shop views as the plain detail screen and adds model selection, introduction and model tabs,
 * a price-level block with a RecyclerView, an upgrade action and a member price. Construction
 * resolves 43 target fields from the source view and installs twelve debounced click listeners.
 * unbind reverses that once: it nulls those 43 fields, clears the twelve listeners, and throws on
 * any later call. The only state shared between the constructor and unbind is the target and the
 * twelve clickable-view fields.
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

/**
 * Every field written here must exist on GoodsShowMaskActivity with a type accepting the view
 * class used in the lookup, for example a RecyclerView for rv.
 */
public class GoodsShowMaskActivity_ViewBinding implements Unbinder {
    /**
     * The target is non-null from construction until unbind; unbind uses null as the marker that
     * clearing has already happened.
     */
    private GoodsShowMaskActivity target;
    /**
     * The twelve fields from here to viewTvUpgrade hold the views that received listeners, so
     * unbind can detach them. The five views named after tv_shap_look, tv_right_img, tv_right_1,
     * ll_contact and ll_shop are reachable only through these fields, since the target gets no
     * field for them.
     */
    private View viewProductAddCart;
    private View viewProductBuyNow;
    private View viewLlCom;
    private View viewTvShapLook;
    private View viewTvRightImg;
    private View viewTvRight1;
    private View viewLlContact;
    private View viewLlShop;
    private View viewTvIntroduce;
    private View viewTvModel;
    private View viewTvSelectModel;
    private View viewTvUpgrade;

    /**
     * The constructor runs on the UI thread. Every lookup is required, so a layout missing any of
     * these ids, or holding a view of the wrong class under one, makes construction throw
     * IllegalStateException. Fields assigned before the failing lookup stay set on the target.
     */
    @UiThread
    public GoodsShowMaskActivity_ViewBinding(final GoodsShowMaskActivity target, View source) {
        this.target = target;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tabLayout'", TabLayout.class);
        // The model row container is bound early, before the tabs that sit with it, but binding
        // order only matters for which fields are already set if a later lookup throws.
        target.ll_model = Utils.findRequiredViewAsType(source, R.id.ll_model, "field 'll_model'", LinearLayout.class);
        // The reference is found untyped first, then cast to TextView for the field. The untyped
        // reference is kept in viewTvIntroduce so unbind can remove the listener without depending
        // on the target field.
        View view = Utils.findRequiredView(source, R.id.tv_introduce, "field 'tv_introduce' and method 'isClick'");
        target.tv_introduce = Utils.castView(view, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
        viewTvIntroduce = view;
        // The debouncing listener disables all ButterKnife debouncing listeners until a later
        // main-thread message re-enables them. For example, tapping tv_introduce and then tv_model
        // within the same frame delivers only the first tap to isClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view calls the same isClick with itself as the argument, so the
                // clicked view is the only thing distinguishing which control fired.
                target.isClick(v);
            }
        });

        // The local view is reassigned for each new lookup; the previous reference has already
        // been saved in its own field, so nothing is lost.
        view = Utils.findRequiredView(source, R.id.tv_model, "field 'tv_model' and method 'isClick'");
        target.tv_model = Utils.castView(view, R.id.tv_model, "field 'tv_model'", TextView.class);
        viewTvModel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });

        target.tv_top_line=Utils.findRequiredViewAsType(source, R.id.tv_top_line, "field 'tv_top_line'", TextView.class);
        view = Utils.findRequiredView(source, R.id.product_addCart, "field 'mProductAddCart' and method 'isClick'");
        target.mProductAddCart = Utils.castView(view, R.id.product_addCart, "field 'mProductAddCart'", TextView.class);
        viewProductAddCart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });

        target.tv_shap_count=Utils.findRequiredViewAsType(source, R.id.tv_shap_count, "field 'tv_shap_count'", TextView.class);
        target.wv=Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", NoScrollWebView.class);
        target.sl_view=Utils.findRequiredViewAsType(source, R.id.sl_view, "field 'sl_view'", ScrollView.class);

        target.iv_line=Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'iv_line'", ImageView.class);
        target.rl_com=Utils.findRequiredViewAsType(source, R.id.rl_com, "field 'rl_com'", RelativeLayout.class);
        target.tv_all=Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
        target.tv_num_1=Utils.findRequiredViewAsType(source, R.id.tv_num_1, "field 'tv_num_1'", TextView.class);
        target.tv_num_2=Utils.findRequiredViewAsType(source, R.id.tv_num_2, "field 'tv_num_2'", TextView.class);
        target.tv_num_3=Utils.findRequiredViewAsType(source, R.id.tv_num_3, "field 'tv_num_3'", TextView.class);
        target.iv_person=Utils.findRequiredViewAsType(source, R.id.iv_person, "field 'iv_person'", ImageView.class);
        // The id iv_person_1 feeds the field iv_person1; the two spellings differ and both must
        // stay as they are.
        target.iv_person1=Utils.findRequiredViewAsType(source, R.id.iv_person_1, "field 'iv_person1'", ImageView.class);
        target.tv_person_name=Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tv_person_name'", TextView.class);
        target.tv_person_name_1=Utils.findRequiredViewAsType(source, R.id.tv_person_name_1, "field 'tv_person_name_1'", TextView.class);
        target.tv_time=Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_time_1=Utils.findRequiredViewAsType(source, R.id.tv_time_1, "field 'tv_time_1'", TextView.class);
        target.tv_desc=Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.tv_desc_1=Utils.findRequiredViewAsType(source, R.id.tv_desc_1, "field 'tv_desc_1'", TextView.class);
        target.rl_com_1=Utils.findRequiredViewAsType(source, R.id.rl_com_1, "field 'rl_com_1'", RelativeLayout.class);
        // This id is taken from the support library's R class, unlike the others, so the layout
        // must declare its view with that library id.
        target.line1=Utils.findRequiredViewAsType(source, android.support.v4.R.id.line1, "field 'line1'", TextView.class);
        target.line2=Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", TextView.class);
        // view2 is introduced here and reused for every later click view, each reference being
        // copied into its field before the next lookup.
        View view2 = Utils.findRequiredView(source, R.id.product_buyNow, "field 'product_buyNow' and method 'isClick'");
        target.product_buyNow = Utils.castView(view2, R.id.product_buyNow, "field 'product_buyNow'", TextView.class);
        viewProductBuyNow = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });


        view = Utils.findRequiredView(source, R.id.ll_com, "field 'll_com' and method 'isClick'");
        target.ll_com = Utils.castView(view, R.id.ll_com, "field 'll_com'", LinearLayout.class);
        viewLlCom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });

        target.iv_shap_icon=Utils.findRequiredViewAsType(source,R.id.iv_shap_icon,"field 'iv_shap_icon'",ImageView.class);
        target.tv_isshow=Utils.findRequiredViewAsType(source,R.id.tv_isshow,"field 'tv_isshow'",TextView.class);
        target.ll_akbi=Utils.findRequiredViewAsType(source,R.id.ll_akbi,"field 'll_akbi'",LinearLayout.class);
        target.tv_akbi=Utils.findRequiredViewAsType(source,R.id.tv_akbi,"field 'tv_akbi'",TextView.class);

        target.tv_remark=Utils.findRequiredViewAsType(source,R.id.tv_remark,"field 'tv_remark'",TextView.class);

        target.tv_repertoryCount=Utils.findRequiredViewAsType(source,R.id.tv_repertoryCount,"field 'tv_repertoryCount'",TextView.class);
        // Model selection is both a field and a click target, so it follows the two-step
        // find-then-cast pattern rather than a single typed lookup.
        view2 = Utils.findRequiredView(source, R.id.tv_select_model, "field 'tv_select_model' and method 'isClick'");
        target.tv_select_model = Utils.castView(view2, R.id.tv_select_model, "field 'tv_select_model'", TextView.class);
        viewTvSelectModel = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });


        // The price-level block (original price, level texts, list and container) is bound as
        // plain fields with no listeners, so unbind only nulls them.
        target.tv_original_money=Utils.findRequiredViewAsType(source, R.id.tv_original_money, "field 'tv_original_money'", TextView.class);
        target.tv_level=Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
        target.tv_level_text=Utils.findRequiredViewAsType(source, R.id.tv_level_text, "field 'tv_level_text'", TextView.class);
        target.tv_level_text_remark=Utils.findRequiredViewAsType(source, R.id.tv_level_text_remark, "field 'tv_level_text_remark'", TextView.class);
        // rv must be a RecyclerView in the layout; any other class under this id fails the typed
        // lookup.
        target.rv=Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.rl_price_level=Utils.findRequiredViewAsType(source, R.id.rl_price_level, "field 'rl_price_level'", RelativeLayout.class);

        // tv_upgrade is the last click target that also gets a target field; the five that follow
        // are click-only.
        view2 = Utils.findRequiredView(source, R.id.tv_upgrade, "field 'tv_upgrade' and method 'isClick'");
        target.tv_upgrade = Utils.castView(view2, R.id.tv_upgrade, "field 'tv_upgrade'", TextView.class);
        viewTvUpgrade = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });

        // Bound after tv_upgrade, so if an earlier lookup throws, this field is never set.
        target.tv_member_price=Utils.findRequiredViewAsType(source,R.id.tv_member_price,"field 'tv_member_price'",TextView.class);

        // The description names only the method, which marks the five bindings from here to
        // ll_shop as listener-only with no field on the target.
        view2 = Utils.findRequiredView(source, R.id.tv_shap_look, "method 'isClick'");
        viewTvShapLook = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });

        view2 = Utils.findRequiredView(source, R.id.tv_right_img, "method 'isClick'");
        viewTvRightImg = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view2 = Utils.findRequiredView(source, R.id.tv_right_1, "method 'isClick'");
        viewTvRight1 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        // ll_contact and ll_shop are not cast, so their layout views may be any View subclass.
        view2 = Utils.findRequiredView(source,R.id.ll_contact,"method 'isClick'");
        viewLlContact=view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view2 = Utils.findRequiredView(source,R.id.ll_shop,"method 'isClick'");
        viewLlShop=view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
    }

    /**
     * The target is read into a local and the field cleared first, so repeated calls throw at the
     * null check rather than writing to a released activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        GoodsShowMaskActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All 43 fields set by the constructor are nulled here, the plain detail fields plus the
        // twelve specific to this screen, so the activity keeps no references to views of a
        // torn-down layout.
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
        target.iv_shap_icon=null;
        target.tv_isshow=null;
        target.ll_akbi=null;
        target.tv_akbi=null;
        target.tv_remark=null;
        target.tv_repertoryCount=null;
        target.tv_select_model=null;
        target.tv_original_money=null;

        target.tv_level=null;
        target.tv_level_text=null;
        target.tv_level_text_remark=null;
        target.rv=null;
        target.rl_price_level=null;
        target.tv_upgrade=null;

        target.tv_member_price = null;

        // Each listener captured the target, so detaching all twelve removes every path from these
        // views back to the activity. The field for each view is non-null here, because a
        // completed constructor assigned every one.
        viewTvIntroduce.setOnClickListener(null);
        viewTvIntroduce = null;
        viewTvModel.setOnClickListener(null);
        viewTvModel = null;
        viewProductAddCart.setOnClickListener(null);
        viewProductAddCart = null;
        viewProductBuyNow.setOnClickListener(null);
        viewProductBuyNow = null;
        viewLlCom.setOnClickListener(null);
        viewLlCom = null;
        viewTvSelectModel.setOnClickListener(null);
        viewTvSelectModel = null;
        viewTvUpgrade.setOnClickListener(null);
        viewTvUpgrade = null;

        // These five views have no target field, so their listener fields are the only way unbind
        // can reach them.
        viewTvShapLook.setOnClickListener(null);
        viewTvShapLook = null;
        viewTvRightImg.setOnClickListener(null);
        viewTvRightImg = null;
        viewTvRight1.setOnClickListener(null);
        viewTvRight1 = null;
        viewLlContact.setOnClickListener(null);
        viewLlContact = null;
        viewLlShop.setOnClickListener(null);
        viewLlShop = null;
    }
}

/*
 * Wires an inflated goods-detail layout to a GoodsShowActivity2_S instance with ButterKnife
 * helpers, and later tears that wiring down. The constructor looks up each required view by
 * resource id, casts it and stores it in a field of the target; some views also get a click
 * listener. Every click listener forwards to the single target.isClick(View) handler, so the
 * activity tells clicks apart by the view it receives. unbind() reverses the constructor: it nulls
 * the target's view fields, removes each listener and drops this object's own view references. It
 * may run only once per instance.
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
 * Implements Unbinder so the owner can keep this object from binding time and call unbind() when
 * its views go away, for example when the activity is destroyed.
 */
public class GoodsShowActivity2_S_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and set to null by unbind(). A null value means the bindings were
     * already cleared, which is how a second unbind() is detected.
     */
    private GoodsShowActivity2_S target;
    /**
     * These twelve fields keep the views that received click listeners. unbind() uses them to
     * remove the listeners after the target's fields are nulled. For tv_shap_look, tv_right_img,
     * tv_right_1, ll_contact and ll_shop, which have no target field, these are the only
     * references.
     */
    private View viewIntroduce;
    private View viewModel;
    private View viewAddCart;
    private View viewBuyNow;
    private View viewCom;
    private View viewSelectModel;
    private View viewUpgrade;
    private View viewShapLook;
    private View viewRightImg;
    private View viewRight1;
    private View viewContact;
    private View viewShop;

    /**
     * Must run on the main thread. source must be the root that contains every id below. A missing
     * id or a view of the wrong class throws IllegalStateException at that step, and the fields
     * bound before it stay set.
     */
    @UiThread
    public GoodsShowActivity2_S_ViewBinding(final GoodsShowActivity2_S target, View source) {
        this.target = target;

        // Reused for each clickable view: it holds the looked-up View while the field is cast, the
        // view is remembered and its listener is attached.
        View view;
        // findRequiredViewAsType does the lookup and the cast in one call. The quoted description
        // only appears in the exception message when the view is absent or has the wrong type, so
        // changing it does not affect behavior.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tabLayout'", TabLayout.class);
        target.ll_model = Utils.findRequiredViewAsType(source, R.id.ll_model, "field 'll_model'", LinearLayout.class);
        // Clickable views are looked up once as a plain View and then cast with castView. The
        // uncast View can then be stored and given a listener, while the typed reference goes to
        // the target field.
        view = Utils.findRequiredView(source, R.id.tv_introduce, "field 'tv_introduce' and method 'isClick'");
        target.tv_introduce = Utils.castView(view, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
        viewIntroduce = view;
        // DebouncingOnClickListener passes only clicks that are not inside its debounce window to
        // doClick. Double taps or clicks across several of these views at nearly the same moment
        // can therefore reach isClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener captures the final target parameter, so while it stays
                // attached the view keeps a reference to the activity. unbind() removes it for
                // that reason.
                target.isClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_model, "field 'tv_model' and method 'isClick'");
        target.tv_model = Utils.castView(view, R.id.tv_model, "field 'tv_model'", TextView.class);
        viewModel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        target.tv_top_line = Utils.findRequiredViewAsType(source, R.id.tv_top_line, "field 'tv_top_line'", TextView.class);
        // Same pattern as above. The field name mProductAddCart differs from the id
        // product_addCart, so renaming either side means updating both the id argument and the
        // description.
        view = Utils.findRequiredView(source, R.id.product_addCart, "field 'mProductAddCart' and method 'isClick'");
        target.mProductAddCart = Utils.castView(view, R.id.product_addCart, "field 'mProductAddCart'", TextView.class);
        viewAddCart = view;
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
        target.line1 = Utils.findRequiredViewAsType(source, android.support.v4.R.id.line1, "field 'line1'", TextView.class);
        target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", TextView.class);
        // The buy-now view reaches the same isClick handler as add-to-cart and the other clickable
        // views. Only the View argument tells the handler which button was pressed.
        view = Utils.findRequiredView(source, R.id.product_buyNow, "field 'product_buyNow' and method 'isClick'");
        target.product_buyNow = Utils.castView(view, R.id.product_buyNow, "field 'product_buyNow'", TextView.class);
        viewBuyNow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_com, "field 'll_com' and method 'isClick'");
        target.ll_com = Utils.castView(view, R.id.ll_com, "field 'll_com'", LinearLayout.class);
        viewCom = view;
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
        viewSelectModel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        target.tv_original_money = Utils.findRequiredViewAsType(source, R.id.tv_original_money, "field 'tv_original_money'", TextView.class);
        target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
        target.tv_level_text = Utils.findRequiredViewAsType(source, R.id.tv_level_text, "field 'tv_level_text'", TextView.class);
        target.tv_level_text_remark = Utils.findRequiredViewAsType(source, R.id.tv_level_text_remark, "field 'tv_level_text_remark'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.rl_price_level = Utils.findRequiredViewAsType(source, R.id.rl_price_level, "field 'rl_price_level'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_upgrade, "field 'tv_upgrade' and method 'isClick'");
        target.tv_upgrade = Utils.castView(view, R.id.tv_upgrade, "field 'tv_upgrade'", TextView.class);
        viewUpgrade = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        target.tv_member_price = Utils.findRequiredViewAsType(source, R.id.tv_member_price, "field 'tv_member_price'", TextView.class);
        // This view gets a listener but no typed field on the target, so only the description
        // names the isClick method. It is kept solely in viewShapLook, and the same applies to the
        // four bindings that follow.
        view = Utils.findRequiredView(source, R.id.tv_shap_look, "method 'isClick'");
        viewShapLook = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right_img, "method 'isClick'");
        viewRightImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right_1, "method 'isClick'");
        viewRight1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_contact, "method 'isClick'");
        viewContact = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        // This is the last listener set. Any clickable view added to the constructor also needs a
        // matching setOnClickListener(null) and null assignment in unbind(), or its listener will
        // keep the activity reachable.
        view = Utils.findRequiredView(source, R.id.ll_shop, "method 'isClick'");
        viewShop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
    }

    /**
     * CallSuper requires any subclass that overrides this method to call super.unbind(), otherwise
     * these fields and listeners are left in place.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local first so the field can be cleared immediately while the
        // remaining statements still reach the activity.
        GoodsShowActivity2_S target = this.target;
        // A second call finds target null and throws instead of failing later on the
        // already-cleared view fields, such as the setOnClickListener calls on null references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this before the rest of the teardown means a repeated unbind() always hits the
        // guard above, even if a later statement throws.
        this.target = null;

        // Nulls every view field the constructor assigned on the target. Code in the activity that
        // runs after unbind() will see null for these views.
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

        // Each listener is removed before its field is dropped, because the listener still holds
        // the activity even after the target fields are nulled.
        viewIntroduce.setOnClickListener(null);
        viewIntroduce = null;
        viewModel.setOnClickListener(null);
        viewModel = null;
        viewAddCart.setOnClickListener(null);
        viewAddCart = null;
        viewBuyNow.setOnClickListener(null);
        viewBuyNow = null;
        viewCom.setOnClickListener(null);
        viewCom = null;
        viewSelectModel.setOnClickListener(null);
        viewSelectModel = null;
        viewUpgrade.setOnClickListener(null);
        viewUpgrade = null;
        viewShapLook.setOnClickListener(null);
        viewShapLook = null;
        viewRightImg.setOnClickListener(null);
        viewRightImg = null;
        viewRight1.setOnClickListener(null);
        viewRight1 = null;
        viewContact.setOnClickListener(null);
        viewContact = null;
        // After this point the instance holds no view or activity references, and calling unbind()
        // again throws the IllegalStateException above.
        viewShop.setOnClickListener(null);
        viewShop = null;
    }
}

/*
 * Connects a goods-detail screen's layout to its activity: the constructor looks up each view by
 * resource id under a root view, stores it in a field of the target activity, and attaches click
 * listeners. All eight clickable views forward to the target's single isClick method, passing the
 * clicked view. The binding keeps the target and those eight clickable views in its own fields.
 * unbind must be called at most once after construction: it clears all 31 target fields and
 * detaches the listeners, and a second call throws.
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
 * Fields here are package-visible view slots on GoodsShowActivity, so the target must declare
 * every field this class writes, with a compatible type.
 */
public class GoodsShowActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, so null means the bindings are already cleared.
     */
    private GoodsShowActivity target;
    /**
     * These eight views are kept only so unbind can remove their listeners. Five of them
     * (tv_shap_look, tv_right_img, tv_right_1, ll_contact, ll_shop) have no field on the target,
     * so these references are the only handles to them.
     */
    private View viewProductAddCart;
    private View viewProductBuyNow;
    private View viewLlCom;
    private View viewTvShapLook;
    private View viewTvRightImg;
    private View viewTvRight1;
    private View viewLlContact;
    private View viewLlShop;

    /**
     * Each required lookup throws IllegalStateException if the id is absent from source, and the
     * quoted description appears in the message. A typed lookup also throws when the view has
     * another class. An exception midway leaves the fields already assigned on the target set,
     * because nothing is rolled back.
     */
    @UiThread
    public GoodsShowActivity_ViewBinding(final GoodsShowActivity target, View source) {
        this.target = target;
        // The field tabLayout is bound from the id tl, so renaming the field does not change which
        // view is found.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tabLayout'", TabLayout.class);
        target.tv_top_line=Utils.findRequiredViewAsType(source, R.id.tv_top_line, "field 'tv_top_line'", TextView.class);
        // The lookup and the cast are separate steps because this view needs both a typed field
        // and a listener; the untyped reference is what gets the listener and is kept for unbind.
        View view = Utils.findRequiredView(source, R.id.product_addCart, "field 'mProductAddCart' and method 'isClick'");
        target.mProductAddCart = Utils.castView(view, R.id.product_addCart, "field 'mProductAddCart'", TextView.class);
        viewProductAddCart = view;
        // ButterKnife's debouncing listener shares one enabled flag across every such listener and
        // re-enables it on a later main-thread message. A fast double tap, even across two
        // different buttons, therefore reaches isClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener captures the final target, which is why unbind must
                // detach it.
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
        // The field iv_person1 is bound from the id iv_person_1; the two names differ by an
        // underscore.
        target.iv_person1=Utils.findRequiredViewAsType(source, R.id.iv_person_1, "field 'iv_person1'", ImageView.class);
        target.tv_person_name=Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tv_person_name'", TextView.class);
        target.tv_person_name_1=Utils.findRequiredViewAsType(source, R.id.tv_person_name_1, "field 'tv_person_name_1'", TextView.class);
        target.tv_time=Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_time_1=Utils.findRequiredViewAsType(source, R.id.tv_time_1, "field 'tv_time_1'", TextView.class);
        target.tv_desc=Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.tv_desc_1=Utils.findRequiredViewAsType(source, R.id.tv_desc_1, "field 'tv_desc_1'", TextView.class);
        target.rl_com_1=Utils.findRequiredViewAsType(source, R.id.rl_com_1, "field 'rl_com_1'", RelativeLayout.class);
        // The id comes from the support library's R class rather than the app's, so the layout
        // must use that library id for this TextView.
        target.line1=Utils.findRequiredViewAsType(source, android.support.v4.R.id.line1, "field 'line1'", TextView.class);
        target.line2=Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.product_buyNow, "field 'product_buyNow' and method 'isClick'");
        target.product_buyNow = Utils.castView(view2, R.id.product_buyNow, "field 'product_buyNow'", TextView.class);
        viewProductBuyNow = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });


        // The local view is reused here and view2 is reused below. Each reference is copied into
        // its own field before it is reassigned, which keeps the handle needed for unbind.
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

        // From here on, views are bound only for clicks: the description names just the method,
        // and the target gets no field.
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


        // ll_contact and ll_shop are looked up only as plain Views, so any view type with these
        // ids works.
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
     * The method copies the target to a local and clears the field before touching any views. A
     * second call therefore sees null and throws instead of writing to a released activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        GoodsShowActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound field stops the activity from holding views of a layout that is being
        // torn down; every one of the 31 fields set in the constructor appears here.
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
        target.iv_shap_icon=null;
        target.tv_isshow=null;
        target.ll_akbi=null;
        target.tv_akbi=null;
        target.tv_remark=null;
        target.tv_repertoryCount=null;

        // Each view still holds an anonymous listener that references the activity, so setting the
        // listener to null removes that path back to the target. These fields are never null at
        // this point, because a finished constructor set all eight.
        viewProductAddCart.setOnClickListener(null);
        viewProductAddCart = null;
        viewProductBuyNow.setOnClickListener(null);
        viewProductBuyNow = null;
        viewLlCom.setOnClickListener(null);
        viewLlCom = null;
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

/*
 * Wires the views of MallPurchaseActivity2's layout into its fields and routes every click on the
 * selectable blocks, the radio buttons, the two check texts and the buy-now view to the activity's
 * single isClick method. The constructor looks up each view under the given source view, stores it
 * on the activity and keeps its own reference to every clickable view. unbind reverses this once:
 * it nulls the activity's view fields and detaches each stored listener. The constructor must run
 * before the activity reads any bound field, and unbind may run only once per binding.
 */
package com.obnevio.module.mall.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class MallPurchaseActivity2_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    private MallPurchaseActivity2 target;

    /**
     * Clickable views are kept here rather than read back from the activity, so unbind can still
     * detach their listeners after it has nulled the activity's fields.
     */
    private View cl2View;
    private View cl1View;
    private View cl3View;
    private View cl5View;
    private View ivS2View;
    private View ivS1View;
    private View ivS3View;
    private View ivS5View;
    private View tvCheckView;
    private View tvCheckTxtView;
    private View buyNowView;

    /**
     * Must run on the main thread. Each lookup throws an IllegalStateException naming the quoted
     * field or method if the id is absent from source, and the typed lookups also throw if the
     * view has another class. A layout lacking any of these ids therefore fails here, not later
     * with a null field.
     */
    @UiThread
    public MallPurchaseActivity2_ViewBinding(MallPurchaseActivity2 target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        View cl_2;
        // Looked up as a plain View first because this one view both fills mCl2 and receives a
        // listener. The quoted text only appears in the error message.
        cl_2 = Utils.findRequiredView(source, R.id.cl_2, "field 'mCl2' and method 'isClick'");
        target.mCl2 = Utils.castView(cl_2, R.id.cl_2, "field 'mCl2'", ConstraintLayout.class);
        cl2View = cl_2;
        // The debouncing listener ignores a repeat tap that arrives before it re-enables itself on
        // the main thread, so a fast double tap calls isClick once. The listener captures target
        // directly, which keeps the activity reachable until unbind removes it.
        cl_2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All clickable views share isClick, so the activity has to tell them apart by v's
                // id.
                target.isClick(v);
            }
        });
        View cl_1;
        cl_1 = Utils.findRequiredView(source, R.id.cl_1, "field 'mCl1' and method 'isClick'");
        target.mCl1 = Utils.castView(cl_1, R.id.cl_1, "field 'mCl1'", ConstraintLayout.class);
        cl1View = cl_1;
        cl_1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        View cl_3;
        cl_3 = Utils.findRequiredView(source, R.id.cl_3, "field 'mCl3' and method 'isClick'");
        target.mCl3 = Utils.castView(cl_3, R.id.cl_3, "field 'mCl3'", ConstraintLayout.class);
        cl3View = cl_3;
        cl_3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        View cl_5;
        cl_5 = Utils.findRequiredView(source, R.id.cl_5, "field 'mCl5' and method 'isClick'");
        target.mCl5 = Utils.castView(cl_5, R.id.cl_5, "field 'mCl5'", ConstraintLayout.class);
        cl5View = cl_5;
        cl_5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
        target.tv_akbi = Utils.findRequiredViewAsType(source, R.id.tv_akbi, "field 'tv_akbi'", TextView.class);
        View iv_s2;
        // The four radio buttons are bound the same way. This code never changes their checked
        // state.
        iv_s2 = Utils.findRequiredView(source, R.id.iv_s2, "field 'iv_s2' and method 'isClick'");
        target.iv_s2 = Utils.castView(iv_s2, R.id.iv_s2, "field 'iv_s2'", RadioButton.class);
        ivS2View = iv_s2;
        iv_s2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        View iv_s1;
        iv_s1 = Utils.findRequiredView(source, R.id.iv_s1, "field 'iv_s1' and method 'isClick'");
        target.iv_s1 = Utils.castView(iv_s1, R.id.iv_s1, "field 'iv_s1'", RadioButton.class);
        ivS1View = iv_s1;
        iv_s1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        View iv_s3;
        iv_s3 = Utils.findRequiredView(source, R.id.iv_s3, "field 'iv_s3' and method 'isClick'");
        target.iv_s3 = Utils.castView(iv_s3, R.id.iv_s3, "field 'iv_s3'", RadioButton.class);
        ivS3View = iv_s3;
        iv_s3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        View iv_s5;
        iv_s5 = Utils.findRequiredView(source, R.id.iv_s5, "field 'iv_s5' and method 'isClick'");
        target.iv_s5 = Utils.castView(iv_s5, R.id.iv_s5, "field 'iv_s5'", RadioButton.class);
        ivS5View = iv_s5;
        iv_s5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        target.ll_pay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
        View tv_check;
        tv_check = Utils.findRequiredView(source, R.id.tv_check, "field 'tv_check' and method 'isClick'");
        target.tv_check = Utils.castView(tv_check, R.id.tv_check, "field 'tv_check'", TextView.class);
        tvCheckView = tv_check;
        tv_check.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        View tv_check_txt;
        tv_check_txt = Utils.findRequiredView(source, R.id.tv_check_txt, "field 'tv_check_txt' and method 'isClick'");
        target.tv_check_txt = Utils.castView(tv_check_txt, R.id.tv_check_txt, "field 'tv_check_txt'", TextView.class);
        tvCheckTxtView = tv_check_txt;
        tv_check_txt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        target.tv_supMoney = Utils.findRequiredViewAsType(source, R.id.tv_supMoney, "field 'tv_supMoney'", TextView.class);
        View product_buyNow;
        // Nothing is assigned on the activity for this view. buyNowView is the only reference
        // kept, and it exists so unbind can detach the listener.
        product_buyNow = Utils.findRequiredView(source, R.id.product_buyNow, "method 'isClick'");
        buyNowView = product_buyNow;
        product_buyNow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
    }

    /**
     * Subclasses that override this must call it.
     */
    @Override
    @CallSuper
    public void unbind() {
        MallPurchaseActivity2 target = this.target;
        // A second call fails here instead of dereferencing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest of the teardown. If a later step throws, a retry is still
        // reported as already cleared.
        this.target = null;

        // After this the activity's view fields are null, so activity code that reads them after
        // unbinding gets a NullPointerException.
        target.tv_title = null;
        target.rv = null;
        target.mCl2 = null;
        target.mCl1 = null;
        target.mCl3 = null;
        target.mCl5 = null;
        target.tv_money = null;
        target.tv_freight = null;
        target.tv_akbi = null;
        target.iv_s2 = null;
        target.iv_s1 = null;
        target.iv_s3 = null;
        target.iv_s5 = null;
        target.ll_pay = null;
        target.tv_check = null;
        target.tv_check_txt = null;
        target.tv_supMoney = null;

        // Removing each listener drops the activity reference it captured. The stored views are
        // non-null here because the constructor either sets all of them or throws.
        cl2View.setOnClickListener(null);
        cl2View = null;
        cl1View.setOnClickListener(null);
        cl1View = null;
        cl3View.setOnClickListener(null);
        cl3View = null;
        cl5View.setOnClickListener(null);
        cl5View = null;
        ivS2View.setOnClickListener(null);
        ivS2View = null;
        ivS1View.setOnClickListener(null);
        ivS1View = null;
        ivS3View.setOnClickListener(null);
        ivS3View = null;
        ivS5View.setOnClickListener(null);
        ivS5View = null;
        tvCheckView.setOnClickListener(null);
        tvCheckView = null;
        tvCheckTxtView.setOnClickListener(null);
        tvCheckTxtView = null;
        buyNowView.setOnClickListener(null);
        buyNowView = null;
    }
}

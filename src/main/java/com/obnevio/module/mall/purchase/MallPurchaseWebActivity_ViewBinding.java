/*
 * Binds MallPurchaseWebActivity's views into its fields and routes taps on its three selectable
 * blocks, three radio buttons and buy-now view to the activity's isClick method. The constructor
 * does all lookups and listener setup in one pass over the source view, keeping a private
 * reference to each clickable view. unbind may be called once: it nulls the activity's fields,
 * then detaches each listener through those private references.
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

public class MallPurchaseWebActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. Its null state is the only guard against a
     * second unbind.
     */
    private MallPurchaseWebActivity target;

    /**
     * Private copies of the clickable views, needed because unbind nulls the activity's fields
     * before detaching listeners.
     */
    private View cl2View;
    private View cl1View;
    private View cl3View;
    private View ivS2View;
    private View ivS1View;
    private View ivS3View;
    private View buyNowView;

    /**
     * Must be called on the main thread. Any id missing from source, or a typed lookup that finds
     * another class, throws IllegalStateException carrying the quoted description, so layout
     * mismatches surface immediately.
     */
    @UiThread
    public MallPurchaseWebActivity_ViewBinding(MallPurchaseWebActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        View cl_2;
        cl_2 = Utils.findRequiredView(source, R.id.cl_2, "field 'mCl2' and method 'isClick'");
        target.mCl2 = Utils.castView(cl_2, R.id.cl_2, "field 'mCl2'", ConstraintLayout.class);
        cl2View = cl_2;
        // Taps are debounced until the listener re-enables itself on the main thread. The listener
        // captures target, so the activity stays referenced until unbind removes it.
        cl_2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // One handler serves every clickable view, so isClick must switch on v's id.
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
        // These views are display-only: no listener and no private copy.
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
        target.tv_akbi = Utils.findRequiredViewAsType(source, R.id.tv_akbi, "field 'tv_akbi'", TextView.class);
        View iv_s2;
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
        target.ll_pay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
        target.tv_supMoney = Utils.findRequiredViewAsType(source, R.id.tv_supMoney, "field 'tv_supMoney'", TextView.class);
        View product_buyNow;
        // No field on the activity receives this view. buyNowView is kept only so the listener can
        // be removed.
        product_buyNow = Utils.findRequiredView(source, R.id.product_buyNow, "method 'isClick'");
        buyNowView = product_buyNow;
        product_buyNow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MallPurchaseWebActivity target = this.target;
        // A repeated unbind throws here rather than failing on already-null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Afterwards the activity's bound fields are null, and reading them gives a
        // NullPointerException.
        target.tv_title = null;
        target.rv = null;
        target.mCl2 = null;
        target.mCl1 = null;
        target.mCl3 = null;
        target.tv_money = null;
        target.tv_freight = null;
        target.tv_akbi = null;
        target.iv_s2 = null;
        target.iv_s1 = null;
        target.iv_s3 = null;
        target.ll_pay = null;
        target.tv_supMoney = null;

        // Detaching each listener frees its captured reference to the activity. Every stored view
        // is non-null because the constructor assigns all of them or throws.
        cl2View.setOnClickListener(null);
        cl2View = null;
        cl1View.setOnClickListener(null);
        cl1View = null;
        cl3View.setOnClickListener(null);
        cl3View = null;
        ivS2View.setOnClickListener(null);
        ivS2View = null;
        ivS1View.setOnClickListener(null);
        ivS1View = null;
        ivS3View.setOnClickListener(null);
        ivS3View = null;
        buyNowView.setOnClickListener(null);
        buyNowView = null;
    }
}

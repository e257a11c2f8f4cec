/*
 * Binds GoodsActivity. The constructor resolves the tab layout, top-line text view and web view
 * fields from the source view, then gives five ids a debouncing click listener that forwards to
 * target.isClick. Each clicked view is also kept in a field, so unbind can null the target's
 * fields, detach every listener and refuse a second call.
 */
package com.obnevio.module.mall.detail.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnevio.shared.widget.NoScrollWebView;
import com.yiyanjia.dsdorg.R;

public class GoodsActivity_ViewBinding implements Unbinder {
    private GoodsActivity target;

    /**
     * Kept only so that unbind can remove this view's listener later.
     */
    private View rightImgView;
    private View right1View;
    private View buyNowView;
    private View contactView;
    private View shopView;

    @UiThread
    public GoodsActivity_ViewBinding(final GoodsActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description names the field in the error raised when the view is missing or
        // has the wrong type.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tabLayout'", TabLayout.class);
        target.tv_top_line = Utils.findRequiredViewAsType(source, R.id.tv_top_line, "field 'tv_top_line'", TextView.class);
        target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", NoScrollWebView.class);
        view = Utils.findRequiredView(source, R.id.tv_right_img, "method 'isClick'");
        rightImgView = view;
        // The debouncing listener drops a repeated click arriving right after the previous one. It
        // passes the view on, so isClick can dispatch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right_1, "method 'isClick'");
        right1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.product_buyNow, "method 'isClick'");
        buyNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_contact, "method 'isClick'");
        contactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shop, "method 'isClick'");
        shopView = view;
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
        GoodsActivity target = this.target;
        // A second unbind fails fast, because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.tv_top_line = null;
        target.wv = null;

        // Removing each listener stops the views from holding the activity through the forwarding
        // callbacks.
        rightImgView.setOnClickListener(null);
        rightImgView = null;
        right1View.setOnClickListener(null);
        right1View = null;
        buyNowView.setOnClickListener(null);
        buyNowView = null;
        contactView.setOnClickListener(null);
        contactView = null;
        shopView.setOnClickListener(null);
        shopView = null;
    }
}

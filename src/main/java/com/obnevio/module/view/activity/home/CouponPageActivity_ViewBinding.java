/*
 * Binds six views of CouponPageActivity from a source view and sends clicks on the right-hand
 * title button to its isClick method through a debouncing listener. unbind nulls those fields and
 * detaches that listener. It may run only once; after the target is cleared, a second call throws.
 */
package com.obnevio.module.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class CouponPageActivity_ViewBinding implements Unbinder {
    private CouponPageActivity target;

    /**
     * Kept only so that unbind can remove its click listener.
     */
    private View llRightImgView;

    @UiThread
    public CouponPageActivity_ViewBinding(CouponPageActivity target, View source) {
        this.target = target;

        target.my_sliding_tabs = Utils.findRequiredViewAsType(source, R.id.my_sliding_tabs, "field 'my_sliding_tabs'", TabLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.my_viewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'my_viewpager'", ViewPager.class);
        View view;
        // Looked up untyped so the same view can be cast into ll_right_img and also given the
        // listener. If the view is missing, the error names both the field and isClick.
        view = Utils.findRequiredView(source, R.id.ll_right_img, "field 'll_right_img' and method 'isClick'");
        target.ll_right_img = Utils.castView(view, R.id.ll_right_img, "field 'll_right_img'", LinearLayout.class);
        llRightImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.isClick(p0);
            }
        });
        // The field tv_right is filled from the id tv_right_img, so a change to either name has to
        // be matched here.
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right_img, "field 'tv_right'", TextView.class);
        target.et_select = Utils.findRequiredViewAsType(source, R.id.et_select, "field 'et_select'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponPageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.my_sliding_tabs = null;
        target.tv_title = null;
        target.my_viewpager = null;
        target.ll_right_img = null;
        target.tv_right = null;
        target.et_select = null;

        // Detaching the listener stops a late click from reaching the unbound activity.
        llRightImgView.setOnClickListener(null);
        llRightImgView = null;
    }
}

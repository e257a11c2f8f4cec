/*
 * Binds six views of CouponIndexActivity from a source view and routes clicks on the search text
 * and on the right-hand title button to the activity's isClick method. The two clickable views are
 * also kept in this binder, so unbind can detach their listeners after nulling the activity's
 * fields. unbind works once; the cleared target makes a second call throw.
 */
package com.obnevio.module.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class CouponIndexActivity_ViewBinding implements Unbinder {
    private CouponIndexActivity target;

    /**
     * Held only so that unbind can remove the click listeners.
     */
    private View searchTvView;
    private View llRightImgView;

    @UiThread
    public CouponIndexActivity_ViewBinding(CouponIndexActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'editText'", EditText.class);
        View view;
        // Found untyped first, so the same view can be cast into the field and also given a
        // listener. If the view is missing, the error names both the field and isClick.
        view = Utils.findRequiredView(source, R.id.searchTv, "field 'searchTv' and method 'isClick'");
        target.searchTv = Utils.castView(view, R.id.searchTv, "field 'searchTv'", TextView.class);
        searchTvView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks, then forwards the view to
        // isClick, which switches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.isClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_right_img, "field 'll_right_img' and method 'isClick'");
        target.ll_right_img = Utils.castView(view, R.id.ll_right_img, "field 'll_right_img'", LinearLayout.class);
        llRightImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.isClick(p0);
            }
        });
        target.tv_right_img = Utils.findRequiredViewAsType(source, R.id.tv_right_img, "field 'tv_right_img'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponIndexActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.rv = null;
        target.editText = null;
        target.searchTv = null;
        target.ll_right_img = null;
        target.tv_right_img = null;

        // Removing the listeners stops them from calling into the activity after it is unbound.
        searchTvView.setOnClickListener(null);
        searchTvView = null;
        llRightImgView.setOnClickListener(null);
        llRightImgView = null;
    }
}

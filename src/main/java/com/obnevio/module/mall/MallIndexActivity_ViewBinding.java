/*
 * Butter Knife binding for MallIndexActivity. The constructor looks up the tab strip, pager,
 * title, search field and right icon in source by id and sends clicks on ll_right_img to isClick.
 * unbind nulls those fields and removes the listener. The findRequired and castView helpers throw
 * when a view is missing or has the wrong type, and the description strings name the offending
 * field in that error. unbind may run only once, because a second call finds target already null
 * and throws IllegalStateException.
 */
package com.obnevio.module.mall;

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

public class MallIndexActivity_ViewBinding implements Unbinder {

    private MallIndexActivity target;
    /**
     * Kept only so unbind can detach the click listener installed in the constructor.
     */
    private View rightImgView;

    @UiThread
    public MallIndexActivity_ViewBinding(final MallIndexActivity target, View source) {
        this.target = target;

        target.my_sliding_tabs = Utils.findRequiredViewAsType(source, R.id.my_sliding_tabs, "field 'my_sliding_tabs'", TabLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.my_viewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'my_viewpager'", ViewPager.class);
        target.et_select = Utils.findRequiredViewAsType(source, R.id.et_select, "field 'et_select'", EditText.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right_img, "field 'tv_right'", TextView.class);

        // Found once and reused, since the same view backs both the field and the click handler.
        rightImgView = Utils.findRequiredView(source, R.id.ll_right_img, "field 'll_right_img' and method 'isClick'");
        target.ll_right_img = Utils.castView(rightImgView, R.id.ll_right_img, "field 'll_right_img'", LinearLayout.class);
        // Clicks that arrive before the previous one has been handled are dropped, so a rapid
        // double tap reaches isClick once.
        rightImgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        MallIndexActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any repeated unbind fail at the check above instead of
        // touching cleared fields.
        this.target = null;

        target.my_sliding_tabs = null;
        target.tv_title = null;
        target.my_viewpager = null;
        target.et_select = null;
        target.tv_right = null;
        target.ll_right_img = null;

        // The anonymous listener holds target, so removing it lets the activity be released along
        // with the view.
        rightImgView.setOnClickListener(null);
        rightImgView = null;

    }
}

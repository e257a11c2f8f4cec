/*
 * Butter Knife binding for MallActivity. The constructor looks up each bound view in source by id
 * and routes clicks on ll_right_img to isClick, and unbind reverses both. The findRequired and
 * castView helpers throw when a view is missing or has the wrong type, and the description strings
 * name the field in that error. unbind works once; a second call throws IllegalStateException
 * because target has already been cleared.
 */
package com.obnevio.module.mall;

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

public class MallActivity_ViewBinding implements Unbinder {

    private MallActivity target;
    /**
     * Kept so unbind can remove the click listener it set here.
     */
    private View rightImgView;

    @UiThread
    public MallActivity_ViewBinding(final MallActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.et_select = Utils.findRequiredViewAsType(source, R.id.et_select, "field 'et_select'", EditText.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right_img, "field 'tv_right'", TextView.class);

        // Looked up once and used both for the ll_right_img field and for the click listener.
        rightImgView = Utils.findRequiredView(source, R.id.ll_right_img, "field 'll_right_img' and method 'isClick'");
        target.ll_right_img = Utils.castView(rightImgView, R.id.ll_right_img, "field 'll_right_img'", LinearLayout.class);
        // DebouncingOnClickListener ignores further clicks until the first one has been handled,
        // so a quick double tap calls isClick once.
        rightImgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });

        target.lv_menu = Utils.findRequiredViewAsType(source, R.id.lv_menu, "field 'lv_menu'", RecyclerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        MallActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled so that any later unbind fails at the check above.
        this.target = null;

        target.tv_title = null;
        target.et_select = null;
        target.tv_right = null;
        target.ll_right_img = null;
        target.lv_menu = null;

        // The listener captures target, so it is removed along with the view reference.
        rightImgView.setOnClickListener(null);
        rightImgView = null;

    }
}

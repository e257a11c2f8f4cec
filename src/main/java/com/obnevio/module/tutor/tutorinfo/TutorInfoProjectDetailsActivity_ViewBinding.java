/*
 * Connects TutorInfoProjectDetailsActivity's fields to views found in a source view hierarchy, and
 * routes back and more taps to its isClick method. The constructor looks up each required view by
 * id and assigns it, cast to the field's type. It wraps both clickable views in debouncing
 * listeners. unbind reverses all of this: it clears the fields, detaches the listeners and drops
 * the target. A second call to unbind throws.
 */
package com.obnevio.module.tutor.tutorinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.obnevio.shared.widget.imageviewall.RatioImageView;
import com.yiyanjia.dsdorg.R;

public class TutorInfoProjectDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a repeated call.
     */
    private TutorInfoProjectDetailsActivity target;
    /**
     * Kept so unbind can remove the click listener it attached.
     */
    private View ivMoreView;
    private View ivBackView;

    @UiThread
    public TutorInfoProjectDetailsActivity_ViewBinding(final TutorInfoProjectDetailsActivity target, View source) {
        this.target = target;
        target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", RatioImageView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.tv_original = Utils.findRequiredViewAsType(source, R.id.tv_original, "field 'tv_original'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
        target.tv_gx = Utils.findRequiredViewAsType(source, R.id.tv_gx, "field 'tv_gx'", TextView.class);
        target.tv_bw = Utils.findRequiredViewAsType(source, R.id.tv_bw, "field 'tv_bw'", TextView.class);
        target.tv_lc = Utils.findRequiredViewAsType(source, R.id.tv_lc, "field 'tv_lc'", TextView.class);
        target.tv_useProduct = Utils.findRequiredViewAsType(source, R.id.tv_useProduct, "field 'tv_useProduct'", TextView.class);
        target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
        target.tv_times = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tv_times'", TextView.class);
        target.rl_scale_image = Utils.findRequiredViewAsType(source, R.id.rl_scale_image, "field 'rl_scale_image'", RelativeLayout.class);
        // iv_more is both a bound field and a click source, so it is looked up once, then cast and
        // wired. Utils.findRequiredView throws if the id is absent.
        ivMoreView = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'isClick'");
        target.iv_more = Utils.castView(ivMoreView, R.id.iv_more, "field 'iv_more'", ImageView.class);
        // DebouncingOnClickListener ignores repeat taps that arrive in quick succession before
        // passing the view to isClick.
        ivMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.isClick(view);
            }
        });
        target.subsampling_scale_image_view = Utils.findRequiredViewAsType(source, R.id.subsampling_scale_image_view, "field 'subsampling_scale_image_view'", SubsamplingScaleImageView.class);
        // iv_back has no field; it is looked up only to attach the click handler.
        ivBackView = Utils.findRequiredView(source, R.id.iv_back, "method 'isClick'");
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.isClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TutorInfoProjectDetailsActivity target = this.target;
        // Taken into a local so the null check and the clearing below work on one reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_top = null;
        target.tv_desc = null;
        target.tv_original = null;
        target.tv_price = null;
        target.tv_addr = null;
        target.tv_gx = null;
        target.tv_bw = null;
        target.tv_lc = null;
        target.tv_useProduct = null;
        target.tv_duration = null;
        target.tv_times = null;
        target.rl_scale_image = null;
        target.iv_more = null;
        target.subsampling_scale_image_view = null;

        // The listeners are detached before the references are dropped, so the views no longer
        // call into the activity.
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;

        this.target = null;
    }
}

/*
 * Connects BirthdayActivity's annotated fields and its isClick handler to views found in source.
 * The constructor assigns each field and fails with an exception if a required id is missing. It
 * also attaches debounced click listeners to ll_right_img, tv_clean and searchTv and keeps those
 * three views in private fields. unbind must run at most once: it clears the target's fields and
 * removes the listeners, and a second call throws IllegalStateException.
 */
package com.obnevio.module.newwork.birthday;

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

public class BirthdayActivity_ViewBinding implements Unbinder {
    private BirthdayActivity target;

    @UiThread
    public BirthdayActivity_ViewBinding(BirthdayActivity target, View source) {
        this.target = target;

        target.tv_right_img = Utils.findRequiredViewAsType(source, R.id.tv_right_img, "field 'tv_right_img'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // This view is both a field and a click source, so it is found once, then cast, and also
        // remembered for unbind.
        View view = Utils.findRequiredView(source, R.id.ll_right_img, "field 'll_right_img' and method 'isClick'");
        target.ll_right_img = Utils.castView(view, R.id.ll_right_img, "field 'll_right_img'", LinearLayout.class);
        llRightImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_clean, "field 'tv_clean' and method 'isClick'");
        target.tv_clean = Utils.castView(view, R.id.tv_clean, "field 'tv_clean'", TextView.class);
        tvCleanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        // searchTv has only a click handler and no field on the target, so this private field is
        // the only reference kept to it.
        view = Utils.findRequiredView(source, R.id.searchTv, "method 'isClick'");
        searchTvView = view;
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
        BirthdayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later call fail the check above.
        this.target = null;

        target.tv_right_img = null;
        target.tv_title = null;
        target.ll_right_img = null;
        target.rv = null;
        target.searchEt = null;
        target.tv_clean = null;

        // Removing the listeners drops their reference to the target, so these views no longer
        // keep the activity reachable.
        llRightImgView.setOnClickListener(null);
        llRightImgView = null;
        tvCleanView.setOnClickListener(null);
        tvCleanView = null;
        searchTvView.setOnClickListener(null);
        searchTvView = null;
    }

    private View llRightImgView;
    private View tvCleanView;
    private View searchTvView;
}

/*
 * Connects CommChangeDialog's three text views to isClick. The constructor looks each view up in
 * source, failing if it is absent, and attaches a debouncing listener that passes the clicked view
 * on. unbind removes the listeners and drops all references. Once cleared, a second unbind throws.
 */
package com.obnevio.shared.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class CommChangeDialog_ViewBinding implements Unbinder {
    private CommChangeDialog target;

    private View changeNameView;
    private View changePhotoView;
    private View cancelView;

    @UiThread
    public CommChangeDialog_ViewBinding(CommChangeDialog target, View source) {
        this.target = target;


        // findRequiredView throws an IllegalStateException naming this description when the id is
        // not found under source.
        changeNameView = Utils.findRequiredView(source, R.id.tv_change_name, "method 'isClick'");
        // ButterKnife's debouncing listener ignores further clicks on debounced views until its
        // re-enable post runs on the main thread, so a double tap calls isClick once.
        changeNameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // This uses the constructor parameter rather than the field, so clearing the field
                // in unbind does not affect it. unbind removes the listener instead.
                target.isClick(clicked);
            }
        });

        changePhotoView = Utils.findRequiredView(source, R.id.tv_change_photo, "method 'isClick'");
        changePhotoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.isClick(clicked);
            }
        });

        cancelView = Utils.findRequiredView(source, R.id.tv_cancle, "method 'isClick'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.isClick(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target first makes any later unbind call hit the exception above.
        this.target = null;

        changeNameView.setOnClickListener(null);
        changeNameView = null;

        changePhotoView.setOnClickListener(null);
        changePhotoView = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}

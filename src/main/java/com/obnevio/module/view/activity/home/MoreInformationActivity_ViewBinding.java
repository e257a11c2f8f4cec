/*
 * Binds MoreInformationActivity's message icon, title, list and scroll view from its layout, and
 * wires the icon's clicks to onViewClicked. Every lookup is required, so a layout missing any id
 * fails during binding. unbind nulls the four fields and detaches the listener. It can be called
 * only once.
 */
package com.obnevio.module.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class MoreInformationActivity_ViewBinding implements Unbinder {
    private MoreInformationActivity target;

    /**
     * Kept so unbind can still detach the icon's listener after target.mIvMessage is nulled.
     */
    private View viewIvMessage;

    @UiThread
    public MoreInformationActivity_ViewBinding(final MoreInformationActivity target, View source) {
        this.target = target;

        View view;
        // The icon is first found as View for the listener and then cast to ImageView for the
        // field; a type mismatch throws with the quoted description.
        view = Utils.findRequiredView(source, R.id.iv_message, "field 'mIvMessage' and method 'onViewClicked'");
        target.mIvMessage = Utils.castView(view, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
        viewIvMessage = view;
        // Debouncing drops clicks that come right after another, so a double tap calls finish only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining three views have no click handler and are found and cast in one call each.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.sl_root, "field 'mNestedScrollView'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreInformationActivity target = this.target;
        // A second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvMessage = null;
        target.tv_title = null;
        target.rv = null;
        target.mNestedScrollView = null;

        // Removes the listener so it stops referring to the activity.
        viewIvMessage.setOnClickListener(null);
        viewIvMessage = null;
    }
}

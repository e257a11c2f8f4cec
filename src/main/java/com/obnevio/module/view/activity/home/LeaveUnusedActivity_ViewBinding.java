/*
 * Connects LeaveUnusedActivity to its layout: the message icon is bound to mIvMessage and wired to
 * onViewClicked, and the title to mTvTitle. unbind clears both and detaches the click listener.
 */
package com.obnevio.module.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class LeaveUnusedActivity_ViewBinding implements Unbinder {
    private LeaveUnusedActivity target;

    /**
     * Separate reference to the clickable view, so unbind can remove its listener after nulling
     * the activity's field.
     */
    private View viewIvMessage;

    @UiThread
    public LeaveUnusedActivity_ViewBinding(final LeaveUnusedActivity target, View source) {
        this.target = target;

        View view;
        // The single view serves both a field and a click method, so it is found as View, cast for
        // the field, then given the listener.
        view = Utils.findRequiredView(source, R.id.iv_message, "field 'mIvMessage' and method 'onViewClicked'");
        target.mIvMessage = Utils.castView(view, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
        viewIvMessage = view;
        // Debounced: clicks that follow too closely are dropped, so a double tap finishes the
        // activity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LeaveUnusedActivity target = this.target;
        // Throws when the binding was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvMessage = null;
        target.mTvTitle = null;

        // Removing the listener releases the listener's hold on the activity.
        viewIvMessage.setOnClickListener(null);
        viewIvMessage = null;
    }
}

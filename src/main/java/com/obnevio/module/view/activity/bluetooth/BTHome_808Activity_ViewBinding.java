/*
 * Connects the Bluetooth home screen's views to its fields and routes taps on the start row to its
 * click handler, then undoes both on unbind. The constructor must run once after the layout is
 * set, and unbind may be called at most once, since a second call throws.
 */
package com.obnevio.module.view.activity.bluetooth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class BTHome_808Activity_ViewBinding implements Unbinder {
    private BTHome_808Activity target;

    /**
     * Kept so unbind can remove the listener it set on the start row.
     */
    private View rlStartView;

    @UiThread
    public BTHome_808Activity_ViewBinding(final BTHome_808Activity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_bt_state = Utils.findRequiredViewAsType(source, R.id.tv_bt_state, "field 'tv_bt_state'", TextView.class);
        target.tv_bt_open = Utils.findRequiredViewAsType(source, R.id.tv_bt_open, "field 'tv_bt_open'", TextView.class);
        target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
        // The start row is looked up only to attach its click listener and is not stored on the
        // activity.
        view = Utils.findRequiredView(source, R.id.rl_start, "method 'onViewClicked'");
        rlStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BTHome_808Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a repeated unbind hits the check above.
        this.target = null;

        target.tv_title = null;
        target.tv_bt_state = null;
        target.tv_bt_open = null;
        target.tv_start = null;

        rlStartView.setOnClickListener(null);
        rlStartView = null;
    }
}

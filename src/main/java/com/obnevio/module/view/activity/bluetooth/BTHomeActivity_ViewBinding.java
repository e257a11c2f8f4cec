/*
 * Connects BTHomeActivity to its inflated layout: the constructor stores eight views, one of them
 * a SeekBar, in the activity's fields and gives seven views a debouncing click listener that
 * forwards to the activity's onViewClicked. Three views, tv_bt_open, tv_open and tv_start, are
 * both fields and click sources; the height and energy buttons are click sources only. unbind
 * nulls the fields, detaches every listener and throws if called a second time.
 */
package com.obnevio.module.view.activity.bluetooth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class BTHomeActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; unbind relies on this to reject a repeated call.
     */
    private BTHomeActivity target;

    /**
     * These seven views are the click sources, kept only so unbind can remove the listeners
     * installed on them.
     */
    private View btOpenView;

    private View openView;

    private View startView;

    private View highAddView;

    private View highSubView;

    private View energyAddView;

    private View energySubView;

    @UiThread
    public BTHomeActivity_ViewBinding(BTHomeActivity target, View view) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        // Lookup throws if seek_bar_eneray is absent from the layout or is not a SeekBar, so the
        // layout must provide it under that id.
        target.seek_bar_eneray = Utils.findRequiredViewAsType(view, R.id.seek_bar_eneray, "field 'seek_bar_eneray'", SeekBar.class);

        target.tv_bt_title = Utils.findRequiredViewAsType(view, R.id.tv_bt_title, "field 'tv_bt_title'", TextView.class);
        target.tv_bt_state = Utils.findRequiredViewAsType(view, R.id.tv_bt_state, "field 'tv_bt_state'", TextView.class);

        // One lookup feeds both the activity field and the click listener; castView checks the
        // TextView type only for the field.
        View btOpenTv = Utils.findRequiredView(view, R.id.tv_bt_open, "field 'tv_bt_open' and method 'onViewClicked'");
        target.tv_bt_open = Utils.castView(btOpenTv, R.id.tv_bt_open, "field 'tv_bt_open'", TextView.class);
        this.btOpenView = btOpenTv;

        // Clicks arriving in quick succession are debounced, and all seven listeners share
        // onViewClicked, which must distinguish views by the View argument.
        btOpenTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.tv_cur_temp = Utils.findRequiredViewAsType(view, R.id.tv_cur_temp, "field 'tv_cur_temp'", TextView.class);

        // Same pattern as tv_bt_open: found once, cast for the field, kept for the listener.
        View openTv = Utils.findRequiredView(view, R.id.tv_open, "field 'tv_open' and method 'onViewClicked'");
        target.tv_open = Utils.castView(openTv, R.id.tv_open, "field 'tv_open'", TextView.class);
        this.openView = openTv;

        openTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View startTv = Utils.findRequiredView(view, R.id.tv_start, "field 'tv_start' and method 'onViewClicked'");
        target.tv_start = Utils.castView(startTv, R.id.tv_start, "field 'tv_start'", TextView.class);
        this.startView = startTv;

        startTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // The height buttons are not activity fields, so view2 is reused for each lookup and only
        // this binding holds the reference.
        View view2 = Utils.findRequiredView(view, R.id.tv_hight_add, "method 'onViewClicked'");
        this.highAddView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view2 = Utils.findRequiredView(view, R.id.tv_hight_sub, "method 'onViewClicked'");
        this.highSubView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view2 = Utils.findRequiredView(view, R.id.tv_energy_add, "method 'onViewClicked'");
        this.energyAddView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // The last click source; the constructor ends with all seven listener views recorded in
        // this binding's fields.
        view2 = Utils.findRequiredView(view, R.id.tv_energy_sub, "method 'onViewClicked'");
        this.energySubView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BTHomeActivity view = this.target;
        if (view == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so any later unbind call throws at the check above.
        this.target = null;

        // Only the eight fields the constructor assigned are nulled; the height and energy buttons
        // never reached the activity.
        view.tv_title = null;
        view.seek_bar_eneray = null;
        view.tv_bt_title = null;
        view.tv_bt_state = null;
        view.tv_bt_open = null;
        view.tv_cur_temp = null;
        view.tv_open = null;
        view.tv_start = null;

        // Detaching each listener releases the anonymous listener, which captured the activity,
        // before the view reference is dropped.
        this.btOpenView.setOnClickListener(null);
        this.btOpenView = null;

        this.openView.setOnClickListener(null);
        this.openView = null;

        this.startView.setOnClickListener(null);
        this.startView = null;

        this.highAddView.setOnClickListener(null);
        this.highAddView = null;

        this.highSubView.setOnClickListener(null);
        this.highSubView = null;

        this.energyAddView.setOnClickListener(null);
        this.energyAddView = null;

        this.energySubView.setOnClickListener(null);
        this.energySubView = null;

    }
}

/*
 * Connects BTHomeActivity_S to its inflated layout: the constructor looks up each required view,
 * stores eleven of them in the activity's fields and gives five views a debouncing click listener
 * that forwards to the activity's onViewClicked. Those five clickable views are also kept here so
 * unbind can detach their listeners. unbind nulls the activity's fields and the listeners and may
 * run only once; a second call throws.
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

public class BTHomeActivity_S_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a repeated unbind is detected.
     */
    private BTHomeActivity_S target;

    /**
     * Each of these five holds a view whose click listener this class installed, so unbind can
     * remove it; tv_bt_open is the only one also exposed as an activity field.
     */
    private View btOpenView;

    private View rlStartView;

    private View rlOpenView;

    private View energyAddView;

    private View energySubView;

    @UiThread
    public BTHomeActivity_S_ViewBinding(BTHomeActivity_S target, View view) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not a TextView;
        // the quoted text names the field in that error.
        target.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_bt_state = Utils.findRequiredViewAsType(view, R.id.tv_bt_state, "field 'tv_bt_state'", TextView.class);

        // Found once as a plain View because it serves both as a field and as a click source;
        // castView then checks it is a TextView for the field.
        View btOpenTv = Utils.findRequiredView(view, R.id.tv_bt_open, "field 'tv_bt_open' and method 'onViewClicked'");
        target.tv_bt_open = Utils.castView(btOpenTv, R.id.tv_bt_open, "field 'tv_bt_open'", TextView.class);

        this.btOpenView = btOpenTv;

        // Every listener calls the same onViewClicked, so that method must tell the views apart by
        // the View it is passed.
        btOpenTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.tv_cur_temp = Utils.findRequiredViewAsType(view, R.id.tv_cur_temp, "field 'tv_cur_temp'", TextView.class);
        target.tv_open = Utils.findRequiredViewAsType(view, R.id.tv_open, "field 'tv_open'", TextView.class);
        target.tv_start = Utils.findRequiredViewAsType(view, R.id.tv_start, "field 'tv_start'", TextView.class);

        // The height views are only stored as fields here; unlike the energy views, they get no
        // click listener.
        target.tv_hight_sub = Utils.findRequiredViewAsType(view, R.id.tv_hight_sub, "field 'tv_hight_sub'", TextView.class);
        target.tv_hight_add = Utils.findRequiredViewAsType(view, R.id.tv_hight_add, "field 'tv_hight_add'", TextView.class);

        target.tv_still_time = Utils.findRequiredViewAsType(view, R.id.tv_still_time, "field 'tv_still_time'", TextView.class);
        target.tv_total = Utils.findRequiredViewAsType(view, R.id.tv_total, "field 'tv_total'", TextView.class);

        target.tv_light_used = Utils.findRequiredViewAsType(view, R.id.tv_light_used, "field 'tv_light_used'", TextView.class);

        // The remaining click sources are not activity fields, so view2 is reused for each and
        // only this binding keeps the reference.
        View view2 = Utils.findRequiredView(view, R.id.rl_start, "method 'onViewClicked'");
        this.rlStartView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view2 = Utils.findRequiredView(view, R.id.rl_open, "method 'onViewClicked'");
        this.rlOpenView = view2;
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
        BTHomeActivity_S view = this.target;
        if (view == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so any later unbind call throws at the check above.
        this.target = null;

        view.tv_title = null;
        view.tv_bt_state = null;
        view.tv_bt_open = null;
        view.tv_cur_temp = null;
        view.tv_open = null;
        view.tv_start = null;

        view.tv_hight_sub = null;
        view.tv_hight_add = null;

        view.tv_still_time = null;
        view.tv_total = null;

        view.tv_light_used = null;

        // Removing the listener drops the anonymous listener, which captured the activity, from
        // the view.
        this.btOpenView.setOnClickListener(null);
        this.btOpenView = null;

        this.rlStartView.setOnClickListener(null);
        this.rlStartView = null;

        this.rlOpenView.setOnClickListener(null);
        this.rlOpenView = null;

        this.energyAddView.setOnClickListener(null);
        this.energyAddView = null;

        this.energySubView.setOnClickListener(null);
        this.energySubView = null;

    }
}

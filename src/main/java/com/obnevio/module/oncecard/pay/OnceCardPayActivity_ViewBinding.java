/*
 * Connects OnceCardPayActivity's views and click handling to a given root view, and later
 * disconnects them. The constructor looks up each required view by id and assigns the five
 * TextView fields on the target. It keeps the five clickable views so their listeners can be
 * removed again, and routes every click to target.isClick through a DebouncingOnClickListener.
 * unbind clears both fields and listeners and may be called only once per instance.
 */
package com.obnevio.module.oncecard.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class OnceCardPayActivity_ViewBinding implements Unbinder {
    private OnceCardPayActivity target;

    private View rl3View;
    private View rl2View;
    private View selectView;
    private View payView;
    private View rl1View;

    @UiThread
    public OnceCardPayActivity_ViewBinding(final OnceCardPayActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_check_1 = Utils.findRequiredViewAsType(source, R.id.tv_check_1, "field 'tv_check_1'", TextView.class);
        target.tv_check_2 = Utils.findRequiredViewAsType(source, R.id.tv_check_2, "field 'tv_check_2'", TextView.class);
        // tv_select is both a field and a click target, so one lookup serves the cast into the
        // field and the listener.
        view = Utils.findRequiredView(source, R.id.tv_select, "field 'tv_select' and method 'isClick'");
        target.tv_select = Utils.castView(view, R.id.tv_select, "field 'tv_select'", TextView.class);
        selectView = view;
        // The debouncing listener lets a burst of quick taps reach isClick once instead of once
        // per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        // rl_1 has no field of its own; only the view reference is kept, so its listener can be
        // cleared in unbind.
        view = Utils.findRequiredView(source, R.id.rl_1, "method 'isClick'");
        rl1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_2, "method 'isClick'");
        rl2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay, "method 'isClick'");
        payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_3, "method 'isClick'");
        rl3View = view;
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
        // target becomes null after the first unbind, so a second call throws instead of clearing
        // twice.
        OnceCardPayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_price = null;
        target.tv_check_1 = null;
        target.tv_check_2 = null;
        target.tv_select = null;

        // Removing each listener drops the views' references to the activity through the anonymous
        // click handlers.
        selectView.setOnClickListener(null);
        selectView = null;
        rl1View.setOnClickListener(null);
        rl1View = null;
        rl2View.setOnClickListener(null);
        rl2View = null;
        payView.setOnClickListener(null);
        payView = null;
        rl3View.setOnClickListener(null);
        rl3View = null;
    }
}

/*
 * Binds MyReportActivity's WebView and title into its fields and wires the back and share views to
 * onViewClicked. Neither clickable view has a field in the activity, so each is kept here for
 * unbind. unbind clears the fields and listeners and throws if called again.
 */
package com.obnevio.module.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class MyReportActivity_ViewBinding implements Unbinder {
    private MyReportActivity target;

    /**
     * The activity stores no reference to these two views, so these fields are the only way unbind
     * can remove their listeners.
     */
    private View viewIvBack;
    private View viewTvRightShare;

    @UiThread
    public MyReportActivity_ViewBinding(final MyReportActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups: a missing id or wrong view type throws with the quoted field
        // description.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        // Debounced: clicks arriving in quick succession call onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The share view uses the same onViewClicked, which gets the view and switches on its id.
        view = Utils.findRequiredView(source, R.id.tv_right_share, "method 'onViewClicked'");
        viewTvRightShare = view;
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
        MyReportActivity target = this.target;
        // Throws when unbind was already called.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.mTvTitle = null;

        // Listeners are removed so the views no longer hold the activity through them.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvRightShare.setOnClickListener(null);
        viewTvRightShare = null;
    }
}

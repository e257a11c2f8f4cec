/*
 * Fills WebActivity_4's web view and title fields. It sends taps on the back and share buttons to
 * the single onViewClicked(View), which tells them apart by id. Every lookup is required and
 * throws if the layout lacks the id. unbind clears both fields and both listeners, and a second
 * call throws.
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

public class WebActivity_4_ViewBinding implements Unbinder {
    private WebActivity_4 target;

    /**
     * Both click views are held only so unbind can remove their listeners; the activity has no
     * fields for them.
     */
    private View ivBackView;
    private View tvRightShareView;

    @UiThread
    public WebActivity_4_ViewBinding(final WebActivity_4 target, View source) {
        this.target = target;

        View view;
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passing the tapped view lets onViewClicked switch on its id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right_share, "method 'onViewClicked'");
        tvRightShareView = view;
        // Same handler as the back button, so adding a case in onViewClicked is all a new button
        // needs there.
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
        WebActivity_4 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw instead of reaching views that were
        // already released.
        this.target = null;

        target.mWebView = null;
        target.mTvTitle = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvRightShareView.setOnClickListener(null);
        tvRightShareView = null;
    }
}

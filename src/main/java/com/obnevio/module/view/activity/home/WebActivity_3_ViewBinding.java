/*
 * Fills WebActivity_3's web view, back button and title fields from the given root view, and sends
 * taps on the back button to its no-argument onViewClicked. Fields are set only once the
 * constructor has run. unbind reverses this exactly once: it clears the fields and the listener,
 * and a second call throws.
 */
package com.obnevio.module.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class WebActivity_3_ViewBinding implements Unbinder {
    private WebActivity_3 target;

    /**
     * Kept only so unbind can detach the click listener from the back button.
     */
    private View ivBackView;

    @UiThread
    public WebActivity_3_ViewBinding(final WebActivity_3 target, View source) {
        this.target = target;

        View view;
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
        // Required lookup that throws if the layout lacks iv_back; the same view becomes both the
        // mIvBack field and the click target.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener drops a tap that arrives before the previous one has been
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebActivity_3 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind reach the exception above
        // instead of touching released views.
        this.target = null;

        target.mWebView = null;
        target.mIvBack = null;
        target.mTvTitle = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}

package com.obnevio.shared.widget.webview;

import android.os.Bundle;
import android.webkit.WebView;

import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionClient;

/**
 * Connects a Sonic session to a WebView: once bound, the session loads its page into the view.
 */
public class SonicWebClient extends SonicSessionClient {

    private WebView webView;

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    /**
     * Tells the session the web view is ready, which makes it load the session's page.
     */
    public void bindSession() {
        SonicSession session = getSession();
        if (session != null) {
            session.onClientReady();
        }
    }

    @Override
    public void loadUrl(String url, Bundle extraData) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }
}

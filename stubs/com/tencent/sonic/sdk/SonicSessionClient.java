// Stand-in for VasSonic (com.tencent.sonic:sdk, not served by any registry): a plain pass-through cache with only the members this app calls.
package com.tencent.sonic.sdk;

import android.os.Bundle;

/**
 * The web view side of a session. The host's WebViewClient forwards resource requests and page
 * finishes here; the session makes the client load its url through loadUrl.
 */
public abstract class SonicSessionClient {

    private SonicSession session;

    void attachSession(SonicSession session) {
        this.session = session;
    }

    public SonicSession getSession() {
        return session;
    }

    /**
     * The page data the session holds for url (an android.webkit.WebResourceResponse), or null to
     * let the web view load it itself.
     */
    public Object requestResource(String url) {
        return session != null ? session.onClientRequestResource(url) : null;
    }

    public void pageFinish(String url) {
        if (session != null) {
            session.onClientPageFinished(url);
        }
    }

    /**
     * Loads url into the web view.
     */
    public abstract void loadUrl(String url, Bundle extraData);
}

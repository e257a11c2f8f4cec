/*
 * Shows a web page under a title bar with a back button, loading it either directly into the
 * WebView or through a Sonic session. start packs title, url and mode into the Intent that
 * onCreate reads. With a session, the WebViewClient hands each request to the session client and
 * tells it when a page finishes; without one, those callbacks return null and do nothing. The page
 * can read the Intent extras through the "sonic" JavaScript object. onDestroy releases the session
 * before the WebView.
 */
package com.obnevio.shared.widget.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.obnevio.shared.mvpframe.base.BaseActivity;
import com.obnevio.shared.util.UiUtils;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;
import com.yiyanjia.dsdorg.R;

/**
 * Shows a web page under a title bar. Mode 0 loads it straight into the WebView; any other
 * mode loads it through a Sonic session.
 */
public class BrowserActivity extends BaseActivity {

    /**
     * MODE_SONIC is only one of the values that take the Sonic path; every mode other than 0 does.
     */
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_SONIC = 1;

    private WebView webView;
    /**
     * Stays null in the default mode or when createSession returns null; every client callback
     * checks it.
     */
    private SonicSession sonicSession;

    /**
     * @param title text of the title bar
     * @param url   page to show
     * @param mode  0 plain WebView, 1 through Sonic
     */
    public static void start(Context context, String title, String url, int mode) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("mode", mode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        Intent intent = getIntent();
        String url = UiUtils.nullToEmpty(intent.getStringExtra("url"));
        int mode = intent.getIntExtra("mode", MODE_DEFAULT);
        ((TextView) findViewById(R.id.tv_title)).setText(UiUtils.nullToEmpty(intent.getStringExtra("title")));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView = (WebView) findViewById(R.id.webview);

        SonicWebClient webClient = null;
        if (mode != MODE_DEFAULT) {
            // The engine is created once per process and reused by later screens.
            if (!SonicEngine.isGetInstance()) {
                SonicEngine.createInstance(new SonicRuntimeImpl(getApplication()), new SonicConfig.Builder().build());
            }
            // If no session is created, webClient stays null and the page falls back to a plain
            // loadUrl.
            sonicSession = SonicEngine.getInstance().createSession(url, new SonicSessionConfig.Builder().build());
            if (sonicSession != null) {
                webClient = new SonicWebClient();
                sonicSession.bindClient(webClient);
            }
        }

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads in this same WebView; returning true marks the navigation as
                // handled here.
                view.loadUrl(url);
                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // The newer overload forwards to the String one so both API paths share the same
                // lookup.
                return shouldInterceptRequest(view, request.getUrl().toString());
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Returning null lets the WebView fetch the resource itself; with a session, its
                // client may supply the response.
                return sonicSession != null ? (WebResourceResponse) sonicSession.getSessionClient().requestResource(url) : null;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (sonicSession != null) {
                    sonicSession.getSessionClient().pageFinish(url);
                }
            }
        });
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        // When webClient is null, getArgs reports "sonic" as false.
        webView.addJavascriptInterface(new SonicSessionArgs(webClient, intent), "sonic");

        // Loading starts only after the clients and settings are in place, so the first request
        // already goes through them.
        if (webClient != null) {
            webClient.setWebView(webView);
            webClient.bindSession();
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        // Nulling the field makes any later interception fall back to a normal fetch.
        if (sonicSession != null) {
            sonicSession.destroy();
            sonicSession = null;
        }
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}

/*
 * Shows a report page in a WebView, loaded through a VasSonic session when one can be created.
 * With the mode fixed at 2, the session's connection reads a bundled asset page instead of the
 * network, and cached data is turned off. The WebViewClient passes each resource request to the
 * session and tells it when a page finishes. Without a session, the URL is loaded directly.
 * onDestroy releases the session before the WebView.
 */
package com.obnevio.module.view.activity.home;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnevio.shared.mvpframe.base.BaseActivity;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.widget.webview.SonicRuntimeImpl;
import com.obnevio.shared.widget.webview.SonicSessionArgs;
import com.obnevio.shared.widget.webview.SonicWebClient;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;
import com.tencent.sonic.sdk.SonicSessionConnection;
import com.tencent.sonic.sdk.SonicSessionConnectionInterceptor;
import com.yiyanjia.dsdorg.R;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyReportActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.webview)
    WebView webView;
    private Context context;
    private SonicSession sonicSession;
    /**
     * 0 means no Sonic session; any other value creates one; 2 also swaps in the asset connection
     * and the empty cache. It is never reassigned, so the asset path is always taken.
     */
    private int sonicMode = 2;
    /**
     * Used both as the Sonic session's URL and as the direct-load fallback.
     */
    private String url = "http://203.0.113.44:8080/#/reportMain?userId=demo000000000001&device=0";

    // Serves the bundled demo page from the assets instead of the network.
    private static class AssetSonicSession extends SonicSessionConnection {
        /**
         * Held weakly, so an open connection does not keep the activity alive; if the context is
         * gone, connecting fails.
         */
        private final WeakReference<Context> contextRef;

        public AssetSonicSession(Context context, SonicSession session, Intent intent) {
            super(session, intent);
            contextRef = new WeakReference<>(context);
        }

        @Override
        protected int internalConnect() {
            Context context = contextRef.get();
            if (null != context) {
                try {
                    responseStream = new BufferedInputStream(
                            context.getAssets().open(
                                    "sonic-demo-index.html"));
                    return 0;
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            return -1;
        }

        @Override
        protected BufferedInputStream internalGetResponseStream() {
            // Null if internalConnect failed.
            return responseStream;
        }

        @Override
        public void disconnect() {
            // Closing errors are only printed; the stream reference is left in place.
            if (null != responseStream) {
                try {
                    responseStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public int getResponseCode() {
            // No real HTTP exchange happens, so the status is always 200 and the header map is
            // always empty.
            return HttpURLConnection.HTTP_OK;
        }

        @Override
        public Map<String, List<String>> getResponseHeaderFields() {
            return new HashMap<>(0);
        }

    }

    /**
     * Holds the given context; an instance is exposed to page scripts under the name gotoApp.
     */
    public class GotoAppBridge {
        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        public GotoAppBridge(Context context) {
            mContext = context;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_4);
        ButterKnife.bind(this);
        // Runs after binding because it uses the bound webView.
        setupWebView();
    }


    private void setupWebView() {
        SonicWebClient webClient = null;
        Intent intent = getIntent();
        // The Sonic engine is a process-wide singleton, created here with a default config only if
        // it does not exist yet.
        if(!SonicEngine.isGetInstance()) {
            SonicEngine.createInstance(new SonicRuntimeImpl(getApplication()), new SonicConfig.Builder().build());
        }

        if (sonicMode != 0) {
            SonicSessionConfig.Builder builder = new SonicSessionConfig.Builder();
            builder.setSupportLocalServer(true);

            if (2 == sonicMode) {
                // Returning null offers no cached content, so the session does not start from a
                // cache.
                builder.setCacheInterceptor(new com.tencent.sonic.sdk.SonicCacheInterceptor(null) {
                    @Override
                    public String getCacheData(SonicSession session) {
                        return null;
                    }
                });

                // Every connection the session opens reads the asset page, whatever the URL.
                builder.setConnectionInterceptor(new SonicSessionConnectionInterceptor() {
                    @Override
                    public SonicSessionConnection getConnection(SonicSession session, Intent intent) {
                        return new AssetSonicSession(MyReportActivity.this, session, intent);
                    }
                });
            }

            // createSession can return null; webClient then stays null and the page is loaded
            // directly further down.
            sonicSession = SonicEngine.getInstance().createSession(url, builder.build());
            if (null != sonicSession) {
                webClient = new SonicWebClient();
                sonicSession.bindClient(webClient);
            }
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                LogUtils.debug("setWebViewClient", "setWebViewClient: shouldOverrideUrlLoading");
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LogUtils.debug("setWebViewClient", "setWebViewClient: onReceivedError");
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtils.debug("setWebViewClient", "setWebViewClient: onPageStarted  url=" + url);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return shouldInterceptRequest(view, request.getUrl().toString());
            }


            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // A non-null result is served from the Sonic session; null lets the WebView fetch
                // the resource itself.
                return (null != sonicSession) ? (WebResourceResponse) sonicSession.getSessionClient().requestResource(url) : null;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtils.debug("setWebViewClient", "setWebViewClient: onPageFinished" + url);
                if (null != sonicSession) {
                    // Tells the session the page has finished loading.
                    sonicSession.getSessionClient().pageFinish(url);
                }
            }
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        // The page can reach this argument object as sonic; webClient may be null here.
        webView.addJavascriptInterface(new SonicSessionArgs(webClient, intent), "sonic");
        webSettings.setAllowContentAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // With a session, the client is given the WebView and bindSession drives the load;
        // otherwise the URL is loaded directly.
        if (webClient != null) {
            webClient.setWebView(webView);
            webClient.bindSession();
        } else {
            webView.loadUrl(url);
        }
        webView.addJavascriptInterface(new GotoAppBridge(this), "gotoApp");
    }

    @OnClick({R.id.iv_back,R.id.tv_right_share})
    public void onViewClicked(View view) {
        // Only the back id finishes the activity.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break; // 返回。
        }
    }

    @Override
    protected void onDestroy() {
        // The session is destroyed before the WebView, and super.onDestroy runs last.
        if (null != sonicSession) {
            sonicSession.destroy();
            sonicSession = null;
        }
        if (null != webView) {
            webView.destroy();
        }
        super.onDestroy();
    }
}

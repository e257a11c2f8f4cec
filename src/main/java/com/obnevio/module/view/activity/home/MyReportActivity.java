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
import com.tencent.sonic.sdk.c_2;
import com.tencent.sonic.sdk.g;
import com.tencent.sonic.sdk.k;
import com.tencent.sonic.sdk.n;
import com.tencent.sonic.sdk.o;
import com.tencent.sonic.sdk.p;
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
    private k sonicSession;
    private int sonicMode = 2;
    private String url = "http://203.0.113.44:8080/#/reportMain?userId=demo000000000001&device=0";

    // Serves the bundled demo page from the assets instead of the network.
    private static class AssetSonicSession extends o {
        private final WeakReference<Context> contextRef;

        public AssetSonicSession(Context context, k session, Intent intent) {
            super(session, intent);
            contextRef = new WeakReference<>(context);
        }

        @Override
        protected int a() {
            Context context = contextRef.get();
            if (null != context) {
                try {
                    c = new BufferedInputStream(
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
        protected BufferedInputStream b() {
            return c;
        }

        @Override
        public void c() {
            if (null != c) {
                try {
                    c.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public int d() {
            return HttpURLConnection.HTTP_OK;
        }

        @Override
        public Map<String, List<String>> e() {
            return new HashMap<>(0);
        }

    }

    public class GotoAppBridge {
        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        public GotoAppBridge(Context c) {
            mContext = c;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_4);
        ButterKnife.bind(this);
        setupWebView();
    }


    private void setupWebView() {
        SonicWebClient webClient = null;
        Intent intent = getIntent();
        if(!g.b()) {
            g.a(new SonicRuntimeImpl(getApplication()), new c_2.a_2().a());
        }

        if (sonicMode != 0) {
            n.a_2 builder = new n.a_2();
            builder.a(true);

            if (2 == sonicMode) {
                builder.a(new com.tencent.sonic.sdk.b_2(null) {
                    @Override
                    public String a(k session) {
                        return null;
                    }
                });

                builder.a(new p() {
                    @Override
                    public o a(k session, Intent intent) {
                        return new AssetSonicSession(context, session, intent);
                    }
                });
            }

            sonicSession = g.a().a(url, builder.a());
            if (null != sonicSession) {
                webClient = new SonicWebClient();
                sonicSession.a(webClient);
            }
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int va) {
                super.onProgressChanged(view, va);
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
                return (null != sonicSession) ? (WebResourceResponse) sonicSession.o().a(url) : null;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtils.debug("setWebViewClient", "setWebViewClient: onPageFinished" + url);
                if (null != sonicSession) {
                    sonicSession.o().b(url);
                }
            }
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.addJavascriptInterface(new SonicSessionArgs(webClient, intent), "sonic");
        webSettings.setAllowContentAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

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
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break; // 返回。
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

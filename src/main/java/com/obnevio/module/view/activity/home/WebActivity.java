package com.obnevio.module.view.activity.home;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnevio.module.contract.common.CommomContract;
import com.obnevio.shared.mvpframe.base.BaseActivity;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

public class WebActivity extends BaseActivity implements CommomContract.View2 {
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private String linkPath;
    private String title;
    private boolean richTextMode;
    private String richTextContent;

    /**
     * Created in registerMyReceiver; onDestroy needs this same instance to unregister it.
     */
    private Myreceiver receiver ;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        linkPath = getIntent().getStringExtra("linkPath");
        title = getIntent().getStringExtra("title");
        // With no isRichText extra the screen uses URL mode, and only then is linkPath read.
        richTextMode = getIntent().getBooleanExtra("isRichText", false);
        mTvTitle.setText(UiUtils.nullToEmpty(title));
        if (richTextMode) {
            richTextContent = getIntent().getStringExtra("richText");
            Log.i("richText", "---" + richTextContent);
            // With a null base URL, relative links and image paths in the HTML resolve against
            // about:blank.
            mWebView.loadDataWithBaseURL(null, richTextContent, "text/html", "utf-8", null);
        } else {
            mWebView.loadUrl(linkPath);
        }
        registerMyReceiver();
        setupWebView();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void release() {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves through page history while there is any. Only on the first page does the key
        // reach the activity, which then closes; other keys always go to the superclass.
        if (mWebView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destroy releases the WebView's resources, and the field is then set to null so the
        // destroyed view is not used again.
        mWebView.destroy();
        mWebView = null;
        // Pairs with registerReceiver in onCreate; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(receiver);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showItem(Object resultObj, int requestType) {

    }

    /**
     * Exposed to page scripts under the name android; it declares no members of its own.
     */
    class JsBridge { }

    public class UrlInterceptWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // A link with this scheme is sent as an implicit Intent with the URL as its data, and
            // returning true keeps the WebView from loading it. startActivity throws
            // ActivityNotFoundException when no app handles the scheme. Other URLs get the default
            // handling.
            if (url.startsWith("kjmr://")) {
                Intent intent = new Intent();
                intent.setData(Uri.parse(url));
                startActivity(intent);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after each finished load and calls the page's global callH5 with a fixed
            // string. A page that has no such function only logs a script error.
            view.loadUrl("javascript:callH5('Android OK !!!')");
        }
    }

    @SuppressLint("JavascriptInterface")
    private void setupWebView() {
        mWebView.addJavascriptInterface(new JsBridge(), "android");
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient());
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);

        // Pages are always fetched from the network, never from the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        //适应屏幕大小
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A WebView keeps one client at a time, so this one handles both the link interception and
        // the after-load call.
        mWebView.setWebViewClient(new UrlInterceptWebViewClient());
    }

    /**
     * 注册广播
     */
    private void registerMyReceiver() {
        receiver = new Myreceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Only broadcasts with this action reach the receiver.
        intentFilter.addAction("android.WebActivity");
        registerReceiver(receiver, intentFilter);
    }

    public class Myreceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int flag = intent.getIntExtra("key", 0);
            Log.i("recevier-", "recevier--WebActivity" );
            // Any matching broadcast closes the screen, whatever its extras hold.
            finish();
        }
    }

}

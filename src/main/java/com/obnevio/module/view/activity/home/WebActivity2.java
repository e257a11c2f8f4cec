/*
 * Shows a web address or an HTML string, chosen by the isRichText extra, below a title bar whose
 * back icon closes the screen. setupWebView enables JavaScript, skips the cache, enlarges text and
 * fits pages to the screen width. It also calls the page's callH5 function after each page load.
 * The back key steps through page history before leaving, and onDestroy destroys the WebView.
 */
package com.obnevio.module.view.activity.home;

import android.annotation.SuppressLint;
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

public class WebActivity2 extends BaseActivity implements CommomContract.View2{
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        linkPath = getIntent().getStringExtra("linkPath");
        title = getIntent().getStringExtra("title");
        // Defaults to URL mode when the extra is absent; linkPath is used only in that mode, and
        // richText only in the other.
        richTextMode = getIntent().getBooleanExtra("isRichText", false);
        mTvTitle.setText(UiUtils.nullToEmpty(title));
        if (richTextMode) {
            richTextContent = getIntent().getStringExtra("richText");
            Log.i("richText", "---" + richTextContent);
            // The HTML is loaded with no base URL, so relative paths inside it resolve against
            // about:blank.
            mWebView.loadDataWithBaseURL(null, richTextContent, "text/html", "utf-8", null);
        } else {
            mWebView.loadUrl(linkPath);
        }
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
    public void showItem(Object resultObj, int requestType) {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the page has history, back goes to the previous page; once none is left, the key
        // falls through and the activity closes.
        if (mWebView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the superclass runs, and the field is then set to null so
        // it is not touched again.
        mWebView.destroy();
        mWebView = null;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Registered for page scripts as android; with no methods declared, scripts have nothing of
     * its own to call.
     */
    class JsBridge {

    }

    @SuppressLint("JavascriptInterface")
    private void setupWebView() {
        mWebView.addJavascriptInterface(new JsBridge(), "android");
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Calls the page's global callH5 after every load; a page without that function
                // just reports a script error.
                view.loadUrl("javascript:callH5('Android OK !!!')");
            }
        });
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);

        // Every load goes to the network instead of the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // LARGEST scales page text to 200 percent of its normal size.
        settings.setTextSize(WebSettings.TextSize.LARGEST);
        //适应屏幕大小
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }


}

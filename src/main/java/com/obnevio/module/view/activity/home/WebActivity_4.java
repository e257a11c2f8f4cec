/*
 * Shows a web page and offers a share dialog for it. onCreate reads the page address, share link,
 * share title, text and image address from the launching Intent, sets the header title, configures
 * the WebView and only then loads linkPath. The share button later reads the stored extras, so
 * they must be set in onCreate before any click can arrive. ButterKnife.bind must follow
 * setContentView because the binding finds its views by id in the inflated layout.
 */
package com.obnevio.module.view.activity.home;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnevio.shared.mvpframe.base.BaseActivity;
import com.obnevio.shared.util.ShareSelectorDialog;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

/**
 * 早安分享：shows the morning page of the "linkPath" extra; the share button shares the
 * "linkShare" page with the "shareTitle", "shareContent" and "shareUrlImg" extras.
 */
public class WebActivity_4 extends BaseActivity {

    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Read once in onCreate; each may be null when the caller leaves that extra out.
     */
    private String linkPath;
    private String linkShare;
    private String shareTitle;
    private String shareContent;
    private String shareUrlImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_5);
        // Before this line mWebView and mTvTitle are still null.
        ButterKnife.bind(this);

        linkPath = getIntent().getStringExtra("linkPath");
        linkShare = getIntent().getStringExtra("linkShare");
        shareTitle = getIntent().getStringExtra("shareTitle");
        shareContent = getIntent().getStringExtra("shareContent");
        shareUrlImg = getIntent().getStringExtra("shareUrlImg");
        mTvTitle.setText(UiUtils.nullToEmpty(getIntent().getStringExtra("title")));
        // Settings are applied before loadUrl so the first page already loads with JavaScript and
        // DOM storage on.
        initWebView();
        mWebView.loadUrl(linkPath);
    }

    private void initWebView() {
        mWebView.setWebChromeClient(new WebChromeClient());
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        mWebView.setWebViewClient(new WebViewClient());

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // LOAD_NO_CACHE fetches every load from the network, so the page is never served from the
        // cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Together with overview mode, the page is laid out at its own viewport width and then
        // zoomed out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
    }

    @OnClick({R.id.iv_back, R.id.tv_right_share})
    public void onViewClicked(View view) {
        // Both ids listed in @OnClick arrive here; they are told apart by the tapped view's id,
        // and any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_share:
                // Before the morning text arrived the share has no title or content of its own.
                ShareSelectorDialog shareSelectorDialog = new ShareSelectorDialog(this, linkShare,
                        UiUtils.nullToEmpty(shareTitle), UiUtils.nullToEmpty(shareContent), shareUrlImg);
                shareSelectorDialog.show();
                break;
            default:
                break;
        }
    }
}

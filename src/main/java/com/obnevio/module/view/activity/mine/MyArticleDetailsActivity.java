/*
 * Shows an article whose title and HTML body come from Intent extras, with the body rendered in a
 * WebView. JavaScript and DOM storage are enabled for the body, and script alerts are answered
 * without showing a dialog. The share button opens a share dialog for a web link built from the
 * article's id extra.
 */
package com.obnevio.module.view.activity.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnevio.shared.mvpframe.base.BaseActivity;
import com.obnevio.shared.util.ShareSelectorDialog;
import com.yiyanjia.dsdorg.R;

public class MyArticleDetailsActivity extends BaseActivity {

    private static final String TAG = MyArticleDetailsActivity.class.getSimpleName();

    @BindView(R.id.wv)
    WebView webView;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.ll_right_share)
    LinearLayout ll_right_share;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_article_details_layout);
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText(getIntent().getStringExtra("title"));

        webView.loadDataWithBaseURL(null,getIntent().getStringExtra("desc"),"text/html","utf-8",null);

        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url,
                                     String message, JsResult result) {
                // Confirming and returning true tells the WebView the alert is handled, so the
                // script continues and no dialog appears.
                result.confirm();
                return true;
            }
        });

        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    public void back(View view){
        finish();
    }

    @OnClick({R.id.ll_right_share})
    public void isClick(View view){
        // The share link appends the 'BlogId' extra; the 'title' extra serves as both the share
        // text and the title.
        String  url = "https://www.articles.example/shop/information.html?blogId=" + getIntent().getStringExtra("BlogId");
        String    mText = getIntent().getStringExtra("title");
        String   title = getIntent().getStringExtra("title");
        String  UrlImg = getIntent().getStringExtra("UrlImg");
        ShareSelectorDialog dialog = new ShareSelectorDialog(this, url, mText, title, UrlImg);
        dialog.show();
    }

}

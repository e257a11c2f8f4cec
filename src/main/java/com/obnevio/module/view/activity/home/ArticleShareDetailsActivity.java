/*
 * Shows an article's title and HTML body, both passed in the launching intent, and offers a share
 * dialog for the article. start packs title, desc, UrlImg and BlogId as extras. initViews renders
 * the title and desc, and isClick reads title, UrlImg and BlogId back when the share button is
 * tapped. The extra keys written in start must match the ones read here.
 */
package com.obnevio.module.view.activity.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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

import com.google.gson.Gson;
import com.obnevio.module.bean.normalbean.HtmlBean;
import com.obnevio.shared.mvpframe.base.BaseActivity;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ShareSelectorDialog;
import com.yiyanjia.dsdorg.R;

public class ArticleShareDetailsActivity extends BaseActivity {
    private static final String TAG = ArticleShareDetailsActivity.class.getSimpleName();

    @BindView(R.id.ll_right_share)
    LinearLayout ll_right_share;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.wv)
    WebView webView;

    /**
     * desc is HTML markup rather than a URL; urlImg and blogId are used only for sharing.
     */
    public static void start(Context context, String title, String desc, String urlImg,String blogId) {
        Intent intent = new Intent(context, ArticleShareDetailsActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("desc", desc);
        intent.putExtra("UrlImg", urlImg);
        intent.putExtra("BlogId", blogId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_share_details_layout);
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText(getIntent().getStringExtra("title") );
        // The body is loaded as inline HTML in UTF-8 with no base URL, so relative links inside it
        // have nothing to resolve against.
        webView.loadDataWithBaseURL(null,getIntent().getStringExtra("desc"),"text/html","utf-8",null);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//开启js
        webSettings.setDomStorageEnabled(true);//开启DOM存储
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     JsResult result) {
                // 点击确认按钮
                result.confirm();
                // Returning true after confirming tells WebView the alert was handled, so a page's
                // alert() returns at once without showing any dialog.
                return true;
            }
        });
        // Lets page scripts open windows without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Logs the address of each page that finishes loading.
                Log.i("--url", "---url=" + url);
                HtmlBean bean= new HtmlBean();
                bean.setDesc("<p>测试测试测试</p>");

                Gson gson = new Gson();
                gson.toJson(bean);
                LogUtils.verbose(TAG, "传入的参数：" + "<p>测试测试测试</p>");
            }
        });
    }

    /**
     * Takes a View so it fits the click-handler signature; it only closes the screen.
     */
    public void back(View view) {
        finish();
    }

    @OnClick({R.id.ll_right_share})
    public void isClick(View view) {
        // The share link appends the BlogId extra as a query parameter, and a missing extra is
        // concatenated as the text null. The title extra is passed both as the share title and as
        // its content text.
        String url = "https://www.shop.example/shop/information.html?blogId="+ getIntent().getStringExtra("BlogId");
        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("title");
        String imgUrl = getIntent().getStringExtra("UrlImg");
        ShareSelectorDialog shareSelectorDialog = new ShareSelectorDialog(ArticleShareDetailsActivity.this, url, title, content, imgUrl);
        shareSelectorDialog.show();
    }
}

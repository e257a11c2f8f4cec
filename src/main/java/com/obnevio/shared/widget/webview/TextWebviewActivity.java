/*
 * Shows a title and an HTML body passed in by start() through the intent extras "title" and
 * "content". onCreate fills the title bar and wires the back button to finish(). It turns on
 * JavaScript and DOM storage, wraps the body in a full HTML page with a viewport tag and
 * image-sizing CSS, and loads that string into the WebView. onDestroy destroys the WebView before
 * the activity itself is torn down.
 */
package com.obnevio.shared.widget.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.obnevio.shared.mvpframe.base.BaseActivity;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

/**
 * Shows an article whose body is an HTML text (not a link) under a title bar.
 */
public class TextWebviewActivity extends BaseActivity {

    /**
     * Set in onCreate. The null check in onDestroy covers a teardown that happens before this
     * field was assigned.
     */
    private WebView webView;

    /**
     * @param title   text of the title bar
     * @param content the article body as HTML
     */
    public static void start(Context context, String title, String content) {
        Intent intent = new Intent(context, TextWebviewActivity.class);
        // The keys "title" and "content" must match the ones onCreate reads back with
        // getStringExtra, or the screen shows an empty title or body.
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        webView = (WebView) findViewById(R.id.webview);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setText(UiUtils.nullToEmpty(getIntent().getStringExtra("title")));

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        // A plain WebViewClient keeps any link the body opens inside this WebView instead of
        // handing it to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        // Images in the body are narrowed to the screen width.
        String html = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}body{word-wrap:break-word;}</style></head><body>"
                + UiUtils.nullToEmpty(getIntent().getStringExtra("content")) + "</body></html>";
        // loadDataWithBaseURL takes the markup as-is, unlike loadData, which treats the data as
        // URL-encoded. With a null base URL, relative links or image paths in the body have
        // nothing to resolve against.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Destroyed before super.onDestroy so the WebView's resources are released while the
            // activity still exists.
            webView.destroy();
        }
        super.onDestroy();
    }
}

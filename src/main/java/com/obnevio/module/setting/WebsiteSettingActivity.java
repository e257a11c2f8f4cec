/*
 * Opens a screen whose WebView loads one fixed address. JavaScript and DOM storage are on, along
 * with pinch zoom with built-in controls and a wide-viewport, overview-mode, single-column layout
 * so pages fit the screen width. The return text is the only view given the click listener.
 */
package com.obnevio.module.setting;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.obnevio.shared.mvpframe.base.BaseActivity;
import com.yiyanjia.dsdorg.R;

/**
 * 网址设置界面
 */
public class WebsiteSettingActivity extends BaseActivity implements View.OnClickListener {
    private TextView returnTextView;

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activiyt_website_setting);

        returnTextView = (TextView) findViewById(R.id.returnTv);
        returnTextView.setOnClickListener(this);

        webView = (WebView) findViewById(R.id.wv);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        //设置自适应屏幕
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);

        String url = "http://www.company.example";
        webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        // There is no id check, so any view using this listener finishes the activity.
        finish();
    }
}

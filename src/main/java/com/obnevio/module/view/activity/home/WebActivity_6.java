/*
 * Shows a web page in a WebView with a back button and a share button, and lets the page pick
 * images from the device. onCreate reads the address and title from the starting Intent, loads the
 * address and configures the WebView in initWebView. When the page asks for a file, the chrome
 * client stores WebView's callback in uriArrayCallback and launches an image chooser under request
 * code 10000. onActivityResult routes the returned Intent to handleFileResult, which hands the
 * picked Uris back. Each stored callback is answered and then set to null, so the next file
 * request starts clean.
 */
package com.obnevio.module.view.activity.home;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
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

public class WebActivity_6 extends BaseActivity {

    @BindView(R.id.webview)
    WebView mWebView;
    /**
     * Read from the "linkPath" and "title" extras of the starting Intent; the title is shown in
     * mTvTitle.
     */
    private String linkPath;
    private String pageTitle;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private ValueCallback<Uri> uriCallback;
    /**
     * Callback handed over by onShowFileChooser; it is held only until onActivityResult or
     * handleFileResult answers it and sets it back to null.
     */
    private ValueCallback<Uri[]> uriArrayCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_5);
        ButterKnife.bind(this);

        linkPath = getIntent().getStringExtra("linkPath");
        pageTitle = getIntent().getStringExtra("title");
        mTvTitle.setText(UiUtils.toDisplayText(pageTitle));
        mWebView.loadUrl(linkPath);
        initWebView();
    }

    private void initWebView() {
        mWebView.setWebChromeClient(new WebChromeClient());
        // A plain WebViewClient makes links the page follows load inside this WebView rather than
        // being handed to another app.
        mWebView.setWebViewClient(new WebViewClient());

        WebSettings settings = mWebView.getSettings();

        // Lets https pages load http resources; the check is a strict greater-than, so API level
        // 21 itself keeps the default mode.
        if (Build.VERSION.SDK_INT > 21) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        settings.setBlockNetworkImage(false);
        settings.setJavaScriptEnabled(true);// 设置是否允许WebView使用JavaScript
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 设置WebView使用的缓存模式
        settings.setUseWideViewPort(true); // 将图片调整到适合WebView的大小
        settings.setLoadWithOverviewMode(true);                        // 设置WebView是否使用预览模式加载界面。
        settings.setNeedInitialFocus(true);

        // SINGLE_COLUMN lays content out as one column the width of the view.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        settings.supportMultipleWindows();
        // This call overrides the LOAD_NO_CACHE set above, so cached content is used when present
        // and the network only otherwise.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setAllowContentAccess(true); // 是否可访问Content Provider的资源
        settings.setAllowFileAccessFromFileURLs(false);  //是否允许通过file url加载的Javascript读取其他的本地文件
        settings.setAllowUniversalAccessFromFileURLs(false);//是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)

        // Replaces the plain chrome client set at the top of this method; only this one is active
        // after initWebView returns.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uriArrayCallback = filePathCallback;
                openImageChooser();
                return true;
            }
        });
    }

    /**
     * Back closes the screen; share opens a dialog whose address, title, text and image are fixed
     * here and do not depend on the page that was loaded.
     */
    @OnClick({R.id.iv_back, R.id.tv_right_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_share:
                ShareSelectorDialog shareSelectorDialog = new ShareSelectorDialog(this, "https://share.example/reserve.html",
                        "透气轻薄一次性病毒防护口罩", "限量发售10000件，预约人数约满即止，仅限实名店主购买！",
                        "https://images.example/banner.png");
                shareSelectorDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * CATEGORY_OPENABLE limits results to content that can be opened as a stream, and request code
     * 10000 is the value onActivityResult and handleFileResult match on.
     */
    private void openImageChooser() {

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), 10000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 10000) {
            // No callback is waiting, for example after one was already answered, so the result is
            // dropped.
            if (uriCallback == null && uriArrayCallback == null) {
                return;
            }

            // This single Uri is used only on the uriCallback path; the array path reads the
            // Intent again in handleFileResult.
            Uri result = null;
            if (data != null && resultCode == RESULT_OK) {
                result = data.getData();
            }
            // When both callbacks are set, the array callback wins and uriCallback is left
            // untouched.
            if (uriArrayCallback != null) {
                handleFileResult(requestCode, resultCode, data);
            } else if (uriCallback != null) {
                uriCallback.onReceiveValue(result);
                uriCallback = null;
            }
        } else {
            // A result for any other request code answers a waiting callback with null, which
            // WebView treats as a cancelled chooser.
            if (uriCallback != null) {
                uriCallback.onReceiveValue(null);
                uriCallback = null;
            }else if (uriArrayCallback != null) {
                uriArrayCallback.onReceiveValue(null);
                uriArrayCallback = null;
            }

        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileResult(int requestCode, int resultCode, Intent data) {
        // Repeats the caller's check so the method is harmless if it is called on its own.
        if (requestCode != 10000 || uriArrayCallback == null) {
            return;
        }

        Uri[] results = null;
        // On cancel or an empty Intent, results stays null and is passed through as a
        // cancellation.
        if (resultCode == RESULT_OK && data != null) {
            String dataString = data.getDataString();
            ClipData clipData = data.getClipData();

            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }

            // a single selected item replaces the clip data results
            if (dataString != null) {
                results = new Uri[]{Uri.parse(dataString)};
            }
        }

        // Answering and then clearing the field keeps a later result from reaching a callback that
        // has already been used.
        uriArrayCallback.onReceiveValue(results);
        uriArrayCallback = null;
    }
}

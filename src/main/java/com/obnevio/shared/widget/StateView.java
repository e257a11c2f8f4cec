package com.obnevio.shared.widget;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 页面状态视图
 * <p/>
 * Shows a loading indicator over the activity's content, or covers the content with an empty or
 * retry state, and takes itself away again for the content state. It joins the activity's
 * content frame ({@code android.R.id.content}) the first time a state is shown, so it can be
 * injected in onCreate before setContentView; a fragment injecting with its activity covers the
 * whole activity content. All state views are built here in code.
 */
public class StateView extends FrameLayout {

    private static final String DEFAULT_LOADING = "加载中...";
    private static final String DEFAULT_EMPTY = "暂无数据";
    private static final String DEFAULT_RETRY = "加载失败，请稍后重试";

    private final Activity activity;

    private final LinearLayout loadingView;
    private final TextView loadingText;
    private final TextView emptyView;
    private final TextView retryView;

    private String loadingMessage = DEFAULT_LOADING;

    private StateView(Activity activity) {
        super(activity);
        this.activity = activity;
        setVisibility(GONE);

        loadingView = new LinearLayout(activity);
        loadingView.setOrientation(LinearLayout.VERTICAL);
        loadingView.setGravity(Gravity.CENTER);
        ProgressBar progressBar = new ProgressBar(activity);
        loadingView.addView(progressBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        loadingText = createText(activity);
        loadingText.setText(loadingMessage);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = dp(10);
        loadingView.addView(loadingText, textParams);
        addView(loadingView, centered());

        emptyView = createText(activity);
        emptyView.setText(DEFAULT_EMPTY);
        addView(emptyView, centered());

        retryView = createText(activity);
        retryView.setText(DEFAULT_RETRY);
        addView(retryView, centered());
    }

    private TextView createText(Activity activity) {
        TextView textView = new TextView(activity);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private LayoutParams centered() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    private int dp(float value) {
        return (int) (getResources().getDisplayMetrics().density * value + 0.5f);
    }

    /**
     * Creates the state view of the activity; nothing is shown until a state is asked for.
     */
    public static StateView inject(Activity activity) {
        return new StateView(activity);
    }

    public static StateView attach(Activity activity) {
        return inject(activity);
    }

    public static StateView create(Activity activity) {
        return inject(activity);
    }

    public static StateView attachTo(Activity activity) {
        return inject(activity);
    }

    /**
     * Adds this view on top of the activity's content frame, again if setContentView removed it.
     */
    private void attachToContent() {
        if (getParent() == null) {
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            if (content == null) {
                return;
            }
            content.addView(this, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        bringToFront();
    }

    private void showState(View state) {
        attachToContent();
        // Loading floats over the content and lets touches through; empty and retry replace it.
        boolean loading = state == loadingView;
        setBackgroundColor(loading ? Color.TRANSPARENT : Color.WHITE);
        setClickable(!loading);
        loadingView.setVisibility(loading ? VISIBLE : GONE);
        emptyView.setVisibility(state == emptyView ? VISIBLE : GONE);
        retryView.setVisibility(state == retryView ? VISIBLE : GONE);
        setVisibility(VISIBLE);
    }

    // ***************************************
    // * 加载中
    // ***************************************

    /**
     * Text under the spinner for the next loading state.
     */
    public void setOnLoadingMessage(String message) {
        loadingMessage = message == null || message.length() == 0 ? DEFAULT_LOADING : message;
        loadingText.setText(loadingMessage);
    }

    public void showLoading() {
        loadingText.setText(loadingMessage);
        showState(loadingView);
    }

    public void show() {
        showLoading();
    }

    // ***************************************
    // * 空数据、失败重试
    // ***************************************

    public void showEmpty(String message) {
        emptyView.setText(message == null || message.length() == 0 ? DEFAULT_EMPTY : message);
        showState(emptyView);
    }

    public void showRetry() {
        showState(retryView);
    }

    public void showError() {
        showRetry();
    }

    public void showLoadFail() {
        showRetry();
    }

    // ***************************************
    // * 内容
    // ***************************************

    /**
     * Takes the state away so the content shows.
     */
    public void showContent() {
        setVisibility(GONE);
    }

    public void hideLoading() {
        showContent();
    }

    public void hide() {
        showContent();
    }

    public void dismiss() {
        showContent();
    }
}

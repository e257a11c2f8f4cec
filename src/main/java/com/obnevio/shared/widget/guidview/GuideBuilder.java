package com.obnevio.shared.widget.guidview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a first-run guide: the activity is dimmed except for holes over the highlighted views,
 * each with its decoration view beside it. A tap closes the guide (anywhere when cancelable,
 * otherwise inside a highlight).
 */
public class GuideBuilder {

    static final int DEFAULT_ALPHA = 178;

    private final Activity activity;
    private final List<GuideView.Highlight> highlights = new ArrayList<>();
    private LightType lightType = LightType.Circle;
    private int alpha = DEFAULT_ALPHA;
    private boolean cancelable = false;
    private GuideView.OnDismissListener onDismissListener;
    private GuideView.OnGuideListener onGuideListener;
    private GuideView guideView;

    public GuideBuilder(Activity activity) {
        this.activity = activity;
    }

    public GuideBuilder addHighLight(View target, HighlightOptions options) {
        highlights.add(new GuideView.Highlight(target, options));
        return this;
    }

    /**
     * Shape for highlights whose options don't name one.
     */
    public GuideBuilder setLightType(LightType lightType) {
        this.lightType = lightType;
        return this;
    }

    /**
     * Back to the defaults: circle highlights, dim alpha 178 and close on any tap.
     */
    public GuideBuilder applyDefaults() {
        lightType = LightType.Circle;
        alpha = DEFAULT_ALPHA;
        cancelable = true;
        return this;
    }

    /**
     * Lets a tap anywhere close the guide.
     */
    public GuideBuilder setCancelable() {
        cancelable = true;
        return this;
    }

    /**
     * Alpha of the dim layer, 0 (clear) to 255 (black).
     */
    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public GuideBuilder setOnDismissListener(GuideView.OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    public GuideBuilder setOnGuideListener(GuideView.OnGuideListener listener) {
        this.onGuideListener = listener;
        return this;
    }

    /**
     * Adds the guide over the activity's window. A guide already showing from this builder is
     * left as it is.
     */
    public void show() {
        if (guideView != null && guideView.getParent() != null) {
            return;
        }
        guideView = new GuideView(activity, highlights, lightType, alpha, cancelable, onDismissListener, onGuideListener);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(guideView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}

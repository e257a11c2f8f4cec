// Stand-in for the NewbieGuide library (not served by any registry): only the members this app calls.
package com.app.hubert.guide.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds and shows a guide: each page covers the activity with a dark layer that leaves its
 * highlighted views clear and shows the page layout on top; a tap moves to the next page. Unless
 * alwaysShow is set, a guide with a label is shown only once (remembered in SharedPreferences).
 */
public class Builder {

    private static final String PREFS = "NewbieGuide";

    private final Activity activity;
    private String label;
    private boolean alwaysShow;
    private final List<GuidePage> guidePages = new ArrayList<>();

    public Builder(Activity activity) {
        this.activity = activity;
    }

    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder alwaysShow(boolean b) {
        this.alwaysShow = b;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        guidePages.add(page);
        return this;
    }

    /**
     * Here show() returns nothing, and a guide with no label is shown on every call without being
     * remembered. The library's show() returns a Controller and throws IllegalArgumentException
     * when setLabel was never called.
     */
    public void show() {
        if (guidePages.isEmpty()) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (label != null && !alwaysShow && prefs.getBoolean(label, false)) {
            return;
        }
        if (label != null) {
            prefs.edit().putBoolean(label, true).apply();
        }
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.post(new Runnable() {
            @Override
            public void run() {
                showPage(decor, 0);
            }
        });
    }

    private void showPage(final ViewGroup decor, final int index) {
        if (index >= guidePages.size()) {
            return;
        }
        GuidePage page = guidePages.get(index);
        final GuideLayout layout = new GuideLayout(activity, page.getHighLights());
        if (page.getLayoutResId() != 0) {
            LayoutInflater.from(activity).inflate(page.getLayoutResId(), layout, true);
        }
        View.OnClickListener next = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                decor.removeView(layout);
                showPage(decor, index + 1);
            }
        };
        int[] ids = page.getClickToDismissIds();
        if (ids.length == 0) {
            layout.setOnClickListener(next);
        } else {
            // The layer still swallows touches so the screen below cannot be used meanwhile.
            layout.setClickable(true);
            for (int id : ids) {
                View view = layout.findViewById(id);
                if (view != null) {
                    view.setOnClickListener(next);
                }
            }
        }
        decor.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Dark layer with clear holes over the highlighted views.
     */
    @SuppressLint("ViewConstructor")
    private static class GuideLayout extends FrameLayout {
        private final List<View> highLights;
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Rect rect = new Rect();
        private final int[] location = new int[2];
        private final int[] ownLocation = new int[2];

        GuideLayout(Context context, List<View> highLights) {
            super(context);
            this.highLights = highLights;
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(0xb2000000);
            getLocationInWindow(ownLocation);
            for (View view : highLights) {
                if (view == null || view.getWidth() == 0) {
                    continue;
                }
                view.getLocationInWindow(location);
                int left = location[0] - ownLocation[0];
                int top = location[1] - ownLocation[1];
                rect.set(left, top, left + view.getWidth(), top + view.getHeight());
                canvas.drawRect(rect, clearPaint);
            }
        }
    }
}

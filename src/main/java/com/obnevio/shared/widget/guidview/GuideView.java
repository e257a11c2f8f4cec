/*
 * Draws a full-screen dim layer with transparent holes over the target views, and lays each
 * highlight's decoration view next to its hole. A pre-draw listener, registered only while the
 * view is attached, calls updateHoles before every frame. When any target has moved, it requests a
 * new layout and a redraw, so onLayout repositions the decorations and dispatchDraw cuts the holes
 * in their new places. Holes are kept in this view's coordinates, found by subtracting this view's
 * window location from each target's. Touches never pass through to the screen below.
 */
package com.obnevio.shared.widget.guidview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The guide overlay made by GuideBuilder. It follows the highlighted views as they are laid out
 * and removes itself when tapped.
 */
public class GuideView extends FrameLayout {

    public interface OnDismissListener {
        void onDismiss();
    }

    public interface OnGuideListener {
        void onFinished();
    }

    /**
     * One highlighted view and how it is shown.
     */
    static class Highlight {
        final View target;
        final HighlightOptions options;
        /**
         * The hole last computed for this target, in the overlay's coordinates. It is updated in
         * place and also used for tap hit tests.
         */
        final RectF hole = new RectF();

        Highlight(View target, HighlightOptions options) {
            this.target = target;
            this.options = options;
        }
    }

    private final List<Highlight> highlights;
    private final LightType defaultLightType;
    private final boolean cancelable;
    private final OnDismissListener onDismissListener;
    private final OnGuideListener onGuideListener;
    private final Paint dimPaint = new Paint();
    /**
     * CLEAR erases pixels, so drawing a shape with it turns that part of the dim layer
     * transparent.
     */
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] location = new int[2];
    private final int[] ownLocation = new int[2];

    private final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            if (updateHoles()) {
                requestLayout();
                invalidate();
            }
            return true;
        }
    };

    GuideView(Context context, List<Highlight> highlights, LightType defaultLightType, int alpha, boolean cancelable,
              OnDismissListener onDismissListener, OnGuideListener onGuideListener) {
        super(context);
        // A copy, so later addHighLight calls on the builder don't change this overlay.
        this.highlights = new ArrayList<>(highlights);
        this.defaultLightType = defaultLightType;
        this.cancelable = cancelable;
        this.onDismissListener = onDismissListener;
        this.onGuideListener = onGuideListener;
        setWillNotDraw(false);
        setClickable(true);
        // Alpha is clamped to the 0–255 range that Color.argb takes: 300 becomes 255 and -5
        // becomes 0.
        dimPaint.setColor(Color.argb(Math.max(0, Math.min(255, alpha)), 0, 0, 0));
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        for (Highlight highlight : this.highlights) {
            View decor = highlight.options != null ? highlight.options.decorView : null;
            if (decor != null) {
                // A view can have only one parent, so the decoration is taken out of any current
                // parent before addView.
                ViewParent parent = decor.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(decor);
                }
                addView(decor, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        updateHoles();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistered on detach so the listener doesn't keep running on a view tree the guide has
        // left.
        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        super.onDetachedFromWindow();
    }

    /**
     * Recomputes each hole from where its target is now. Returns whether any hole moved.
     */
    private boolean updateHoles() {
        boolean changed = false;
        getLocationInWindow(ownLocation);
        for (Highlight highlight : highlights) {
            highlight.target.getLocationInWindow(location);
            // With the overlay at (0, 75) in the window and a target at (40, 300), the target's
            // rectangle starts at (40, 225).
            float left = location[0] - ownLocation[0];
            float top = location[1] - ownLocation[1];
            RectF target = new RectF(left, top, left + highlight.target.getWidth(), top + highlight.target.getHeight());
            RectF hole = highlight.options != null ? highlight.options.holeBounds(target) : target;
            // Only a real move is reported, so an unchanged frame doesn't trigger a new layout.
            if (!hole.equals(highlight.hole)) {
                highlight.hole.set(hole);
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Each decoration goes below its hole, centred on it and kept on screen; if there is no
     * room below it goes above.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        for (Highlight highlight : highlights) {
            View decor = highlight.options != null ? highlight.options.decorView : null;
            // Skips any decoration a caller has since moved into another parent.
            if (decor == null || decor.getParent() != this) {
                continue;
            }
            int w = decor.getMeasuredWidth();
            int h = decor.getMeasuredHeight();
            int x = (int) (highlight.hole.centerX() - w / 2f);
            // A hole centred at x = 50 with a 200 px wide decoration gives x = -50, which is
            // clamped to 0. The right edge is kept on screen the same way.
            x = Math.max(0, Math.min(width - w, x));
            int y = (int) highlight.hole.bottom;
            if (y + h > height) {
                y = Math.max(0, (int) highlight.hole.top - h);
            }
            decor.layout(x, y, x + w, y + h);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // An offscreen layer confines the CLEAR shapes to the dim colour. The cleared pixels then
        // show the activity beneath when the layer is composited.
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);
        for (Highlight highlight : highlights) {
            LightType type = highlight.options != null ? highlight.options.getLightType() : defaultLightType;
            RectF hole = highlight.hole;
            if (type == LightType.Circle) {
                // The radius is half the larger side. With no options and a Circle default, a 100
                // by 60 target gets a circle of radius 50 that reaches past its short sides.
                canvas.drawCircle(hole.centerX(), hole.centerY(), Math.max(hole.width(), hole.height()) / 2f, holePaint);
            } else {
                // Without options, the rounded shape has square corners.
                float radius = highlight.options != null ? highlight.options.cornerRadius(hole) : 0;
                canvas.drawRoundRect(hole, radius, radius, holePaint);
            }
        }
        canvas.restoreToCount(save);
        // Children are drawn after the layer is restored, so decorations sit on top of the dim
        // layer and CLEAR never touches them.
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (cancelable || inHighlight(event.getX(), event.getY())) {
                dismiss();
            }
        }
        // The guide swallows every touch so the screen below can't be used while it shows.
        return true;
    }

    private boolean inHighlight(float x, float y) {
        for (Highlight highlight : highlights) {
            // Tests the hole's rectangle, so the corners of a circular hole count as inside too.
            if (highlight.hole.contains(x, y)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes the guide and tells the listeners.
     */
    private void dismiss() {
        // Removal comes first, and onDetachedFromWindow then drops the pre-draw listener. Both
        // listeners are called on every dismissal.
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
        if (onGuideListener != null) {
            onGuideListener.onFinished();
        }
    }
}

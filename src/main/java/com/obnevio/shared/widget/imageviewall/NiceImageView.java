/*
 * Clips its image to a rounded rectangle and draws a translucent dark layer over it while pressed.
 * The clip path is rebuilt whenever the size changes, and onMeasure may replace the height with
 * one taken from the width. drawableStateChanged asks for a redraw, so onDraw can add or drop the
 * layer as the pressed state changes.
 */
package com.obnevio.shared.widget.imageviewall;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView with rounded corners. While pressed it darkens, unless setClick(false) turns that
 * off. setRatio makes its height follow its width (width / height).
 */
public class NiceImageView extends AppCompatImageView {

    /**
     * Black at alpha 0x33, which is 51 of 255, about a fifth opaque.
     */
    private static final int PRESS_MASK = Color.parseColor("#33000000");

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private float cornerRadius;
    private boolean clickEffect = true;
    private float ratio = 0f;

    public NiceImageView(Context context) {
        this(context, null);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 5 dp in pixels, so 15 px at density 3. It is fixed here and used only in onSizeChanged.
        cornerRadius = 5 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Whether the image darkens while pressed.
     */
    public void setClick(boolean click) {
        this.clickEffect = click;
        invalidate();
    }

    /**
     * @param ratio width divided by height; 0 or less turns the ratio off
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratio > 0) {
            int width = getMeasuredWidth();
            // A ratio of 1.5 on a 300 px width gives 200 px. The cast drops fractions, and the
            // parent's height limit is not applied.
            setMeasuredDimension(width, (int) (width / ratio));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.set(0, 0, w, h);
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (clickEffect) {
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        // Drawn after the image and inside the clip, so the dark layer keeps the rounded corners.
        if (clickEffect && isPressed()) {
            canvas.drawColor(PRESS_MASK);
        }
        canvas.restoreToCount(save);
    }
}

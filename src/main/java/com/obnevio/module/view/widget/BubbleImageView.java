/*
 * Clips the image to a bubble outline built in buildPath: a rounded body inset by the arrow width
 * on one side, joined with a triangular arrow in that inset. onLayout picks the side by comparing
 * the view's centre with its parent's centre, and rebuilds the outline when the size changes or
 * the side flips. onDraw clips to the outline and draws unclipped until one exists.
 */
package com.obnevio.module.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

/**
 * ImageView cut to a chat bubble: a rounded rectangle with a small arrow. The arrow points to
 * the side of the parent the bubble sits on, so a received message (left) points left and a
 * sent one (right) points right.
 */
public class BubbleImageView extends AppCompatImageView {

    private final Path bubble = new Path();
    private final float cornerRadius;
    private final float arrowWidth;
    private final float arrowHeight;
    private final float arrowTop;
    private boolean arrowRight = false;

    public BubbleImageView(Context context) {
        this(context, null);
    }

    public BubbleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are in dp turned into pixels: at density 2 the corners are 12 px, and the arrow is
        // 12 px wide and 20 px tall, starting 24 px from the top.
        cornerRadius = 6 * density;
        arrowWidth = 6 * density;
        arrowHeight = 10 * density;
        arrowTop = 12 * density;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        boolean onRight = false;
        if (getParent() instanceof View) {
            // With a 1080-pixel-wide parent, a view from 600 to 1000 has its centre at 800, which
            // is more than 540, so the arrow goes on the right.
            onRight = (left + right) / 2 > ((View) getParent()).getWidth() / 2;
        }
        // The side check also rebuilds the outline for a view that moves to the other side without
        // changing size, which changed alone would miss.
        if (changed || onRight != arrowRight) {
            arrowRight = onRight;
            buildPath(right - left, bottom - top);
        }
    }

    private void buildPath(int w, int h) {
        bubble.reset();
        // The body leaves arrowWidth free on the arrow side, and the arrow's tip reaches the
        // view's edge at x = w or x = 0.
        RectF body = arrowRight ? new RectF(0, 0, w - arrowWidth, h) : new RectF(arrowWidth, 0, w, h);
        bubble.addRoundRect(body, cornerRadius, cornerRadius, Path.Direction.CW);
        Path arrow = new Path();
        if (arrowRight) {
            arrow.moveTo(body.right, arrowTop);
            arrow.lineTo(w, arrowTop + arrowHeight / 2);
            arrow.lineTo(body.right, arrowTop + arrowHeight);
        } else {
            arrow.moveTo(body.left, arrowTop);
            arrow.lineTo(0, arrowTop + arrowHeight / 2);
            arrow.lineTo(body.left, arrowTop + arrowHeight);
        }
        arrow.close();
        // The union merges body and arrow into one outline, so a single clip covers both.
        bubble.op(arrow, Path.Op.UNION);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bubble.isEmpty()) {
            super.onDraw(canvas);
            return;
        }
        int save = canvas.save();
        canvas.clipPath(bubble);
        super.onDraw(canvas);
        // Restoring to the saved count removes the clip before anything else is drawn on this
        // canvas.
        canvas.restoreToCount(save);
    }
}

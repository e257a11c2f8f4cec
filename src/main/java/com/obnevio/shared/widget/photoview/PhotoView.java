/*
 * Draws the drawable through the product of two matrices: baseMatrix fits the picture centred in
 * the padded view, and suppMatrix holds the user's zoom and pan. applyMatrix clamps suppMatrix
 * with checkBounds and hands the product to the ImageView. Touch events go both to a
 * TouchGestureHandler, which is given this view as its OnGestureListener so that onDrag, onFling
 * and onScale change suppMatrix, and to a GestureDetector for taps. Zoom animations and flings are
 * Runnables posted to the view that change suppMatrix frame by frame. A new drawable or size calls
 * updateBaseMatrix, which drops any zoom.
 */
package com.obnevio.shared.widget.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

/**
 * ImageView for viewing a photo: the picture is fitted into the view, and can be pinched
 * (1x to 3x), dragged, flung and double-tapped (1x / 1.75x). A single tap counts as a click.
 * While the picture sits at a side edge, a horizontal drag is left to the parent, so the photo
 * pages of a ViewPager still swipe.
 */
public class PhotoView extends AppCompatImageView implements OnGestureListener {

    private static final float MIN_SCALE = 1.0f;
    private static final float MID_SCALE = 1.75f;
    private static final float MAX_SCALE = 3.0f;
    private static final int ZOOM_DURATION = 200;

    /**
     * Values of scrollEdge, set by checkBounds. Each names the side where the picture rests
     * against the view. BOTH means the picture is no wider than the view, and NONE means it
     * overhangs both sides.
     */
    private static final int EDGE_NONE = -1;
    private static final int EDGE_LEFT = 0;
    private static final int EDGE_RIGHT = 1;
    private static final int EDGE_BOTH = 2;

    /** Fits the drawable into the view. */
    private Matrix baseMatrix;
    /** The user's zoom and pan on top of baseMatrix. */
    private Matrix suppMatrix;
    /**
     * baseMatrix followed by suppMatrix, as last handed to the ImageView. Its display rect is what
     * is on screen.
     */
    private Matrix drawMatrix;
    private final RectF displayRect = new RectF();
    private final float[] matrixValues = new float[9];
    private final Interpolator interpolator = new AccelerateDecelerateInterpolator();

    private TouchGestureHandler gestureHandler;
    private GestureDetector tapDetector;
    private FlingRunnable flingRunnable;
    /**
     * Starts at BOTH, so before the first bounds check a horizontal drag may pass to the parent.
     */
    private int scrollEdge = EDGE_BOTH;
    /**
     * Recomputed after the gesture handler has processed each event. It is false whenever the
     * handler was, or now is, scaling or dragging.
     */
    private boolean allowParentIntercept = true;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        baseMatrix = new Matrix();
        suppMatrix = new Matrix();
        drawMatrix = new Matrix();
        // Calls super directly, because the override below ignores every call once baseMatrix
        // exists.
        super.setScaleType(ScaleType.MATRIX);
        gestureHandler = new TouchGestureHandler(context, this);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                performClick();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Below 1.74 the tap zooms to 1.75; otherwise it goes back to 1. From 1.0 it zooms
                // to 1.75, and from 1.745 or 2.4 it returns to 1. The small margin lets a zoom
                // that settled just under 1.75 count as already there.
                float target = getScale() < MID_SCALE - 0.01f ? MID_SCALE : MIN_SCALE;
                post(new ZoomRunnable(getScale(), target, e.getX(), e.getY()));
                return true;
            }
        });
        updateBaseMatrix();
    }

    /**
     * The view always scales through its own matrix; other scale types are ignored.
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
        // baseMatrix is null only while the ImageView constructor runs and applies a scale type
        // from the attributes. After that every call is dropped, so MATRIX stays.
        if (baseMatrix == null) {
            super.setScaleType(scaleType);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateBaseMatrix();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        updateBaseMatrix();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        updateBaseMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    /**
     * Current zoom relative to the fitted picture.
     */
    private float getScale() {
        suppMatrix.getValues(matrixValues);
        // Length of the matrix's scaled x axis, which equals its x scale because only scales and
        // translations are applied here. A zoom of 2 gives the values 2 and 0, so the result is 2.
        return (float) Math.sqrt(matrixValues[Matrix.MSCALE_X] * matrixValues[Matrix.MSCALE_X]
                + matrixValues[Matrix.MSKEW_Y] * matrixValues[Matrix.MSKEW_Y]);
    }

    private int viewWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int viewHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /**
     * Refits the drawable into the view and drops any zoom.
     */
    private void updateBaseMatrix() {
        // Runs from the super constructor too, before the matrices exist.
        if (baseMatrix == null) {
            return;
        }
        Drawable drawable = getDrawable();
        suppMatrix.reset();
        baseMatrix.reset();
        // Without a view size, or without a positive intrinsic size, the base matrix stays
        // identity.
        if (drawable != null && viewWidth() > 0 && viewHeight() > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth(), viewHeight());
            // CENTER scales evenly so the picture fits wholly inside, then centres it. A 2000 by
            // 1000 picture in a 1000 by 1500 view is scaled by 0.5 to 1000 by 500, leaving 500 px
            // above and below.
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        // Bounds are corrected before composing, so the clamped position is the one drawn.
        checkBounds();
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }

    /**
     * The drawable's rectangle on screen under the current matrices, or null without a drawable.
     */
    private RectF getDisplayRect(Matrix matrix) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        // Fills the shared displayRect, so a caller must use the result before the next call.
        displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(displayRect);
        return displayRect;
    }

    /**
     * Keeps the picture covering the view where it is larger than the view, and centred where it
     * is smaller, and records which side edges it touches.
     */
    private void checkBounds() {
        // A fresh product, since drawMatrix still holds the previous frame.
        Matrix matrix = new Matrix(baseMatrix);
        matrix.postConcat(suppMatrix);
        RectF rect = getDisplayRect(matrix);
        if (rect == null) {
            return;
        }
        float height = rect.height(), width = rect.width();
        float deltaX = 0, deltaY = 0;
        int viewHeight = viewHeight();
        if (height <= viewHeight) {
            // A 500 px tall picture in a 1500 px view with its top at 200 gets deltaY 300, which
            // moves its top to 500.
            deltaY = (viewHeight - height) / 2 - rect.top;
        } else if (rect.top > 0) {
            // A picture taller than the view with a gap above is pulled up to close it; with a gap
            // below, it is pushed down.
            deltaY = -rect.top;
        } else if (rect.bottom < viewHeight) {
            deltaY = viewHeight - rect.bottom;
        }
        int viewWidth = viewWidth();
        if (width <= viewWidth) {
            deltaX = (viewWidth - width) / 2 - rect.left;
            scrollEdge = EDGE_BOTH;
        } else if (rect.left > 0) {
            deltaX = -rect.left;
            scrollEdge = EDGE_LEFT;
        } else if (rect.right < viewWidth) {
            deltaX = viewWidth - rect.right;
            scrollEdge = EDGE_RIGHT;
        } else {
            scrollEdge = EDGE_NONE;
        }
        suppMatrix.postTranslate(deltaX, deltaY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getDrawable() == null) {
            return super.onTouchEvent(ev);
        }
        ViewParent parent = getParent();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (parent != null) {
                    // Keeps the parent from taking the gesture from the start; onDrag may hand it
                    // back.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                // A new touch stops any running fling.
                cancelFling();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A pinch below the fitted size springs back.
                if (getScale() < MIN_SCALE) {
                    RectF rect = getDisplayRect(drawMatrix);
                    if (rect != null) {
                        // Animates back to 1 around the picture's current centre.
                        post(new ZoomRunnable(getScale(), MIN_SCALE, rect.centerX(), rect.centerY()));
                    }
                }
                break;
            default:
                break;
        }
        // States from before and after the event are both used, so the event that ends a pinch or
        // drag still counts as part of it.
        boolean wasScaling = gestureHandler.isScaling();
        boolean wasDragging = gestureHandler.isDragging();
        gestureHandler.onTouchEvent(ev);
        allowParentIntercept = !wasScaling && !gestureHandler.isScaling() && !wasDragging && !gestureHandler.isDragging();
        tapDetector.onTouchEvent(ev);
        return true;
    }

    @Override
    public void onDrag(float dx, float dy) {
        if (gestureHandler.isScaling()) {
            return;
        }
        suppMatrix.postTranslate(dx, dy);
        applyMatrix();
        ViewParent parent = getParent();
        if (allowParentIntercept && parent != null) {
            // This runs after applyMatrix, so scrollEdge reflects the clamped position. The
            // gesture goes to the parent in three cases: a rightward drag at the left edge, a
            // leftward drag at the right edge, or any drag while the picture fits. The 1 px
            // threshold ignores jitter.
            if (scrollEdge == EDGE_BOTH || (scrollEdge == EDGE_LEFT && dx >= 1f) || (scrollEdge == EDGE_RIGHT && dx <= -1f)) {
                parent.requestDisallowInterceptTouchEvent(false);
            }
        }
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        cancelFling();
        flingRunnable = new FlingRunnable(getContext());
        // When start finds nothing to move, no runnable is posted.
        if (flingRunnable.start((int) velocityX, (int) velocityY)) {
            post(flingRunnable);
        }
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        float scale = getScale();
        // Growing is allowed only below 3x and shrinking only above 0.5x. The limit is checked
        // before the step, so a step can overshoot: 2.9 times 1.1 lands at 3.19.
        if ((scale < MAX_SCALE || scaleFactor < 1f) && (scale > MIN_SCALE / 2 || scaleFactor > 1f)) {
            suppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            applyMatrix();
        }
    }

    private void cancelFling() {
        if (flingRunnable != null) {
            // Forcing the scroller to finish makes the runnable's next run return without
            // reposting.
            flingRunnable.cancel();
            flingRunnable = null;
        }
    }

    /**
     * Animates the zoom from one scale to another around a focus point.
     */
    private class ZoomRunnable implements Runnable {
        private final float zoomStart, zoomEnd, focusX, focusY;
        /**
         * Timing starts when the runnable is created, so any delay before its first run counts
         * toward the 200 ms.
         */
        private final long startTime = System.currentTimeMillis();

        ZoomRunnable(float zoomStart, float zoomEnd, float focusX, float focusY) {
            this.zoomStart = zoomStart;
            this.zoomEnd = zoomEnd;
            this.focusX = focusX;
            this.focusY = focusY;
        }

        @Override
        public void run() {
            // Progress runs from 0 to 1; after 100 ms, t is 0.5.
            float t = Math.min(1f, (System.currentTimeMillis() - startTime) / (float) ZOOM_DURATION);
            // The curve gives 0.5 at t = 0.5, so a zoom from 1 to 1.75 wants 1.375 at that point.
            float wanted = zoomStart + (zoomEnd - zoomStart) * interpolator.getInterpolation(t);
            // Scaling by wanted over current lands each frame on the wanted scale, since
            // checkBounds only translates.
            float factor = wanted / getScale();
            suppMatrix.postScale(factor, factor, focusX, focusY);
            applyMatrix();
            if (t < 1f) {
                // Stops after the frame where t reaches 1, whose interpolation is 1, so the last
                // step lands on zoomEnd.
                postOnAnimation(this);
            }
        }
    }

    /**
     * Carries the picture on after a fling until the scroller stops or hits an edge.
     */
    private class FlingRunnable implements Runnable {
        private final OverScroller scroller;
        private int currentX, currentY;

        FlingRunnable(Context context) {
            scroller = new OverScroller(context);
        }

        /**
         * Returns false when the picture can't move in either direction.
         */
        boolean start(int velocityX, int velocityY) {
            RectF rect = getDisplayRect(drawMatrix);
            if (rect == null) {
                return false;
            }
            int viewWidth = viewWidth(), viewHeight = viewHeight();
            // Scroller positions are the negated picture offset. A 3000 px wide picture with left
            // at -500 in a 1000 px view starts at 500, with a range of 0 to 2000.
            int startX = Math.round(-rect.left);
            int startY = Math.round(-rect.top);
            int minX = 0, maxX = 0, minY = 0, maxY = 0;
            if (viewWidth < rect.width()) {
                maxX = Math.round(rect.width() - viewWidth);
            } else {
                // A picture no wider than the view gets a range pinned to its start, so it can't
                // move sideways.
                minX = maxX = startX;
            }
            if (viewHeight < rect.height()) {
                maxY = Math.round(rect.height() - viewHeight);
            } else {
                minY = maxY = startY;
            }
            currentX = startX;
            currentY = startY;
            // Both axes pinned means nothing can move.
            if (startX == maxX && startY == maxY && minX == maxX && minY == maxY) {
                return false;
            }
            scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
            return true;
        }

        void cancel() {
            scroller.forceFinished(true);
        }

        @Override
        public void run() {
            if (scroller.isFinished()) {
                return;
            }
            if (scroller.computeScrollOffset()) {
                int newX = scroller.getCurrX();
                int newY = scroller.getCurrY();
                // The offset grows as the picture moves left, so the step is old minus new: going
                // from 500 to 540 translates by -40.
                suppMatrix.postTranslate(currentX - newX, currentY - newY);
                applyMatrix();
                currentX = newX;
                currentY = newY;
                postOnAnimation(this);
            }
        }
    }
}

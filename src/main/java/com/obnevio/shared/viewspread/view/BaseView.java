/*
 * An overlay that paints a background and then either a transformed content view or a circle. It
 * also drives the radius animation for spreading and collapsing. The setScaleXYCanvas calls update
 * scale and rotation, and the five-argument form also moves bounds by the raw pointer delta.
 * startCollapse switches to circle mode and animates the radius between zero and the larger of two
 * distances. When back has set a target, the final radius frame fades the view out, and finishBack
 * then releases the target and fires onBackEnd. bounds must be set through setRect before the
 * first draw or collapse, because both read it.
 */
package com.obnevio.shared.viewspread.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.obnevio.shared.viewspread.helper.ViewSpreadBack;

public class BaseView extends View {
    /**
     * Holds the very Rect passed to setRect, so offsetting it here also moves the caller's
     * rectangle.
     */
    private Rect bounds;
    ViewSpreadBack.SpreadConfig config;
    private View content;
    private float radius;
    /**
     * When true, onDraw paints the circle instead of the content.
     */
    private boolean contentMode;
    private ViewSpreadBack backTarget;

    private Paint circlePaint;
    private Paint backgroundPaint;

    float rotation;

    float scaleX;
    float scaleY;


    float lastY;
    float lastX;


    Matrix matrix;


    public BaseView(Context context) {
        super(context);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint = new Paint();
        matrix = new Matrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //draw some color
        canvas.drawRect(0,0,getWidth(),getBottom(),backgroundPaint);
        if (!contentMode && content != null) {
            canvas.save();
            matrix.reset();
            // Post-multiplication applies these steps in order. Content is first moved to the
            // top-left of bounds, then scaled and rotated about the centre of bounds.
            matrix.postTranslate(bounds.left, bounds.top);
               matrix.postScale(scaleX, scaleY, bounds.centerX(), bounds.centerY());
            matrix.postRotate(rotation,bounds.centerX(),bounds.centerY());

            canvas.concat(matrix);

            //绘制截图
            content.draw(canvas);
            canvas.restore();
        } else {
            //绘制园
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius, circlePaint);
        }

    }

    //设置一个回收的动画
    //先动画渐进，然后透明度清零
    public void animateRadius(float from, float to) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        // Fixed at 800 ms, independent of config.duration.
        animator.setDuration(800);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                radius = (Float) animation.getAnimatedValue();
                invalidate();
                // This runs on the update where the fraction reaches 1, which is the final frame.
                // The fade therefore starts only after a collapse begun through back.
                if (animation.getAnimatedFraction() == 1f && backTarget != null) {
                    BaseView.this.animate().alpha(0).setDuration(300).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            finishBack();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            finishBack();
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    }).start();
                }
            }
        });

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Fires on end or cancel, then drops config, so onSpreadEnd runs at most once per
                // config.
                if (config != null && config.callback != null) {
                    config.callback.onSpreadEnd();
                    config = null;
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

                if (config != null && config.callback != null) {
                    config.callback.onSpreadEnd();
                    config = null;
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        //使用加速度的插入器。
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();

    }


    /**
     * Reached from both the fade end and the fade cancel. The null check, together with clearing
     * backTarget, keeps release and onBackEnd from running twice.
     */
    private void finishBack() {
        if (backTarget != null) {
            backTarget.release();
            if (backTarget.config != null && backTarget.config.callback != null) {
                backTarget.config.callback.onBackEnd();
            }
            backTarget = null;
        }
    }

    public void setRect(Rect r) {
        bounds = r;
    }

    public void setScaleXYCanvas(float scaleX, float scaleY, float rotation, float rawX, float rawY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.rotation = rotation;
        // Moves bounds by the pointer's movement since the previous call, truncated to whole
        // pixels.
        bounds.offset((int)(rawX-lastX),(int)(rawY-lastY));
        lastX = rawX;
        lastY = rawY;
        this.contentMode = false;
        invalidate();
    }

    /**
     * Changes only the transform. It leaves the position and the drawing mode untouched.
     */
    public void setScaleXYCanvas(float scaleX, float scaleY, float rotation) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.rotation = rotation;
        invalidate();
    }

    public void startCollapse(boolean collapse) {
        //开启收拢动画
        radius = 0;
        contentMode = true;
        int w = getWidth();
        int h = getHeight();
        // Example: a 300x400 view gives 500. A bounds rectangle with right 60 and bottom 80 gives
        // 100 below. The larger value, 500, is then used as the full radius.
        float radius1 = (float) Math.sqrt(w * w + h * h);
        float radius2 = (float) Math.sqrt(bounds.right*bounds.right+bounds.bottom* bounds.bottom);

        if (collapse) {
            animateRadius(Math.max(radius2, radius1), 0);
        } else {
            animateRadius(0, Math.max(radius1, radius2));
        }

    }

    public void back(ViewSpreadBack back) {
        //将视图回退
        backTarget = back;
        startCollapse(true);

    }



}

/*
 * Reverses a spread animation. The moving view is animated back to its normal scale and position
 * and is removed from the container when that animation ends or is cancelled. At the same time the
 * content view fades out, the container background is cleared, and the overlay is handed this
 * object. When the overlay's circle has collapsed, it calls release and onBackEnd. back relies on
 * spreadView, container and config already being set through the fields inherited from
 * ViewSpreadBase.
 */
package com.obnevio.shared.viewspread.helper;

import android.animation.Animator;
import android.graphics.Color;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class ViewSpreadBack extends ViewSpreadBase {

    public ViewSpreadBack(){
        super();
    }

    public void back() {

        //返回动画
        if (movingView != null) {
            // Resetting the overlay bounds to the start rectangle centres the collapse circle in
            // BaseView where the spread began.
            spreadView.setRect(originalRect);
            movingView.animate()

                    .setInterpolator(new LinearInterpolator())
                    .setDuration(config.duration - 200)
                    .scaleX(1f)
                    .scaleY(1f)
                    .translationX(0)
                    .translationY(0)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The view is removed on both end and cancel, so an interrupted return
                            // never leaves it in the container.
                            container.removeView(movingView);

                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            container.removeView(movingView);
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });

        }
        if (config.callback != null) {
            config.callback.onBackStart();
        }

        container.setBackgroundColor(Color.TRANSPARENT);
        if (fadeView != null) {
            fadeView.animate().alpha(0).setDuration(config.duration+200).start();
        }
        // The overlay keeps this object and, once its collapse and fade finish, calls release and
        // then onBackEnd.
        spreadView.back(this);
        cachedView = null;
    }


    /**
     * The callbacks fire in this order. onSpreadEnd comes from BaseView when the radius animation
     * ends or is cancelled, onBackStart comes from back, and onBackEnd comes after release.
     */
    public static interface SpreadListener {
        void onSpreadEnd();
        void onBackStart();
        void onBackEnd();
    }

    protected View movingView;

    /**
     * 保存用户的返回相关参数
     */
    public static class SpreadConfig {
        public SpreadListener callback;
        /**
         * Time in milliseconds, read only by back.
         */
        private long duration;
    }

}

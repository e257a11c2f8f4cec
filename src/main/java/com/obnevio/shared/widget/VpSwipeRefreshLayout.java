/*
 * Decides per gesture whether to intercept touches. DOWN records the start point and clears
 * isDragging, and UP or CANCEL clear it again. On MOVE, a gesture that has turned mainly
 * horizontal sets isDragging, after which the method returns false for the rest of that gesture
 * without consulting SwipeRefreshLayout.
 */
package com.obnevio.shared.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 横向滑动超过 touchSlop 时不拦截事件，交给子控件处理
 */

public class VpSwipeRefreshLayout extends SwipeRefreshLayout {

    private final int touchSlop;
    private float downY;
    private float downX;
    private boolean isDragging;

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercept = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downX = event.getX();
                isDragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isDragging) {
                    float moveY = event.getY();
                    float moveX = event.getX();
                    float xDiff = Math.abs(moveX - downX);
                    float yDiff = Math.abs(moveY - downY);
                    // For example with a touchSlop of 24 px, moving 30 px across and 10 px down
                    // counts as horizontal and is left to children. Moving 30 px across and 40 px
                    // down goes on to super, which may start a refresh pull.
                    if (xDiff > touchSlop && xDiff > yDiff) {
                        isDragging = true;
                        return intercept;
                    }
                    break;
                }
                return intercept;
            default:
                break;
        }
        // DOWN also reaches super, so the base class records its own starting state before any
        // MOVE arrives.
        intercept = super.onInterceptTouchEvent(event);
        return intercept;
    }

}

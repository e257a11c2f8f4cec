/*
 * Lets a ViewPager give up gestures that are mostly vertical. On down it records the touch point
 * and clears dragging. On a move whose horizontal distance is under the touch slop and smaller
 * than the vertical distance, it sets dragging and declines to intercept, and it declines each
 * later move of that gesture too, so a child keeps it. Other moves, and up or cancel, go to
 * ViewPager's own interception.
 */
package com.obnevio.shared.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class NoScrollViewPager extends ViewPager {
	private boolean dragging;
	private float lastX;
	private float lastY;
	private final int touchSlop;

	public NoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public NoScrollViewPager(Context context) {
		super(context);
		this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(x, y);
	}

	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		super.setCurrentItem(item, smoothScroll);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		final float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = y;
			lastX = event.getX();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (dragging) {
				return false;
			}
			final float x = event.getX();
			final float absX = Math.abs(x - lastX);
			final float absY = Math.abs(y - lastY);
			// Example: with a slop of 16, dx 5 and dy 30 decline interception, while dx 20 and dy
			// 30 go on to ViewPager.
			if ((absX < touchSlop) && (absX < absY)) {
				dragging = true;
				return false;
			}
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			dragging = false;
			break;
		}
		return super.onInterceptTouchEvent(event);
	}

}

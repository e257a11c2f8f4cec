package com.obnevio.shared.widget.photoview;

import android.view.MotionEvent;

/**
 * Gets both motion events and velocities. The return value tells whether the fling was consumed.
 */
public interface OnFlingListener {
	/**
	 * A callback to receive when a flinging gesture happened
	 *
	 * @param e1        first event
	 * @param e2        second event
	 * @param velocityX x
	 * @param velocityY y
	 * @return True if the listener has consumed the event, false otherwise.
	 */
	boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}

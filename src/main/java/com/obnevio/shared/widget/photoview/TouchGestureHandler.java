/*
 * Turns raw touch events into drag, fling and scale callbacks on one OnGestureListener.
 * onTouchEvent hands each event first to a ScaleGestureDetector, which forwards finite scale
 * factors, and then to processTouchEvent. processTouchEvent follows one active pointer, its last
 * position and a VelocityTracker from down through move to up or cancel. After each event the
 * active pointer's index is looked up again, so getActiveX and getActiveY read the right pointer
 * in the next event.
 */
package com.obnevio.shared.widget.photoview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

class TouchGestureHandler {
	private int activePointerId = MotionEvent.INVALID_POINTER_ID;
	/**
	 * Index of activePointerId in the latest event, recomputed at the end of processTouchEvent.
	 */
	private int activePointerIndex = 0;

	private  final float minimumFlingVelocity;
	private  final float touchSlop;


	private final ScaleGestureDetector scaleDetector;
	private OnGestureListener listener;

	/**
	 * Stays at the down position until dragging starts, so the slop is measured from where the
	 * finger landed.
	 */
	private float lastTouchX;

	private float lastTouchY;

	private boolean isDragging;

	/**
	 * Obtained on ACTION_DOWN and recycled on UP or CANCEL, so it is null outside a gesture.
	 */
	private VelocityTracker velocityTracker;

	TouchGestureHandler(Context context, OnGestureListener listener) {
		ViewConfiguration configuration = ViewConfiguration.get(context);
		minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
		touchSlop = configuration.getScaledTouchSlop();
		this.listener = listener;
		ScaleGestureDetector.OnScaleGestureListener mScaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				float scaleFactor = detector.getScaleFactor();

				// Returning false leaves the event unhandled, so the detector keeps measuring from
				// its previous span.
				if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor))
					return false;

				TouchGestureHandler.this.listener.onScale(scaleFactor,detector.getFocusX(), detector.getFocusY());
				return true;
			}

			@Override
			public boolean onScaleBegin(ScaleGestureDetector detector) {
				return true;
			}

			@Override
			public void onScaleEnd(ScaleGestureDetector detector) {

			}
		};
		scaleDetector = new ScaleGestureDetector(context, mScaleListener);
	}

	/**
	 * If reading at the stored index throws, for example after findPointerIndex returned -1, the
	 * first pointer's x is used.
	 */
	private float getActiveX(MotionEvent ev) {
		try {
			return ev.getX(activePointerIndex);
		} catch (Exception e) {
			return ev.getX();
		}
	}

	private float getActiveY(MotionEvent ev) {
		try {
			return ev.getY(activePointerIndex);
		} catch (Exception e) {
			return ev.getY();
		}
	}

	public boolean isScaling() {
		return scaleDetector.isInProgress();
	}

	public boolean isDragging() {
		return isDragging;
	}

	public boolean onTouchEvent(MotionEvent ev) {
		try {
			// The scale detector sees each event before drag handling, so isScaling already
			// reflects this event.
			scaleDetector.onTouchEvent(ev);

			return processTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			// the event still counts as handled
			return true;
		}
	}

	private boolean processTouchEvent(MotionEvent ev) {


		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN: {
				activePointerId = ev.getPointerId(0);

				velocityTracker = VelocityTracker.obtain();
				if (null != velocityTracker) {
					velocityTracker.addMovement(ev);
				}

				lastTouchX = getActiveX(ev);
				lastTouchY = getActiveY(ev);
				isDragging = false;
				break;
			}

			case MotionEvent.ACTION_MOVE: {

				float x = getActiveX(ev);

				float y = getActiveY(ev);

				float dx = x - lastTouchX, dy = y - lastTouchY;

				// Example: with touchSlop 8, a move of dx 3, dy 4 (5 px) is not yet a drag; a
				// later move of 6, 8 (10 px) starts one and reports 6, 8 as the first delta.
				if (!isDragging) {
					// Use Pythagoras to see if drag length is larger than
					// touch slop
					isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
				}

				if (isDragging) {
					listener.onDrag(dx,dy);
					lastTouchX = x;
					lastTouchY = y;

					if (null != velocityTracker) {
						velocityTracker.addMovement(ev);
					}
				}
				break;
			}

			// With no break this case runs on into ACTION_UP, where the tracker is already null,
			// so no fling is reported.
			case MotionEvent.ACTION_CANCEL: {
				activePointerId = MotionEvent.INVALID_POINTER_ID;
				if (null != velocityTracker) {
					velocityTracker.recycle();
					velocityTracker = null;
				}


			}

			case MotionEvent.ACTION_UP: {
				activePointerId = MotionEvent.INVALID_POINTER_ID;
				if (isDragging) {
					if (null != velocityTracker) {

						lastTouchX = getActiveX(ev);
						lastTouchY = getActiveY(ev);

						// Compute velocity in pixels per second
						velocityTracker.addMovement(ev);
						velocityTracker.computeCurrentVelocity(1000);

						// The larger axis decides, and the signs are flipped: vX -1200, vY 300
						// with a minimum of 50 gives onFling(x, y, 1200, -300).
						final float vX = velocityTracker.getXVelocity(), vY = velocityTracker.getYVelocity();

						// If the velocity reaches minVelocity, perform a fling
						if (Math.max(Math.abs(vX), Math.abs(vY)) >= minimumFlingVelocity) {
							listener.onFling(lastTouchX, lastTouchY, -vX, -vY);
						}
					}
				}

				// Recycle Velocity Tracker
				if (null != velocityTracker) {
					velocityTracker.recycle();
					velocityTracker = null;
				}
				break;
			}

			case MotionEvent.ACTION_POINTER_UP: {
				int pointerIndex = MotionEventUtil.getPointerIndex(ev.getAction());
				int pointerId = ev.getPointerId(pointerIndex);
				// The other of the first two pointers takes over, and the last position moves to
				// it so the next move is not taken as a jump.
				if (pointerId == activePointerId) {
					// This was our active pointer going up. Choose a new
					// active pointer and adjust accordingly.
					final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
					activePointerId = ev.getPointerId(newPointerIndex);
					lastTouchX = ev.getX(newPointerIndex);
					lastTouchY = ev.getY(newPointerIndex);
				}
				break;
			}
		}

		// With no active pointer the lookup uses id 0.
		activePointerIndex = ev.findPointerIndex(activePointerId != MotionEvent.INVALID_POINTER_ID ? activePointerId : 0);

		return true;
	}
}

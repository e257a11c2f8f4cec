package com.obnevio.shared.swipecardview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

/**
 * Drags one card, rotating it with its horizontal offset. On release it either flings the card out
 * past a side bound or springs it back to the position it had when this listener was built.
 */
public class SwipeCardListener implements View.OnTouchListener {

	/**
	 * This is the combined x and y travel, in pixels, at which swipe progress reaches 1. For
	 * example, 150 right and 50 down gives 200/400 = 0.5.
	 */
	protected final static float MAX_SWIPE_DISTANCE = 400f;

	protected interface SwipeCallback {
		/**
		 * Called after the card has been swiped out to the left.
		 */
		void onSwipedLeft(Object item);

		/**
		 * Called after the card has been swiped out to the right.
		 */
		void onSwipedRight(Object item);

		/**
		 * Reports the current drag state.
		 *
		 * @param overallProgress
		 *            drag distance progress in [0,1].
		 * @param horizontalProgress
		 *            horizontal position in [-1,1].
		 */
		void onSwipeProgress(float overallProgress, float horizontalProgress);

		/**
		 * Called when a swipe-out animation ends.
		 */
		void onSwipeEnd();

		/**
		 * Called when the card is released without having been dragged.
		 */
		void onCardTapped(MotionEvent event, View view, Object item);
	}

	// Callback
	private final SwipeCallback callback;

	// Swipe Direction
	private final int DIRECTION_LEFT = 0;
	private final int DIRECTION_RIGHT = 1;
	private int swipeDirection;

	// Card original position, relative to the parent
	private final float originX, originY;

	// Card start drag point, relative to the card
	private float downX, downY;

	// Parent info
	private final int parentWidth;

	// Touch info
	private int pointerId = -1;
	private float currentX, currentY;
	private float releaseX;

	// Set while the card is animating out
	private boolean animating = false;

	// Card
	private View card = null;
	private final Object item;
	private final int cardWidth, cardHeight;
	private final float halfWidth;

	// Cosine of the corner angle used for the offscreen margin
	private final float cornerCos = (float) Math.cos(Math.toRadians(45));

	// Whether or not swiping is enabled
	private boolean swipeEnabled = true;

	// Animation duration
	private int animDuration = 300;

	// For progress polling
	private float swipeProgress;
	private boolean touching = false;

	// The maximum angle which the card may be rotated to (on a swipe)
	private float maxAngle;

	/**
	 * Position, size and parent width are read once here, so the card must already be laid out and
	 * attached to a ViewGroup. Later layout changes are not picked up.
	 */
	public SwipeCardListener(View card, Object item, float maxAngle,
			SwipeCallback callback) {
		this.card = card;

		originX = card.getX();
		originY = card.getY();

		cardWidth = card.getWidth();
		cardHeight = card.getHeight();
		halfWidth = cardWidth / 2f;

		this.item = item;

		this.parentWidth = ((ViewGroup) card.getParent()).getWidth();

		this.maxAngle = maxAngle;
		this.callback = callback;
	}

	public void setSwipeEnabled(boolean enabled) {
		this.swipeEnabled = enabled;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		try {
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_DOWN: {
					// The listener is cleared before cancelling so that an interrupted fling does
					// not fire the swiped callbacks from its end listener.
					card.animate().setListener(null);
					card.animate().cancel();

					touching = true;
					pointerId = event.getPointerId(0);

					float x = event.getX(pointerId);
					float y = event.getY(pointerId);

					downX = x;
					downY = y;

					currentX = card.getX();
					currentY = card.getY();

					// Touching the upper half rotates one way, the lower half the other
					if (y < (cardHeight / 2))
						swipeDirection = DIRECTION_LEFT;
					else
						swipeDirection = DIRECTION_RIGHT;
				}
				break;
				case MotionEvent.ACTION_MOVE: {
					int pointerIndex = event.findPointerIndex(pointerId);

					float x = event.getX(pointerIndex);
					float y = event.getY(pointerIndex);

					// distance
					float dx = x - downX;
					float dy = y - downY;

					// Each move adds the finger's offset from the down point to the tracked card
					// position.
					currentX += dx;
					currentY += dy;

					// Moving half the parent width gives maxAngle. For example, with parentWidth
					// 1000 and maxAngle 20, an offset of 250 gives 250*2*20/1000 = 10 degrees.
					float xPercent = ((currentX - originX) * 2f * maxAngle)
							/ parentWidth;
					float angle = xPercent;
					if (swipeDirection == DIRECTION_RIGHT)
						angle = -angle;

					// With swiping disabled the position still accumulates, but the card stays put
					// and no progress is reported.
					if (swipeEnabled) {
						card.setX(currentX);
						card.setY(currentY);

						card.setRotation(angle);

						callback.onSwipeProgress(getSwipeProgress(),
								getDragRatio());
					}
				}
				break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL: {
					int index = event.getPointerCount();
					// The lookup is bounded by the pointer count so it never goes past the last
					// pointer in the event.
					releaseX = event.getX(Math.min(pointerId, index - 1));

					pointerId = -1;

					handleRelease(event);
				}
				break;
				case MotionEvent.ACTION_POINTER_UP: {
					// This unpacks which pointer went up from the combined action value.
					int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
					int pointerId = event.getPointerId(pointerIndex);

					if (pointerId == this.pointerId) {
						// Choose a new active pointer and adjust accordingly.
						int newPointerIndex = pointerIndex == 0 ? 1 : 0;

						this.pointerId = event.getPointerId(newPointerIndex);
					}
				}
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	private float getSwipeProgress() {
		float overallProgress = Math.min(Math.abs(currentX - originX)
				+ Math.abs(currentY - originY), MAX_SWIPE_DISTANCE)
				/ MAX_SWIPE_DISTANCE;

		return overallProgress;
	}

	/**
	 * Maps the card center between the two bounds onto [-1,1] and clamps it outside them. With
	 * width 800 (bounds 200 and 600), a center at 400 gives (400-200)/400*2-1 = 0.
	 */
	private float getDragRatio() {
		float dragRatio = 1;

		if (isPastLeftBound())
			dragRatio = -1;
		else if (isPastRightBound())
			dragRatio = 1;
		else
			dragRatio = ((currentX + halfWidth) - getLeftBound())
					/ (getRightBound() - getLeftBound()) * 2 - 1;

		return dragRatio;
	}

	private boolean handleRelease(MotionEvent event) {
		if (swipeEnabled) {
			// determine action based on last card position
			if (isPastLeftBound()) {
				// The card keeps moving along the line from its origin through the release point.
				// The y target is that line's value at the off-screen x.
				animateOut(true, getLineValueAt(-cardWidth), 200);

				callback.onSwipeProgress(1f, -1f);
			} else if (isPastRightBound()) {
				animateOut(false, getLineValueAt(parentWidth), 200);

				callback.onSwipeProgress(1f, 1f);
			} else {
				// return to origin since no action was taken
				float dx = Math.abs(currentX - originX);
				float dy = Math.abs(currentY - originY);
				// Less than 4 px of travel on both axes counts as a tap, and the card is not
				// animated back.
				if (dx < 4f && dy < 4f) {
					callback.onCardTapped(event, card, item);
				} else {
					card.animate()
							.setDuration(animDuration)
							.setInterpolator(new OvershootInterpolator(1.5f))
							.x(originX).y(originY).rotation(0).start();

					// Reported progress falls by 0.1 every animDuration/20 ms (15 ms at 300), so
					// it reaches 0 in at most ten steps.
					swipeProgress = getSwipeProgress();
					card.postDelayed(progressRunnable, 0);

					touching = false;
				}

				// The next ACTION_DOWN reloads these values from the card and the touch.
				currentX = 0;
				currentY = 0;

				downX = 0;
				downY = 0;
			}
		} else {
			// With swiping disabled, only the finger's horizontal travel decides a tap.
			if (Math.abs(releaseX - downX) < 4f)
				callback.onCardTapped(event, card, item);
		}

		return false;
	}

	private Runnable progressRunnable = new Runnable() {

		@Override
		public void run() {
			callback.onSwipeProgress(swipeProgress, 0);

			// Polling stops once progress reaches 0 or a new touch sets touching.
			if (swipeProgress > 0 && !touching) {
				swipeProgress -= 0.1f;

				if (swipeProgress < 0)
					swipeProgress = 0;

				card.postDelayed(this, animDuration / 20);
			}
		}
	};

	// Whether the card's center is left of the left bound.
	private boolean isPastLeftBound() {
		return currentX + halfWidth < getLeftBound();
	}

	// Whether the card's center is right of the right bound.
	private boolean isPastRightBound() {
		return currentX + halfWidth > getRightBound();
	}

	/**
	 * The bounds sit at a quarter and three quarters of the parent width. Width 800 gives 200 and
	 * 600.
	 */
	public float getLeftBound() {
		return parentWidth / 4f;
	}

	public float getRightBound() {
		return (parentWidth * 3) / 4f;
	}

	/**
	 * Animates the card off screen.
	 *
	 * @param leftSide
	 *            whether the card leaves on the left side.
	 * @param yEnd
	 *            target y position.
	 */
	public void animateOut(final boolean leftSide, float yEnd, long duration) {
		animating = true;

		float toX;

		if (leftSide)
			toX = -cardWidth - getOffscreenMargin();
		else
			toX = parentWidth + getOffscreenMargin();

		// The swiped callbacks run only from the end listener, after onSwipeEnd, and animating is
		// cleared after both.
		card.animate()
				.setDuration(duration)
				.setInterpolator(new LinearInterpolator())
				.x(toX)
				.y(yEnd)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						if (leftSide) {
							callback.onSwipeEnd();
							callback.onSwipedLeft(item);
						} else {
							callback.onSwipeEnd();
							callback.onSwipedRight(item);
						}

						animating = false;
					}
				}).start();
	}

	/**
	 * Returns the y value at x on the line through the card's origin and its
	 * current position.
	 */
	private float getLineValueAt(int x) {
		float[] arrx = new float[2];
		arrx[0] = originX;
		arrx[1] = currentX;

		float[] arry = new float[2];
		arry[0] = originY;
		arry[1] = currentY;

		// The fit runs over just the origin and the release position.
		LinearRegression line = new LinearRegression(arrx, arry);

		return (float) line.slope() * x + (float) line.intercept();
	}

	// Extra distance so that the rotated card is fully off screen.
	private float getOffscreenMargin() {
		// Since cos 45 is about 0.707, the margin is about 0.414 of the width. A 300 px card gets
		// about 124 px, so its rotated corners clear the edge.
		return cardWidth / cornerCos - cardWidth;
	}
}

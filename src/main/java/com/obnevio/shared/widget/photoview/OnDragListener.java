package com.obnevio.shared.widget.photoview;

/**
 * Receives the x and y movement of each drag step.
 */
public interface OnDragListener {
	/**
	 * A callback to receive when a drag gesture happened
	 *
	 * @param dx x
	 * @param dy y
	 */
	void onDrag(float dx, float dy);
}

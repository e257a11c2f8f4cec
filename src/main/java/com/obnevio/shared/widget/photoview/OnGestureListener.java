/*
 * Declares the drag, fling and scale callbacks that TouchGestureHandler reports to.
 */
package com.obnevio.shared.widget.photoview;

interface OnGestureListener {
	public void onDrag(float dx, float dy);

	public void onFling(float startX, float startY, float velocityX, float velocityY);

	public void onScale(float scaleFactor, float focusX, float focusY);
}

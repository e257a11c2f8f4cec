package com.obnevio.shared.widget.photoview;

/**
 * Gets the scale delta and the focus point of each scale step.
 */
public interface OnScaleChangeListener {
	/**
	 * A callback to receive when scale changes
	 *
	 * @param scaleDelta scale delta
	 * @param focusX     x
	 * @param focusY     y
	 */
	void onScaleChanged(float scaleDelta, float focusX, float focusY);
}

package com.obnevio.shared.widget.photoview;

import android.widget.ImageView;

/**
 * Receives the tapped photo view and the tap position.
 */
public interface OnPhotoTapListener {

	/**
	 * A callback to receive where the user taps on a photo.
	 *
	 * @param view - View the user tapped.
	 * @param x    - x position of the tap.
	 * @param y    - y position of the tap.
	 */
	void onPhotoTap(ImageView view, float x, float y);
}

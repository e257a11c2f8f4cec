package com.obnevio.shared.widget.photoview;

import android.widget.ImageView;

/**
 * Told which ImageView the photo was displayed in.
 */
public interface OnPhotoDisplayedListener {
	/**
	 * A callback to receive when the photo is displayed
	 */
	void onPhotoDisplayed(ImageView mImageView);
}

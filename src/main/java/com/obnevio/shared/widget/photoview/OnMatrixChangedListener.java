package com.obnevio.shared.widget.photoview;

import android.graphics.RectF;

/**
 * Notified with the drawable's on-screen bounds after its display matrix changes.
 */
public interface OnMatrixChangedListener {

	/**
	 * Callback for when the Matrix displaying the Drawable has changed.
	 *
	 * @param rect - Rectangle displaying the Drawable's new bounds.
	 */
	void onMatrixChanged(RectF rect);
}

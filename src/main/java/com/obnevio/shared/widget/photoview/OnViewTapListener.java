package com.obnevio.shared.widget.photoview;

import android.view.View;

/**
 * Receives the tapped view and the tap offset from its left and top edges.
 */
public interface OnViewTapListener {

	/**
	 * A callback to receive where the user taps on a ImageView.
	 *
	 * @param view - View the user tapped.
	 * @param x    - where the user tapped from the left of the View.
	 * @param y    - where the user tapped from the top of the View.
	 */
	void onViewTap(View view, float x, float y);
}

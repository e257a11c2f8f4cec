package com.obnevio.module.scan.view;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/**
 * Passes possible result points found while decoding on to the viewfinder.
 */
public final class ViewfinderPointCallback implements ResultPointCallback {

	private final ViewfinderView viewfinder;

	public ViewfinderPointCallback(ViewfinderView viewfinder) {
		this.viewfinder = viewfinder;
	}

	@Override
	public void foundPossibleResultPoint(ResultPoint point) {
		// Each point is only queued; it appears on the viewfinder's next redraw.
		viewfinder.addPossiblePoint(point);
	}
}

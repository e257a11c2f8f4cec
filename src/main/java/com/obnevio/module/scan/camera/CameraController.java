package com.obnevio.module.scan.camera;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;

/**
 * Holds the scan frame that the viewfinder draws around: a square in the middle of the screen,
 * three fifths of its shorter side.
 */
public final class CameraController {

	private static CameraController cameraController;
	private Rect framingRect;

	private CameraController() {
	}

	public static synchronized CameraController getInstance() {
		if (cameraController == null) {
			cameraController = new CameraController();
		}
		return cameraController;
	}

	public synchronized Rect getFramingRect() {
		if (framingRect == null) {
			DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
			int size = Math.min(metrics.widthPixels, metrics.heightPixels) * 3 / 5;
			int left = (metrics.widthPixels - size) / 2;
			int top = (metrics.heightPixels - size) / 2;
			framingRect = new Rect(left, top, left + size, top + size);
		}
		return framingRect;
	}
}

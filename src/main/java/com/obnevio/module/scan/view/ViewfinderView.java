/*
 * Draws the scanning overlay on top of the camera preview. It takes the framing rectangle from the
 * CameraController singleton, darkens everything outside it, draws green corner marks and a line
 * that moves down the frame, and plots candidate points reported while decoding. Points arrive
 * through addPossiblePoint, which may run on another thread, and are swapped out under the same
 * lock in onDraw. While no overlay bitmap is set, each draw schedules the next one 10 ms later
 * over the frame area only, which keeps the animation running.
 */
package com.obnevio.module.scan.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.obnevio.module.scan.camera.CameraController;
import com.yiyanjia.dsdorg.R;

import java.util.Collection;
import java.util.HashSet;

public final class ViewfinderView extends View {

	private static final float CORNER_LENGTH = 20.0F;
	private static final float TEXT_SIZE = 16.0F;
	private static final long ANIMATION_DELAY = 10L;

	/**
	 * Static, so the most recently constructed instance sets it for every instance; onDraw reads
	 * it to scale the text size.
	 */
	private static float density;
	private int scanLine;
	private Collection<ResultPoint> possiblePoints;
	private Collection<ResultPoint> lastPoints;
	/**
	 * CORNER_LENGTH in pixels at the current density, e.g. 20 × 2.0 = 40 px on a density-2 screen.
	 */
	private int cornerLength;
	/**
	 * Guards the one-time setup in onDraw, so the scan line starts at the top of the first framing
	 * rect it sees.
	 */
	boolean rectInitialized;
	private Paint paint;
	private Bitmap overlayBitmap;
	private int frameBottom;
	private final int maskColor;
	private final int overlayMaskColor;
	private final int pointColor;

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);

		density = context.getResources().getDisplayMetrics().density;
		cornerLength = (int) (CORNER_LENGTH * density);

		paint = new Paint();
		Resources resources = getResources();
		maskColor = resources.getColor(R.color.halftransparent);
		overlayMaskColor = resources.getColor(R.color.halftransparent);
		pointColor = resources.getColor(R.color.halftransparent);
		possiblePoints = new HashSet<ResultPoint>(5);
	}

	@Override
	public void onDraw(Canvas canvas) {
		// When there is no framing rect, nothing is drawn and no redraw is scheduled, so the view
		// stays blank until something else invalidates it.
		Rect frame = CameraController.getInstance().getFramingRect();
		if (frame == null) {
			return;
		}
		if (!rectInitialized) {
			rectInitialized = true;
			scanLine = frame.top;
			frameBottom = frame.bottom;
		}

		int width = canvas.getWidth();
		int height = canvas.getHeight();

		// Draw the exterior (i.e. outside the framing rect) darkened
		paint.setColor(overlayBitmap != null ? overlayMaskColor : maskColor);
		// Four bands cover the top, left, right and bottom. The +1 on the right and bottom edges
		// leaves the frame's own edge rows and columns undarkened.
		canvas.drawRect(0, 0, width, frame.top, paint);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
		canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
		canvas.drawRect(0, frame.bottom + 1, width, height, paint);

		if (overlayBitmap != null) {
			paint.setAlpha(255);
			canvas.drawBitmap(overlayBitmap, frame.left, frame.top, paint);
		} else {

			// Each corner is two rectangles, cornerLength long and 10 px thick, one horizontal and
			// one vertical.
			paint.setColor(0xFF00FF00); //边框
			canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + 10, paint);
			canvas.drawRect(frame.left, frame.top, frame.left + 10, frame.top + cornerLength, paint);

			canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + 10, paint);
			canvas.drawRect(frame.right - 10, frame.top, frame.right, frame.top + cornerLength, paint);

			canvas.drawRect(frame.left, frame.bottom - 10, frame.left + cornerLength, frame.bottom, paint);
			canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + 10, frame.bottom, paint);

			canvas.drawRect(frame.right - cornerLength, frame.bottom - 10, frame.right, frame.bottom, paint);
			canvas.drawRect(frame.right - 10, frame.bottom - cornerLength, frame.right, frame.bottom, paint);

			// Move the scanner line down the frame and wrap it back to the top
			scanLine += 5;
			// The line moves 5 px per frame. With top 100 and bottom 400 it reaches 400 after 60
			// draws and jumps back to 100; it is drawn 6 px tall and inset 5 px on each side.
			if (scanLine >= frame.bottom) {
				scanLine = frame.top;
			}
			canvas.drawRect(frame.left + 5, scanLine - 3, frame.right - 5, scanLine + 3, paint);

			paint.setColor(Color.WHITE);
			paint.setTextSize(TEXT_SIZE * density);
			paint.setAlpha(0x40);
			paint.setTypeface(Typeface.create("System", Typeface.BOLD));

			// lastPoints is read before taking the lock, so these are the points shown by the
			// previous draw.
			Collection<ResultPoint> currentLast = lastPoints;
			// The filled set is replaced by a new empty one under the lock, so addPossiblePoint
			// keeps writing to the new set while the old one is drawn. Point coordinates are
			// offset by the frame origin.
			synchronized (this) {
				Collection<ResultPoint> currentPossible = possiblePoints;
				if (currentPossible.isEmpty()) {
					lastPoints = null;
				} else {
					possiblePoints = new HashSet<ResultPoint>(5);
					lastPoints = currentPossible;
					paint.setAlpha(0xFF);
					paint.setColor(pointColor);
					for (ResultPoint point : currentPossible) {
						canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 6.0f, paint);
					}
				}
			}
			// Points from the previous draw fade out: they are drawn at half alpha with radius 3,
			// against radius 6 at full alpha for new points.
			if (currentLast != null) {
				paint.setAlpha(0x7F);
				paint.setColor(pointColor);
				for (ResultPoint point : currentLast) {
					canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 3.0f, paint);
				}
			}

			// Request another update at the animation interval, but only
			// repaint the framing rect, not the entire viewfinder mask.
			postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
		}
	}

	/**
	 * Clearing the bitmap sends onDraw back to the animated branch, and invalidate starts the
	 * redraw loop again.
	 */
	public void clearResult() {
		overlayBitmap = null;
		invalidate();
	}

	/**
	 * Takes the same lock as the swap in onDraw, so a point is never added to a set that is being
	 * replaced.
	 */
	public synchronized void addPossiblePoint(ResultPoint point) {
		possiblePoints.add(point);
	}
}

/*
 * Runs barcode decoding on its own thread. The constructor builds the ZXing decode hints, run()
 * gives the thread a Looper and a DecodeHandler built with those hints, and getHandler() blocks
 * callers until that handler exists.
 */
package com.obnevio.module.scan.decoding;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPointCallback;
import com.obnevio.longteng.utils.myzxing.zxing.activity.CaptureActivity;

import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * This thread does all the heavy lifting of decoding the images.
 */
final class DecodeThread extends Thread {

	private final CaptureActivity activity;
	/**
	 * Handed to DecodeHandler. Hashtable rejects null values, so characterSet is only added when
	 * present, and resultPointCallback must not be null.
	 */
	private final Hashtable<DecodeHintType, Object> hints;
	private Handler handler;
	private final CountDownLatch readyLatch;

	DecodeThread(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet, ResultPointCallback resultPointCallback) {

		this.activity = activity;
		readyLatch = new CountDownLatch(1);

		hints = new Hashtable<DecodeHintType, Object>(3);

		// A null or empty format list falls back to all 1D formats plus QR Code and Data Matrix.
		if (decodeFormats == null || decodeFormats.isEmpty()) {
			decodeFormats = new Vector<BarcodeFormat>();
			decodeFormats.addAll(DecodeFormatManager.ONE_D_FORMATS);
			decodeFormats.addAll(DecodeFormatManager.QR_CODE_FORMATS);
			decodeFormats.addAll(DecodeFormatManager.DATA_MATRIX_FORMATS);
		}
		hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);

		if (characterSet != null) {
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}
		hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
	}

	Handler getHandler() {
		try {
			readyLatch.await();
		} catch (InterruptedException e) {
			// fall through and return the handler as it is
		}
		return handler;
	}

	@Override
	public void run() {
		Looper.prepare();
		// Looper.prepare() must run first so this thread has a message queue; Looper.loop() then
		// processes messages here until the looper quits.
		handler = new DecodeHandler(activity, hints);
		// The latch is released only after handler is assigned, so getHandler() sees a built
		// handler unless its wait is interrupted.
		readyLatch.countDown();
		Looper.loop();
	}

}

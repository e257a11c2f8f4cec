package com.obnevio.module.scan.decoding;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.obnevio.longteng.utils.myzxing.zxing.activity.CaptureActivity;

import java.util.Hashtable;

/**
 * Lives on the decode thread. A message carrying a preview frame (obj the NV21 bytes, arg1 and
 * arg2 the frame's width and height, as CameraManager.requestPreviewFrame sends it) is searched
 * for a code; a found code goes to the activity on its UI thread, otherwise the next frame is
 * asked for. A message without a frame ends the thread.
 */
final class DecodeHandler extends Handler {

	private final CaptureActivity activity;
	private final MultiFormatReader multiFormatReader;

	DecodeHandler(CaptureActivity activity, Hashtable<DecodeHintType, Object> hints) {
		multiFormatReader = new MultiFormatReader();
		multiFormatReader.setHints(hints);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		if (message.obj instanceof byte[]) {
			decode((byte[]) message.obj, message.arg1, message.arg2, message.what);
		} else {
			Looper.myLooper().quit();
		}
	}

	/**
	 * Decodes inside the activity's scan frame when it lies within the picture, else the whole
	 * picture.
	 */
	private void decode(byte[] data, int width, int height, int what) {
		Rect rect = activity.getFramingRect();
		if (rect == null || rect.left < 0 || rect.top < 0 || rect.right > width || rect.bottom > height
				|| rect.width() <= 0 || rect.height() <= 0) {
			rect = new Rect(0, 0, width, height);
		}
		Result rawResult = null;
		try {
			PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
					rect.left, rect.top, rect.width(), rect.height(), false);
			rawResult = multiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
		} catch (ReaderException re) {
			// no code in this frame
		} finally {
			multiFormatReader.reset();
		}
		if (rawResult != null) {
			final Result result = rawResult;
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					activity.handleScanResult(result, null);
				}
			});
		} else if (activity.getCameraManager() != null) {
			activity.getCameraManager().requestPreviewFrame(this, what);
		}
	}
}

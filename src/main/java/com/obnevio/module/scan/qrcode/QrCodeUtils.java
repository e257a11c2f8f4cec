/*
 * Builds QR code bitmaps with ZXing. The text is encoded as UTF-8 with no quiet-zone margin into a
 * square BitMatrix, and set modules become opaque black pixels and the rest opaque white. The logo
 * variant then draws a logo, scaled to a fifth of the code's width, centred on a copy of that
 * bitmap.
 */
package com.obnevio.module.scan.qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

public final class QrCodeUtils {
 

	/**
	 * A null or zero-sized logo returns the plain QR bitmap. Encoding errors surface as
	 * WriterException.
	 */
	public static Bitmap createLogoQrCode(String str, int widthAndHeight, Bitmap bitmap) throws WriterException {
		Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
		//字符转码格式设置
		hints.put(EncodeHintType.CHARACTER_SET, "utf-8");

		//空白边距设置
		hints.put(EncodeHintType.MARGIN, 0);

		BitMatrix matrix = new MultiFormatWriter().encode(str, BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight, hints);
		// The size is read back from the matrix rather than reusing widthAndHeight, so the pixel
		// array always matches what was encoded.
		int width = matrix.getWidth();
		int height = matrix.getHeight();
		int[] pixels = new int[width * height];

		// Row-major indexing: with width 200, module (x=3, y=2) lands at index 2*200+3 = 403.
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				if (matrix.get(x, y)) {
					pixels[y * width + x] = 0xff000000;
				} else {
					pixels[y * width + x] = 0xffffffff;
				}
			}
		}
		// RGB_565 has no alpha, which is enough because every pixel is opaque.
		Bitmap bt = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
		bt.setPixels(pixels, 0, width, 0, 0, width, height);
		return overlayLogo(bt, bitmap);
	}



	public static Bitmap createQrCode(String str, int widthAndHeight) throws WriterException {
		Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
		//字符转码格式设置
		hints.put(EncodeHintType.CHARACTER_SET, "utf-8");

		//空白边距设置
		hints.put(EncodeHintType.MARGIN, 0);

		BitMatrix matrix = new MultiFormatWriter().encode(str, BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight, hints);
		int width = matrix.getWidth();
		int height = matrix.getHeight();
		int[] pixels = new int[width * height];

		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				if (matrix.get(x, y)) {
					pixels[y * width + x] = 0xff000000;
				} else {
					pixels[y * width + x] = 0xffffffff;
				}
			}
		}
		Bitmap bt = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
		bt.setPixels(pixels, 0, width, 0, 0, width, height);
		return bt;
	}

	/**
	 * Returns null for a null or zero-sized QR bitmap, the QR bitmap unchanged for a null or
	 * zero-sized logo, otherwise a new composite, or null if drawing throws.
	 */
	private static Bitmap overlayLogo(Bitmap mQrBitmap, Bitmap mLogoBitmap) {
		Bitmap overlayBitmap = null;
		if (mQrBitmap == null) {
			return overlayBitmap;
		}
		if (mLogoBitmap == null) {
			return mQrBitmap;
		}

		final int bitmapWidth = mQrBitmap.getWidth();
		final int bitmapHeight = mQrBitmap.getHeight();
		final int logoWidth = mLogoBitmap.getWidth();
		final int logoHeight = mLogoBitmap.getHeight();

		if (bitmapWidth == 0 || bitmapHeight == 0) {
			return overlayBitmap;
		}
		if (logoWidth == 0 || logoHeight == 0) {
			return mQrBitmap;
		}
		//logo比例
		float scaleFactor = bitmapWidth * 1.0f / 5 / logoWidth;

		// ARGB_8888 keeps any transparency in the logo, unlike the RGB_565 input.
		overlayBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);

		try {
			Canvas canvas = new Canvas(overlayBitmap);
			canvas.drawBitmap(mQrBitmap, 0, 0, null);
			// Scaling about the centre leaves the centre point fixed, so a logo drawn centred at
			// full size stays centred after the scale.
			canvas.scale(scaleFactor, scaleFactor, bitmapWidth / 2, bitmapHeight / 2);
			canvas.drawBitmap(mLogoBitmap, (bitmapWidth - logoWidth) / 2, (bitmapHeight - logoHeight) / 2, null);
			canvas.save(Canvas.ALL_SAVE_FLAG);
			canvas.restore();
		} catch (Exception e) {
			overlayBitmap = null;
			e.getStackTrace();
		}
		return overlayBitmap;
	}
}

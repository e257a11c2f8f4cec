package com.obnevio.longteng.utils.myzxing.zxing.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * Turns a Bitmap into PNG bytes and back, so a picture (the avatar shown in the middle of a QR
 * code) can travel as an Intent extra.
 */
public class BitmapDecoder {

    private static BitmapDecoder instance;

    private BitmapDecoder() {
    }

    public static synchronized BitmapDecoder getInstance() {
        if (instance == null) {
            instance = new BitmapDecoder();
        }
        return instance;
    }

    /**
     * PNG bytes of the bitmap, or null for no bitmap (a view's drawing cache is null until the
     * view has a size).
     */
    public byte[] encode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Same as encode: the bitmap as PNG bytes.
     */
    public byte[] decode(Bitmap bitmap) {
        return encode(bitmap);
    }

    /**
     * The bitmap stored in the bytes, or null when there are none or they are no image.
     */
    public Bitmap decode(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}

/*
 * Scan loop for the capture screen. Frames go from CameraManager to a background DecodeThread, and
 * results come back to this handler on the main looper as messages. A found code is passed to the
 * activity, which must call restartPreviewAndDecode to scan again; a miss makes this handler
 * request the next frame at once. The state field gates each step, so only one frame request is
 * pending at a time and nothing is reported after quitSynchronously.
 */
package com.obnevio.longteng.utils.myzxing.zxing.utils;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.obnevio.longteng.utils.myzxing.zxing.activity.CaptureActivity;
import com.obnevio.longteng.utils.myzxing.zxing.camera.CameraManager;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

/**
 * Runs the scan loop of CaptureActivity: takes one preview frame at a time, decodes it with
 * zxing on a background thread inside the activity's scan frame, and reports a found code to
 * the activity. A frame without a code just asks for the next one.
 */
public final class CaptureActivityHandler extends Handler {

    /** Decode 1D barcodes. */
    public static final int BARCODE_MODE = 0x100;
    /** Decode QR codes. */
    public static final int QRCODE_MODE = 0x200;

    /**
     * MSG_DECODE and MSG_QUIT go to the decode thread's handler; the two DECODE_ results come back
     * to this handler.
     */
    private static final int MSG_DECODE = 1;
    private static final int MSG_QUIT = 2;
    private static final int MSG_DECODE_SUCCEEDED = 3;
    private static final int MSG_DECODE_FAILED = 4;

    /**
     * PREVIEW means a frame request or decode is under way, SUCCESS means a result was reported
     * and scanning is paused, and DONE means the handler has quit.
     */
    private enum State {
        PREVIEW, SUCCESS, DONE
    }

    private final CaptureActivity activity;
    private final CameraManager cameraManager;
    private final DecodeThread decodeThread;
    private State state;

    public CaptureActivityHandler(CaptureActivity activity, CameraManager cameraManager, int decodeMode) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        decodeThread = new DecodeThread(decodeMode);
        decodeThread.start();
        // Starting in SUCCESS lets the restartPreviewAndDecode call below pass its check and ask
        // for the first frame.
        state = State.SUCCESS;
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case MSG_DECODE_SUCCEEDED:
                // A result that the decode thread posted before it stopped is dropped once
                // quitSynchronously has run.
                if (state == State.DONE) {
                    break;
                }
                state = State.SUCCESS;
                activity.handleScanResult((Result) message.obj, message.getData());
                break;
            case MSG_DECODE_FAILED:
                // Nothing in this frame: try the next one.
                state = State.PREVIEW;
                // If the handler has quit, this request does nothing, because stopPreview has
                // cleared the camera's previewing flag.
                cameraManager.requestPreviewFrame(decodeThread.getHandler(), MSG_DECODE);
                break;
            default:
                break;
        }
    }

    /**
     * Stops the preview and the decode thread; no result is reported afterwards.
     */
    public void quitSynchronously() {
        // Set before anything else, so a success message that arrives during shutdown is ignored.
        state = State.DONE;
        cameraManager.stopPreview();
        // MSG_QUIT is queued behind any decode already waiting, so the looper ends only after that
        // frame has been handled.
        Message.obtain(decodeThread.getHandler(), MSG_QUIT).sendToTarget();
        try {
            // Wait at most half a second for the thread to end.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // continue
        }
        // Clears results the thread posted before it ended. If the join timed out, a later success
        // is still caught by the DONE check.
        removeMessages(MSG_DECODE_SUCCEEDED);
        removeMessages(MSG_DECODE_FAILED);
    }

    /**
     * Starts decoding again after a result was handled.
     */
    public void restartPreviewAndDecode() {
        // Calling this while a frame is already pending (PREVIEW) does nothing, so two requests
        // are never outstanding.
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), MSG_DECODE);
        }
    }

    /**
     * Thread with its own looper that decodes the frames sent to its handler.
     */
    private final class DecodeThread extends Thread {
        /**
         * The decode thread is the only user of this reader, so it needs no locking.
         */
        private final MultiFormatReader reader = new MultiFormatReader();
        private Handler handler;
        private final Object lock = new Object();

        DecodeThread(int decodeMode) {
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            List<BarcodeFormat> formats = new ArrayList<>();
            // Modes are bit flags. For example, BARCODE_MODE | QRCODE_MODE = 0x300 passes both
            // checks, giving the nine 1D formats plus QR_CODE.
            if ((decodeMode & BARCODE_MODE) != 0) {
                formats.addAll(EnumSet.of(BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
                        BarcodeFormat.CODABAR, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128,
                        BarcodeFormat.ITF));
            }
            if ((decodeMode & QRCODE_MODE) != 0) {
                formats.add(BarcodeFormat.QR_CODE);
            }
            hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
            hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
            reader.setHints(hints);
        }

        /**
         * Blocks until run has created the handler. If the wait is interrupted first, this can
         * return null.
         */
        Handler getHandler() {
            synchronized (lock) {
                while (handler == null) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        return handler;
                    }
                }
                return handler;
            }
        }

        @Override
        public void run() {
            // The handler created below binds to this thread's looper, so prepare must run before
            // it.
            Looper.prepare();
            synchronized (lock) {
                handler = new Handler() {
                    @Override
                    public void handleMessage(Message message) {
                        if (message.what == MSG_DECODE) {
                            decode((byte[]) message.obj, message.arg1, message.arg2);
                        } else if (message.what == MSG_QUIT) {
                            Looper looper = Looper.myLooper();
                            if (looper != null) {
                                looper.quit();
                            }
                        }
                    }
                };
                // Wakes any caller stuck in getHandler.
                lock.notifyAll();
            }
            // Runs until MSG_QUIT calls quit.
            Looper.loop();
        }

        /**
         * Turns the landscape frame upright (the screen is portrait), cuts out the scan frame and
         * looks for a code in it.
         */
        private void decode(byte[] data, int width, int height) {
            // Only the first width*height bytes, the luminance plane of NV21, are copied; the
            // chroma bytes after them are not read. The frame is turned 90° clockwise. With width
            // 4 and height 3, pixel x=1, y=0 lands at 1*3+3-0-1 = 5, which is row 1, column 2 of
            // the 3-wide result.
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    rotated[x * height + height - y - 1] = data[x + y * width];
                }
            }
            int rotatedWidth = height;
            int rotatedHeight = width;
            Rect rect = activity.getFramingRect();
            // A framing rect that is missing, empty or sticks out of the upright frame would make
            // the crop fail, so the whole frame is scanned instead.
            if (rect == null || rect.left < 0 || rect.top < 0 || rect.right > rotatedWidth || rect.bottom > rotatedHeight
                    || rect.width() <= 0 || rect.height() <= 0) {
                rect = new Rect(0, 0, rotatedWidth, rotatedHeight);
            }
            Result result = null;
            try {
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, rotatedWidth, rotatedHeight,
                        rect.left, rect.top, rect.width(), rect.height(), false);
                result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException e) {
                // no code in this frame
            } finally {
                // Clears the reader's per-decode state, whether or not a code was found, before
                // the next frame.
                reader.reset();
            }
            if (result != null) {
                Message message = Message.obtain(CaptureActivityHandler.this, MSG_DECODE_SUCCEEDED, result);
                message.setData(new Bundle());
                message.sendToTarget();
            } else {
                Message.obtain(CaptureActivityHandler.this, MSG_DECODE_FAILED).sendToTarget();
            }
        }
    }
}

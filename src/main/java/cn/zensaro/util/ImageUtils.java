/*
 * Loads image files downscaled toward a requested size and writes bitmaps as PNG into
 * subdirectories chosen by STRINGS entries. decodeSampledBitmap reads only the bounds first, asks
 * calculateInSampleSize for a reduction factor, then decodes the pixels; decodeAndSave chains that
 * with saveToApp and recycles the bitmap. The save entry points differ only in the directory
 * segment they hand to writeBitmap. decodeSampledBitmap and the save methods are synchronized on
 * the class, so they run one at a time.
 */
package cn.zensaro.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.zensaro.core.log.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageUtils {

    /**
     * TAG reads index 3 of this array, so it must stay declared above TAG.
     */
    private static final String[] STRINGS = {
            decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode("")
    };

    private static final String TAG = STRINGS[3];

    // Restores an obfuscated string literal by XOR-ing each char with a five-step key.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int mask;
            // Same five-step XOR scheme as in FileUtils, with this class's own key values.
            switch (index % 5) {
                case 0:
                    mask = 56;
                    break;
                case 1:
                    mask = 69;
                    break;
                case 2:
                    mask = 41;
                    break;
                case 3:
                    mask = 41;
                    break;
                default:
                    mask = 15;
                    break;
            }
            chars[index] = (char) (mask ^ chars[index]);
        }
        return new String(chars).intern();
    }

    /**
     * Picks a sample size from the bounds in options and a target side of imageSize scaled by
     * density. Example: imageSize 150 and density 2 give 300 and a 90000-pixel target; for a
     * 1200x900 image the area ratio is ceil(sqrt(12)) = 4 and the per-side ratio is min(4, 3) = 3,
     * so 4 is used.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, float density, int imageSize) {

        Logger.debug(TAG, STRINGS[8] + density + STRINGS[5] + imageSize);

        int scaledSize = (int) (imageSize * density);
        int destTotalPixels = (int) Math.pow(scaledSize, 2.0);
        double width = options.outWidth;
        double height = options.outHeight;
        int minSideLength = destTotalPixels == -1 ? 1 : (int) Math.ceil(Math.sqrt(width * height / destTotalPixels));
        int maxSideLength = scaledSize == -1 ? 128 : (int) Math.min(Math.floor(width / scaledSize),
                Math.floor(height / scaledSize));

        int initialSize;
        // When the per-side ratio is the smaller one, the area ratio wins, keeping the decoded
        // pixel count near or under the target.
        if (maxSideLength < minSideLength) {
            initialSize = minSideLength;
        } else if (destTotalPixels == -1 && scaledSize == -1) {
            initialSize = 1;
        } else if (scaledSize == -1) {
            initialSize = minSideLength;
        } else {
            initialSize = maxSideLength;
        }

        int inSampleSize;
        // Up to 8 the size rounds up to a power of two (3 becomes 4, 5 becomes 8); above 8 it
        // rounds up to a multiple of 8 (10 becomes 16, 17 becomes 24).
        if (initialSize <= 8) {
            inSampleSize = 1;
            while (inSampleSize < initialSize) {
                inSampleSize <<= 1;
            }
        } else {
            inSampleSize = (initialSize + 7) / 8 * 8;
        }

        Logger.debug(TAG, STRINGS[6] + options.outWidth + STRINGS[4] + options.outHeight);
        Logger.debug(TAG, STRINGS[7] + inSampleSize);
        return inSampleSize;
    }

    /**
     * The first pass with inJustDecodeBounds only fills outWidth and outHeight; the second decodes
     * pixels with a fresh Options carrying the computed sample size. A caller-supplied opts is
     * left with inJustDecodeBounds set to true. Returns null when the file can't be decoded.
     */
    public static synchronized Bitmap decodeSampledBitmap(String filePath, BitmapFactory.Options opts,
                                                          int reqSize, float density) {

        if (opts == null) {
            opts = new BitmapFactory.Options();
        }

        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opts);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = calculateInSampleSize(opts, density, reqSize);
        options.outWidth = opts.outWidth;
        options.outHeight = opts.outHeight;
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Writes into the STRINGS[2] subdirectory; saveToCache and saveToApp differ only in this
     * segment.
     */
    public synchronized static String saveBitmap(String path, Bitmap bitmap, String file) {
        return writeBitmap(path, bitmap, STRINGS[2], file);
    }

    /**
     * The directory is path + dir and the file path is the directory's absolute path + file, both
     * concatenated with no separator, so any needed separators must already be in path, dir or
     * file. Returns the absolute path written, or null when bitmap is null or an I/O error occurs.
     */
    private synchronized static String writeBitmap(String path, Bitmap bitmap, String dir, String file) {
        String filePath = null;

        if (bitmap != null) {
            FileOutputStream fos = null;
            try {

                File dubDir = new File(path + "" + dir);
                if (!dubDir.exists()) {
                    dubDir.mkdirs();
                }

                File tmpFile = new File(dubDir.getAbsoluteFile() + "" + file);
                tmpFile.createNewFile();
                fos = new FileOutputStream(tmpFile);
                bitmap.compress(Bitmap.CompressFormat.PNG, 80, fos);
                fos.flush();
                filePath = tmpFile.getAbsolutePath();
            } catch (FileNotFoundException e) {

                e.printStackTrace();
            } catch (IOException e) {

                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return filePath;
    }

    /**
     * Decodes at a fixed requested size of 150 scaled by density, saves through saveToApp, then
     * recycles the bitmap because only the written file is kept. Returns null if either the decode
     * or the write fails.
     */
    public static String decodeAndSave(String bitmapPath, BitmapFactory.Options opt, float density, String fileName, String firstHalfPath) {
        Bitmap map = decodeSampledBitmap(bitmapPath, opt, 150, density);
        String savePath = null;
        if (map != null) {
            savePath = saveToApp(firstHalfPath, map, fileName);
            map.recycle();
        }
        return savePath;
    }

    public synchronized static String saveToCache(String path, Bitmap bitmap, String file) {
        return writeBitmap(path, bitmap, STRINGS[1], file);
    }

    private synchronized static String saveToApp(String path, Bitmap bitmap, String file) {
        return writeBitmap(path, bitmap, STRINGS[0], file);
    }
}

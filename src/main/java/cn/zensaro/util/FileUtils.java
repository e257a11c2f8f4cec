/*
 * Builds per-user storage paths from fixed segments held in STRINGS and performs file operations
 * on them: saving a bitmap as PNG, copying, reading a whole file into bytes, and recursive
 * deletion. Every path builder and delete method goes through joinPath, which inserts STRINGS[9]
 * right after the base before the caller's segments. The string constants are produced by decode
 * while the class loads, so STRINGS has to be initialised before TAG and the directory constants
 * that read it.
 */
package cn.zensaro.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import cn.zensaro.core.log.Logger;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtils {

    /**
     * Static fields initialise in text order, and TAG, APP_DIR and the path builders index into
     * this array, so it must stay declared above every field that reads it or they would hit a
     * null array.
     */
    private static final String[] STRINGS = {
            decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode("")
    };

    private static final String TAG = STRINGS[3];

    // Restores an obfuscated string literal by XOR-ing each char with a five-step key.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int mask;
            // The key cycles through five values by position, so index 7 gives 7 % 5 = 2 and that
            // char is XORed with 10; XOR undoes itself, so applying the same key twice returns the
            // input.
            switch (index % 5) {
                case 0:
                    mask = 111;
                    break;
                case 1:
                    mask = 81;
                    break;
                case 2:
                    mask = 10;
                    break;
                case 3:
                    mask = 39;
                    break;
                default:
                    mask = 31;
                    break;
            }
            chars[index] = (char) (mask ^ chars[index]);
        }
        // intern returns the pooled instance, so equal results share one String object.
        return new String(chars).intern();
    }

    /**
     * Writes the bitmap as PNG at quality 100, creating missing parent directories first. Null
     * input returns null; an IOException is only logged and the File is still returned, so a
     * non-null result alone doesn't show the write succeeded.
     */
    public static File saveBitmapFile(Bitmap bitmap, String pathWithName) {
        if (bitmap == null || pathWithName == null) {
            return null;
        }
        File file = new File(pathWithName);
        BufferedOutputStream out = null;
        try {
            if (!file.exists()) {
                file.getParentFile().mkdirs();
            }
            out = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Logger.warnWithThrowable(TAG, STRINGS[4], e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Logger.debugWithThrowable(TAG, e.getMessage(), e);
                }
            }
        }
        return file;
    }

    /**
     * Creates the directory and any parents when absent, then returns a File for name inside it
     * without creating that file.
     */
    public static File fileInDir(String path, String name) {
        File dirFile = new File(path);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        return new File(path, name);
    }

    /**
     * Public and non-final: computed once at class load from the external storage directory, but
     * callers can reassign it.
     */
    public static String externalStorage = Environment.getExternalStorageDirectory() + "";

    /**
     * Puts STRINGS[9] right after the base, then appends each segment with a separator; null or
     * empty segments are skipped, so joinPath("/d", "u", "", "x") yields /d, then the STRINGS[9]
     * segment, then u and x.
     */
    private static String joinPath(String basePath, String... dirs) {
        String fullPath = basePath + File.separator + STRINGS[9];
        for (String dir : dirs) {
            if (!TextUtils.isEmpty(dir)) {
                fullPath = fullPath + File.separator + dir;
            }
        }
        return fullPath;
    }

    /**
     * Deletes depth-first, children before their directory, because File.delete fails on a
     * non-empty directory. A failed delete is only logged and the walk carries on.
     */
    private static void deleteRecursive(File dir) {
        if (dir.isDirectory()) {
            for (File file : dir.listFiles()) {
                deleteRecursive(file);
            }
        }
        if (!dir.delete()) {
            Logger.debug(TAG, STRINGS[2] + dir);
        }
    }

    /**
     * Copies in 1 KB chunks and overwrites an existing target; parent directories are created only
     * when the target is absent. I/O errors propagate to the caller, and the finally block closes
     * whichever streams were opened.
     */
    public static void copyFile(File from, File to) throws IOException {
        InputStream in = null;
        OutputStream out = null;

        Logger.debug(TAG, STRINGS[6] + from + STRINGS[5] + to);

        if (!to.exists()) {
            to.getParentFile().mkdirs();
        }

        try {
            in = new FileInputStream(from);
            out = new FileOutputStream(to);

            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }

        } finally {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * Only a non-empty fileName with a non-null uuid builds a path, with uuid and fileName joined
     * with no separator ("ab" + "c.png" gives "abc.png"); otherwise the empty path is passed on to
     * deleteRecursive.
     */
    public static void deleteResource(String appPath, String userId, String uuid, String fileName, String appId) {
        String path = "";
        if (!TextUtils.isEmpty(fileName) && uuid != null) {
            path = joinPath(appPath, userId, appId, uuid + "" + fileName);
        }
        deleteRecursive(new File(path));
    }

    /**
     * Deletes the files kept for one conversation of the user.
     */
    public static void deleteConversationFiles(Context context, String userId, String convType, String targetId,
                                               String appKey) {
        // The removed subtree is filesDir, then getAppPath(userId), then the STRINGS[9] segment
        // joinPath adds, then convType, targetId and appKey.
        deleteRecursive(new File(joinPath(context.getFilesDir().getAbsolutePath() + File.separator + getAppPath(userId),
                convType, targetId, appKey)));
    }

    /**
     * Reads the entire file into memory through a 1 KB buffer; a missing file or read error prints
     * the stack trace and returns null.
     */
    public static byte[] readBytes(String filePath) {
        FileInputStream fis = null;
        ByteArrayOutputStream bos = null;
        try {
            File f = new File(filePath);
            fis = new FileInputStream(f);
            bos = new ByteArrayOutputStream();
            byte[] buffers = new byte[1024];
            int offset = -1;
            while ((offset = fis.read(buffers)) != -1) {
                bos.write(buffers, 0, offset);
            }
            fis.close();
            bos.close();
            buffers = bos.toByteArray();
            return buffers;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * APP_DIR wraps STRINGS[0] in separators, so DIR_APP and DIR_CACHE each start with a separator
     * and can be appended straight after a user id.
     */
    private static final String APP_DIR = File.separator + STRINGS[0] + File.separator;
    private static final String DIR_APP = APP_DIR + decode("");
    private static final String DIR_CACHE = APP_DIR + decode("");

    /**
     * The result is relative to whatever the caller prefixes, as deleteConversationFiles does with
     * the app's files directory.
     */
    public static String getAppPath(String userId) {
        return userId + DIR_APP;
    }

    public static String getAppFilePath(String userId, String fileName) {
        return getAppPath(userId) + File.separator + fileName;
    }

    /**
     * Builds a path rooted at userId; the name-plus-extension becomes one segment with STRINGS[0]
     * and STRINGS[10] nested below it. An empty fileExt or null fileName returns the empty string
     * instead.
     */
    public static String buildAppPath(String userId, String uuid, String fileName, String fileExt, String appKey) {
        String filePath = "";
        if (!TextUtils.isEmpty(fileExt) && fileName != null) {
            filePath = joinPath(userId, uuid, appKey, fileName + "" + fileExt, STRINGS[0], STRINGS[10]);
        }
        return filePath;
    }

    /**
     * Same shape as getAppPath, but ends in DIR_CACHE.
     */
    public static String getCachePath(String userId) {
        return userId + DIR_CACHE;
    }

    public static String getCacheFilePath(String userId, String fileName) {
        return getCachePath(userId) + File.separator + fileName;
    }

    /**
     * Same layout as buildAppPath except the last segment is STRINGS[1].
     */
    public static String buildCachePath(String userId, String uuid, String fileName, String fileExt, String appKey) {
        String filePath = "";
        if (!TextUtils.isEmpty(fileExt) && fileName != null) {
            filePath = joinPath(userId, uuid, appKey, fileName + "" + fileExt, STRINGS[0], STRINGS[1]);
        }
        return filePath;
    }

    /**
     * Like buildAppPath, but the name-plus-extension segment is followed by STRINGS[7] alone.
     */
    public static String buildTempPath(String userId, String uuid, String fileName, String fileExt, String appkey) {
        String filePath = "";
        if (!TextUtils.isEmpty(fileExt) && fileName != null) {
            filePath = joinPath(userId, uuid, appkey, fileName + "" + fileExt, STRINGS[7]);
        }
        return filePath;
    }

    /**
     * Like buildTempPath, but the final segment is STRINGS[8].
     */
    public static String buildThumbPath(String userId, String uuid, String fileName, String fileExt, String appkey) {
        String filePath = "";
        if (!TextUtils.isEmpty(fileExt) && fileName != null) {
            filePath = joinPath(userId, uuid, appkey, fileName + "" + fileExt, STRINGS[8]);
        }
        return filePath;
    }
}

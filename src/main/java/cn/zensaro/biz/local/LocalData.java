/*
 * Remembers, per media id, the file a download produced, and returns it only while it still exists
 * on disk; clear empties the whole map.
 */
package cn.zensaro.biz.local;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The media this device has downloaded during the session, by media id.
 */
public final class LocalData {

    private static final Map<String, File> FILES = new ConcurrentHashMap<>();

    private LocalData() {
    }

    public static File getFile(String mediaId) {
        File file = mediaId == null ? null : FILES.get(mediaId);
        // A file deleted after it was stored reads as null, the same as an unknown or null id.
        return file != null && file.exists() ? file : null;
    }

    public static void putFile(String mediaId, File file) {
        if (mediaId != null && file != null) {
            FILES.put(mediaId, file);
        }
    }

    public static void clear() {
        FILES.clear();
    }
}

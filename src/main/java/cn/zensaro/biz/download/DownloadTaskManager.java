package cn.zensaro.biz.download;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;

/**
 * The media downloads under way, by media id.
 */
public final class DownloadTaskManager {

    private static final DownloadTaskManager INSTANCE = new DownloadTaskManager();

    private final Map<String, Future<?>> downloads = new ConcurrentHashMap<>();

    private DownloadTaskManager() {
    }

    public static DownloadTaskManager getInstance() {
        return INSTANCE;
    }

    /**
     * Whether a download of the media is under way already.
     */
    boolean isDownloading(String mediaId) {
        Future<?> download = downloads.get(mediaId);
        return download != null && !download.isDone();
    }

    void add(String mediaId, Future<?> download) {
        downloads.put(mediaId, download);
    }

    void remove(String mediaId) {
        downloads.remove(mediaId);
    }

    /**
     * Login and logout: the downloads under way are given up.
     */
    public void clearAll() {
        for (Future<?> download : downloads.values()) {
            download.cancel(true);
        }
        downloads.clear();
    }
}

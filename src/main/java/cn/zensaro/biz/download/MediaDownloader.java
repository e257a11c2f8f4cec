/*
 * Downloads message media, running at most one download at a time per media id unless byPassCheck
 * is set. A file already in LocalData is answered at once. A caller who asks while a download of
 * the same id runs is queued in waitingCallbacks. Otherwise a task on executor runs the content's
 * download, and DownloadTaskManager tracks its Future. On completion, the manager entry and the
 * queue for that id are taken together under the waitingCallbacks lock, a successful file is
 * stored in LocalData, and the starter's callback is answered before the queued ones.
 */
package cn.zensaro.biz.download;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.content.CompoundContent;
import cn.zensaro.biz.chatroom.ChatMessage;
import cn.zensaro.biz.local.LocalData;
import cn.zensaro.biz.send.ApiUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Downloads the media of received messages, once per media id and session.
 */
public final class MediaDownloader {

    /**
     * Two fixed worker threads with an unbounded queue, so downloads past the second wait rather
     * than being refused.
     */
    public static final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(2, 2, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());

    /**
     * Holds the callbacks of callers who came while a download of the same media id ran, in the
     * order they came. It is a plain HashMap, so every access holds its lock.
     */
    private static final Map<String, List<DownloadCompletionCallback>> waitingCallbacks =
            new HashMap<String, List<DownloadCompletionCallback>>();

    /**
     * The picture of an image message (its width and height as sent).
     */
    public void downloadThumbnail(ChatMessage message, int width, int height, String mediaId,
                                  DownloadCompletionCallback callback, boolean byPassCheck) {
        downloadMedia(message, mediaId, callback, byPassCheck);
    }

    /**
     * The file of a media message. Without byPassCheck a file downloaded before is answered at
     * once and a download under way is not started twice.
     */
    public void downloadMedia(final ChatMessage message, final String mediaId,
                              final DownloadCompletionCallback callback, boolean byPassCheck) {
        if (!byPassCheck) {
            File known = LocalData.getFile(mediaId);
            if (known != null) {
                ApiUtils.callbackWithResult(callback, 0, null, known);
                return;
            }
            // The manager check and the queuing happen under the same lock that onComplete takes,
            // so a callback cannot be added to a list that onComplete has already removed.
            synchronized (waitingCallbacks) {
                if (DownloadTaskManager.getInstance().isDownloading(mediaId)) {
                    List<DownloadCompletionCallback> list = waitingCallbacks.get(mediaId);
                    if (list == null) {
                        list = new ArrayList<DownloadCompletionCallback>();
                        waitingCallbacks.put(mediaId, list);
                    }
                    list.add(callback);
                    return;
                }
            }
        }
        // With byPassCheck set, a new download always starts here, and its Future replaces any
        // entry for the same media id in the manager.
        DownloadTaskManager.getInstance().add(mediaId, executor.submit(new Runnable() {
            @Override
            public void run() {
                ((CompoundContent) message.getContent()).autoDownloadWhenMsgReceived(message,
                        new DownloadCompletionCallback(false) {
                            @Override
                            public void onComplete(int responseCode, String responseMessage, File file) {
                                List<DownloadCompletionCallback> waiting;
                                synchronized (waitingCallbacks) {
                                    DownloadTaskManager.getInstance().remove(mediaId);
                                    waiting = waitingCallbacks.remove(mediaId);
                                }
                                // Only response code 0 stores the file. Every callback, the
                                // starter's and the queued ones alike, gets the same code, message
                                // and file in either case.
                                if (responseCode == 0) {
                                    LocalData.putFile(mediaId, file);
                                }
                                ApiUtils.callbackWithResult(callback, responseCode, responseMessage, file);
                                if (waiting != null) {
                                    for (DownloadCompletionCallback other : waiting) {
                                        ApiUtils.callbackWithResult(other, responseCode, responseMessage, file);
                                    }
                                }
                            }
                        });
            }
        }));
    }
}

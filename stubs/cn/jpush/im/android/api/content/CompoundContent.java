// Stand-in for the JMessage SDK's CompoundContent (jmessage-android, not served by any registry): only the members callers use.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Message;

/**
 * A body with a part kept apart from the message (a media file on the server).
 */
public abstract class CompoundContent extends MessageContent {

    protected CompoundContent(ContentType contentType) {
        super(contentType);
    }

    /**
     * Fetches the part of a received message, then calls back with the local file.
     */
    public abstract void autoDownloadWhenMsgReceived(Message message, DownloadCompletionCallback callback);

    /**
     * Drops what only this device knows (local paths) from a copy about to be sent.
     */
    public abstract void clearLocalInfosWhenSend();
}

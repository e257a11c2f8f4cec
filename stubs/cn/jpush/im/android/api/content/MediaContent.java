// Stand-in for the JMessage SDK's MediaContent (jmessage-android, not served by any registry): only the members callers use.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.internal.ImClient;

import com.google.gson.JsonObject;

/**
 * A body whose bytes are uploaded to the stand-in server and named there by a media id.
 */
public abstract class MediaContent extends CompoundContent {

    protected String mediaID;
    protected String format;
    protected long fileSize;
    protected String localPath;

    protected MediaContent(ContentType contentType) {
        super(contentType);
    }

    public String getMediaID() {
        return mediaID;
    }

    public void setMediaID(String mediaID) {
        this.mediaID = mediaID;
    }

    public String getFormat() {
        return format;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    @Override
    public boolean needAutoDownloadWhenRecv() {
        return true;
    }

    @Override
    public void autoDownloadWhenMsgReceived(Message message, DownloadCompletionCallback callback) {
        ImClient.get().downloadMedia(this, callback);
    }

    /**
     * Called with the downloaded file of a received message.
     */
    public void onDownloaded(String path) {
        localPath = path;
    }

    @Override
    public void clearLocalInfosWhenSend() {
        localPath = null;
    }

    @Override
    protected void writeJson(JsonObject object) {
        object.addProperty("mediaID", mediaID);
        object.addProperty("format", format);
        object.addProperty("fsize", fileSize);
    }

    @Override
    protected void readJson(JsonObject object) {
        mediaID = string(object, "mediaID");
        format = string(object, "format");
        fileSize = number(object, "fsize");
    }
}

// Stand-in for the Tencent XG push SDK's XGPushShowedResult (xinge, not served by any registry): only the members callers use.
package com.tencent.android.tpush;

import java.io.Serializable;

/**
 * A notification the push service has shown.
 */
public class XGPushShowedResult implements Serializable {

    private final long msgId;
    private final String title;
    private final String content;
    private final String customContent;
    private final int notificationActionType;
    private final String activity;

    XGPushShowedResult(long msgId, String title, String content, String customContent, int notificationActionType, String activity) {
        this.msgId = msgId;
        this.title = title;
        this.content = content;
        this.customContent = customContent;
        this.notificationActionType = notificationActionType;
        this.activity = activity;
    }

    public long getMsgId() {
        return msgId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getNotificationActionType() {
        return notificationActionType;
    }

    public String getActivity() {
        return activity;
    }

    @Override
    public String toString() {
        return "XGPushShowedResult{msgId=" + msgId + ", title=" + title + ", content=" + content
                + ", customContent=" + customContent + ", activity=" + activity + "}";
    }
}

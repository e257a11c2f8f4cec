// Stand-in for the Tencent XG push SDK's XGPushClickedResult (xinge, not served by any registry): only the members callers use.
package com.tencent.android.tpush;

import java.io.Serializable;

/**
 * A tap on a shown notification; action type 0 is "opened".
 */
public class XGPushClickedResult implements Serializable {

    private final long msgId;
    private final String title;
    private final String content;
    private final String customContent;
    private final String activityName;
    private final long actionType;

    XGPushClickedResult(long msgId, String title, String content, String customContent, String activityName, long actionType) {
        this.msgId = msgId;
        this.title = title;
        this.content = content;
        this.customContent = customContent;
        this.activityName = activityName;
        this.actionType = actionType;
    }

    public String getCustomContent() {
        return customContent;
    }

    public String getActivityName() {
        return activityName;
    }

    public long getActionType() {
        return actionType;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult{msgId=" + msgId + ", title=" + title + ", content=" + content
                + ", customContent=" + customContent + ", activityName=" + activityName + ", actionType=" + actionType + "}";
    }
}

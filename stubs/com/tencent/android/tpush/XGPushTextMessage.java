// Stand-in for the Tencent XG push SDK's XGPushTextMessage (xinge, not served by any registry): only the members callers use.
package com.tencent.android.tpush;

import java.io.Serializable;

/**
 * A pass-through message: handed to the app, never shown.
 */
public class XGPushTextMessage implements Serializable {

    private final String title;
    private final String content;
    private final String customContent;

    XGPushTextMessage(String title, String content, String customContent) {
        this.title = title;
        this.content = content;
        this.customContent = customContent;
    }

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushTextMessage{title=" + title + ", content=" + content + ", customContent=" + customContent + "}";
    }
}

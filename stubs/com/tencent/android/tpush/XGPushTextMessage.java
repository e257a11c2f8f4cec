// Stand-in for the Tencent XG push SDK's XGPushTextMessage (xinge, not served by any registry): only the members callers use.
package com.tencent.android.tpush;

import java.io.Serializable;

/**
 * A pass-through message: handed to the app, never shown.
 */
public class XGPushTextMessage implements Serializable {

    private String title;
    private String content;
    private String customContent;

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushTextMessage{title=" + title + ", content=" + content + ", customContent=" + customContent + "}";
    }
}

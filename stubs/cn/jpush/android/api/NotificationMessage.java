// Stand-in for the JPush SDK's NotificationMessage (jpush-android, not served by any registry): the fields callers read.
package cn.jpush.android.api;

import java.io.Serializable;

public class NotificationMessage implements Serializable {

    public int notificationId;
    public String notificationTitle;
    public String notificationContent;
    /** The extras as one JSON string. */
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationId=" + notificationId + ", notificationTitle=" + notificationTitle
                + ", notificationContent=" + notificationContent + ", notificationExtras=" + notificationExtras + "}";
    }
}

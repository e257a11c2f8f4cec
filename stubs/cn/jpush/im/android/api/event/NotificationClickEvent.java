// Stand-in for the JMessage SDK's NotificationClickEvent (jmessage-android, not served by any registry): only the members callers use.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

/**
 * Posted when the user taps a message notification.
 */
public class NotificationClickEvent extends MessageBaseEvent {

    private final Message message;

    public NotificationClickEvent(int responseCode, String responseDesc, Message message) {
        super(responseCode, responseDesc);
        this.message = message;
    }
}

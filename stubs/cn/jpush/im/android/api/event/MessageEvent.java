// Stand-in for the JMessage SDK's MessageEvent (jmessage-android, not served by any registry): only the members callers use.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

/**
 * Posted to the event receivers for each message received while logged in.
 */
public class MessageEvent extends MessageBaseEvent {

    private final Message message;

    public MessageEvent(int responseCode, String responseDesc, Message message) {
        super(responseCode, responseDesc);
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}

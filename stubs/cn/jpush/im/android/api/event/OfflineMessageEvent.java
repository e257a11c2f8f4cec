// Stand-in for the JMessage SDK's OfflineMessageEvent (jmessage-android, not served by any registry): only the members callers use.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import java.util.List;

/**
 * Posted after login, once per conversation, with the messages that came while logged out.
 */
public class OfflineMessageEvent {

    private final Conversation conversation;
    private final List<Message> offlineMessages;

    public OfflineMessageEvent(Conversation conversation, List<Message> offlineMessages) {
        this.conversation = conversation;
        this.offlineMessages = offlineMessages;
    }

    public List<Message> getOfflineMessageList() {
        return offlineMessages;
    }
}

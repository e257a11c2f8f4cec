// Stand-in for the JMessage SDK's ConversationRefreshEvent (jmessage-android, not served by any registry): only the members callers use.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Conversation;

/**
 * Posted when a conversation's messages or details were filled in from the server.
 */
public class ConversationRefreshEvent {

    public enum Reason {
        /** History was loaded from the server after login. */
        MSG_ROAMING_COMPLETE,
        CONVERSATION_INFO_UPDATED
    }

    private final Conversation conversation;
    private final Reason reason;

    public ConversationRefreshEvent(Conversation conversation, Reason reason) {
        this.conversation = conversation;
        this.reason = reason;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public Reason getReason() {
        return reason;
    }
}

// Stand-in for the JMessage SDK's Conversation (jmessage-android, not served by any registry): only the members callers use.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.internal.ImClient;

import java.util.List;

/**
 * The messages exchanged with one target, kept on this device for the logged-in user.
 */
public abstract class Conversation {

    protected ConversationType type;
    protected String targetId;
    protected String appKey;
    protected String title;
    protected Object targetInfo;

    /**
     * Returns the single conversation with the user, making it if there is none; null when no
     * user is logged in or the user name is empty.
     */
    public static Conversation createSingleConversation(String userName, String appKey) {
        return ImClient.get().createSingleConversation(userName, appKey);
    }

    public ConversationType getType() {
        return type;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The target's UserInfo for a single conversation.
     */
    public Object getTargetInfo() {
        return targetInfo;
    }

    /**
     * All messages, oldest first.
     */
    public abstract List<Message> getAllMessage();

    public abstract Message getLatestMessage();

    public abstract long getLastMsgDate();
}

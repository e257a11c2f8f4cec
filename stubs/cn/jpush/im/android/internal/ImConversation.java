// Part of the JMessage stand-in (jmessage-android is not served by any registry): a single conversation kept in memory for the logged-in user.
package cn.jpush.im.android.internal;

import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

final class ImConversation extends Conversation {

    private final List<Message> messages = new ArrayList<Message>();

    ImConversation(String userName, String appKey) {
        this.type = ConversationType.single;
        this.targetId = userName;
        this.appKey = appKey;
        this.title = userName;
        this.targetInfo = new ImUser(userName, 0L, appKey, null);
    }

    /**
     * Adds the message unless it is there already (same object, or same server id). Returns
     * whether it was added.
     */
    synchronized boolean add(Message message) {
        for (Message m : messages) {
            if (m == message || (message.getServerMessageId() != null
                    && message.getServerMessageId().equals(m.getServerMessageId()))) {
                return false;
            }
        }
        messages.add(message);
        return true;
    }

    /**
     * Takes the target's id and name from a message it sent.
     */
    synchronized void updateTarget(UserInfo sender) {
        if (sender != null && targetId.equals(sender.getUserName())) {
            targetInfo = sender;
            if (sender.getNickname() != null && sender.getNickname().length() > 0) {
                title = sender.getNickname();
            }
        }
    }

    @Override
    public synchronized List<Message> getAllMessage() {
        return new ArrayList<Message>(messages);
    }

    @Override
    public synchronized Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    @Override
    public synchronized long getLastMsgDate() {
        return messages.isEmpty() ? 0L : messages.get(messages.size() - 1).getCreateTime();
    }
}

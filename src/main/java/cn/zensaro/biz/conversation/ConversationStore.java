package cn.zensaro.biz.conversation;

import cn.jpush.im.android.api.enums.ConversationType;
import cn.zensaro.biz.cache.ConversationCache;
import cn.zensaro.biz.chatroom.ConversationImpl;

/**
 * The conversations as the send path sees them.
 */
public final class ConversationStore {

    private ConversationStore() {
    }

    /**
     * The user answered in the conversation (a message of msgType went out): what came before
     * counts as read.
     */
    public static void resetUnread(String targetId, String appKey, ConversationType type, int msgType) {
        ConversationImpl conv = ConversationCache.getInstance().getConversation(type, targetId, appKey);
        if (conv != null) {
            conv.resetUnreadCount();
        }
    }
}

package cn.zensaro.biz.store;

import cn.zensaro.biz.conversation.DbHelper;

/**
 * The storage of the conversations.
 */
public final class ConversationStore {

    private ConversationStore() {
    }

    /**
     * At login and logout: the database is closed, to be opened again for the next user.
     */
    public static void release() {
        DbHelper.close();
    }
}

package cn.zensaro.biz.conversation;

/**
 * The message tables of the conversations.
 */
public final class MessageDao {

    private MessageDao() {
    }

    /**
     * Drops a deleted conversation's messages.
     */
    public static void dropTable(String tableName) {
        DbHelper.execSQL("DROP TABLE IF EXISTS " + tableName);
    }
}

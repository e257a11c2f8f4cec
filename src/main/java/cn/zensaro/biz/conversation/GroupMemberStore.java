package cn.zensaro.biz.conversation;

/**
 * The members kept for a group, under the group's key.
 */
public final class GroupMemberStore {

    private GroupMemberStore() {
    }

    public static void clearMembers(String key) {
        DbHelper.delete(MessageStore.TABLE, "set_key = ?", new String[]{key});
    }
}

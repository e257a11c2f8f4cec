/*
 * Keeps one in-memory map of conversations for the whole process, filled lazily: get reads only
 * the map, getConversation falls back to ConversationDao and remembers what it finds, and
 * createConversation also asks the DAO to create the row. The update methods change the cached
 * object when it is in memory and then always write to the database, so conversations not loaded
 * yet still change on disk. clearCache drops every entry, so the next lookup reloads from the
 * database.
 */
package cn.zensaro.biz.cache;

import android.content.ContentValues;

import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Message;
import cn.zensaro.biz.chatroom.ConversationImpl;
import cn.zensaro.biz.conversation.ConversationDao;

import java.util.HashMap;
import java.util.Map;

/**
 * The conversations in memory, by type, target and app key; read from the database when not
 * here yet, and changes written through.
 */
public final class ConversationCache {

    /**
     * Created on the first getInstance; that method's class-level lock keeps two threads from
     * making two caches.
     */
    private static ConversationCache instance;

    /**
     * Guarded by this object's lock in get, getConversation, createConversation and clearCache.
     */
    private final Map<String, ConversationImpl> conversations = new HashMap<>();

    private ConversationCache() {
    }

    public static synchronized ConversationCache getInstance() {
        if (instance == null) {
            instance = new ConversationCache();
        }
        return instance;
    }

    private static String key(ConversationType type, String targetId, String appKey) {
        // Only single conversations include the app key, with null counted as ""; group entries
        // ignore it, so group 7 asked with app key "x" or "" hits the same entry.
        return type + "|" + targetId + "|" + (type == ConversationType.single && appKey != null ? appKey : "");
    }

    /**
     * The cached conversation only, or null.
     */
    public synchronized ConversationImpl get(ConversationType type, String targetId, String appKey) {
        return conversations.get(key(type, targetId, appKey));
    }

    /**
     * The conversation from the cache, else from the database; null when there is none.
     */
    public synchronized ConversationImpl getConversation(ConversationType type, String targetId, String appKey) {
        ConversationImpl conv = get(type, targetId, appKey);
        if (conv == null) {
            // Only rows found in the database are cached; a miss is not remembered, so the next
            // call queries again.
            conv = ConversationDao.queryConversation(type, targetId, appKey);
            if (conv != null) {
                conversations.put(key(type, targetId, appKey), conv);
            }
        }
        return conv;
    }

    public ConversationImpl getSingleConversation(String userName, String appKey) {
        return getConversation(ConversationType.single, userName, appKey);
    }

    /**
     * The conversation, made and stored when there is none yet.
     */
    public synchronized ConversationImpl createConversation(ConversationType type, String targetId, String appKey,
                                                            String title, long createTime) {
        ConversationImpl conv = getConversation(type, targetId, appKey);
        if (conv == null) {
            conv = ConversationDao.createConversation(type, targetId, appKey, title, createTime, true);
            if (conv != null) {
                // Stored under the target and app key the DAO returned, so later lookups match
                // what the database holds.
                conversations.put(key(type, conv.getTargetId(), conv.getTargetAppKey()), conv);
            }
        }
        return conv;
    }

    public ConversationImpl getOrCreateGroup(long groupId) {
        // The group id becomes its decimal string; the title and time only matter when the
        // conversation is new.
        return createConversation(ConversationType.group, String.valueOf(groupId), "", null, System.currentTimeMillis());
    }

    public synchronized void clearCache() {
        conversations.clear();
    }

    public void updateConversationTitle(ConversationType type, String targetId, String appKey, String title) {
        ConversationImpl conv = get(type, targetId, appKey);
        if (conv != null) {
            conv.setTitle(title);
        }
        ConversationDao.updateTitle(type, targetId, appKey, title);
    }

    public void setGroupName(ConversationType type, String targetId, String appKey, String name) {
        updateConversationTitle(type, targetId, appKey, name);
    }

    public void updateConversationAvatar(ConversationType type, String targetId, String appKey, String avatarPath) {
        ConversationImpl conv = get(type, targetId, appKey);
        if (conv != null) {
            conv.setAvatarPath(avatarPath);
        }
        ConversationDao.updateAvatarPath(type, targetId, appKey, avatarPath);
    }

    /**
     * The target user changed: the single conversation with the user reloads its target info.
     */
    public void updateUserCache(String userName, String appKey, ContentValues values) {
        ConversationImpl conv = get(ConversationType.single, userName, appKey);
        if (conv != null) {
            // Nothing happens for a user whose conversation is not in memory; a cached one gets
            // its target info fetched anew from UserInfoManager.
            conv.setTargetInfo(UserInfoManager.getInstance().getUserInfo(userName, appKey));
        }
    }

    public void setLastMessage(ConversationType type, String targetId, String appKey, Message message) {
        ConversationImpl conv = get(type, targetId, appKey);
        if (conv != null) {
            // Only the last message date changes in memory; the database gets the whole message.
            conv.setLastMsgDate(message.getCreateTime());
        }
        ConversationDao.updateLatestMessage(type, targetId, appKey, message);
    }
}

/*
 * Stores chat conversations as rows of one SQLite table through DbHelper and rebuilds
 * ConversationImpl objects from those rows. createConversation looks the target up in
 * ConversationCache while holding LOCK. On a miss it builds a single, group or chat-room
 * conversation, creates per-conversation tables for single and group ones, and fills in the title
 * and avatar. It then inserts or updates the row, either on the calling thread or through a chain
 * of task continuations: count query, positive check, insert-or-update. Queries, updates and
 * deletes match rows by type and target id, and add the app key except for group and chat-room
 * conversations.
 */
package cn.zensaro.biz.conversation;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cn.jiguang.api.JCoreInterface;
import cn.zensaro.common.log.Logger;
import cn.zensaro.common.task.Task;
import cn.zensaro.common.task.TaskContinuation;
import cn.zensaro.util.FileUtils;
import cn.zensaro.biz.ApiState;
import cn.zensaro.biz.BizConfig;
import cn.zensaro.biz.cache.ConversationCache;
import cn.zensaro.biz.cache.GroupInfoCache;
import cn.zensaro.biz.cache.UserInfoManager;
import cn.zensaro.biz.chatroom.ChatMessage;
import cn.zensaro.biz.chatroom.ChatRoomConversation;
import cn.zensaro.biz.chatroom.ConversationImpl;
import cn.zensaro.biz.chatroom.GroupInfo2;
import cn.zensaro.biz.send.ApiUtils;
import cn.zensaro.biz.send.SqlUtils;
import cn.zensaro.biz.storage.schema.MessageTable;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A dao which doing conversation db operation.
 */
public final class ConversationDao {

    /**
     * Strings built once in the static block; every SQL, column, table and log argument in the
     * outer class is looked up here by index.
     */
    private static final String[] STRINGS;
    /**
     * Held across the cache lookup, table creation and row write in createConversation, so
     * concurrent calls for one target run one after another.
     */
    private static final Object LOCK;

    // Encoded string table, decoded once when the class is loaded.
    static {
        String[] encoded = {
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                ""
        };
        // Holds the decoded strings; the index of each encoded entry is kept, so callers index
        // STRINGS exactly as they would the encoded table.
        String[] strings = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            strings[i] = decode(encoded[i]);
        }
        STRINGS = strings;
        LOCK = new Object();
    }

    /**
     * XORs each character with one of five fixed keys, chosen by its position modulo 5, so the
     * keys repeat every five characters. The result is interned, so equal decoded strings share
     * one instance.
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int pos = 0;
        do {
            int key;
            switch (pos % 5) {
                case 0:
                    key = 24;
                    break;
                case 1:
                    key = 9;
                    break;
                case 2:
                    key = 97;
                    break;
                case 3:
                    key = 24;
                    break;
                default:
                    key = 111;
                    break;
            }
            // XOR with the same key is its own inverse, so this one routine both encodes and
            // decodes.
            chars[pos] = (char) (key ^ chars[pos]);
            pos++;
        } while (pos < chars.length);
        return new String(chars).intern();
    }

    /**
     * @param selection may contain ?s
     * @param selectionArgs
     */
    public static int countWhere(String selection, String[] selectionArgs) {

        // Base count query; the WHERE fragment and the selection are appended only when a
        // selection is given, so a null or empty selection counts every row.
        String countQuery = STRINGS[32];
        if (!TextUtils.isEmpty(selection)) {
            countQuery += STRINGS[41] + selection;
        }

        // selectionArgs bind the ? placeholders in selection, in order, so their number must
        // match.
        Cursor cursor = DbHelper.rawQuery(countQuery, selectionArgs);

        // readCount closes the cursor and returns 0 when it is null or has no rows.
        return readCount(cursor);
    }

    /**
     * Maps every stored field of a conversation to a column value, for the first insert or update
     * of its row in createConversation.
     */
    private static ContentValues toContentValues(ConversationImpl conv) {
        ContentValues values = new ContentValues();
        values.put(STRINGS[10], conv.getId());
        values.put(STRINGS[5], conv.getType().toString());
        values.put(STRINGS[7], conv.getTargetId());
        values.put(STRINGS[0], conv.getUnReadMsgCnt());
        values.put(STRINGS[3], conv.getOwnerName());
        values.put(STRINGS[13], conv.getTitle());
        values.put(STRINGS[9], conv.getTargetAppKey());
        values.put(STRINGS[12], conv.getReadCursor());

        values.put(STRINGS[1], conv.getExtra());

        File avatarFile = conv.getAvatarFile();

        // The avatar column is set only when the file exists on disk. Otherwise the key is absent:
        // an insert takes the column default and an update leaves the stored path unchanged.
        if (null != avatarFile && avatarFile.exists()) {
            values.put(STRINGS[6], avatarFile.getAbsolutePath());
        }

        // The cast requires the latest message to be a ChatMessage; any other Message
        // implementation throws ClassCastException here.
        ChatMessage message = (ChatMessage)conv.getLatestMessage();

        if (null != message) {
            values.put(STRINGS[11], message.getContentType().toString());
            // Only text content keeps its text. For every other content type the preview column is
            // set to an empty string, so a stale text never stays next to a non-text type.
            if (message.getContentType().compareTo(ContentType.text) == 0) {
                TextContent content = (TextContent) message.getContent();
                values.put(STRINGS[4], content.getText());
            } else {
                values.put(STRINGS[4], "");
            }
            values.put(STRINGS[8], message.getCreateTime());
        } else {
            // With no message, the row records the text type with an empty preview and falls back
            // to the conversation's own last message date.
            values.put(STRINGS[11], ContentType.text.toString());
            values.put(STRINGS[4], "");
            values.put(STRINGS[8], conv.getLastMsgDate());
        }

        return values;
    }

    /**
     * only update ConversationImpl's latest message
     */
    public static Task<Boolean> updateLatestMessage(final ConversationType type, final String targetId, String targetAppKey, final Message message) {
        // Unlike toContentValues, prompt messages also keep their text here. For a null message
        // the time column is left out, so the stored date stays as it was.
        ContentValues values = new ContentValues();
        if (message != null) {
            values.put(STRINGS[11], message.getContentType().toString());
            String text = "";
            if (ContentType.text == message.getContentType()) {
                TextContent textContent = (TextContent) message.getContent();
                text = textContent.getText();
            }
            else if (ContentType.prompt == message.getContentType()) {
                PromptContent promptContent = (PromptContent) message.getContent();
                text = promptContent.getPromptText();
            }


            values.put(STRINGS[4], text);
            values.put(STRINGS[8], message.getCreateTime());
        }
        else {
            values.put(STRINGS[11], ContentType.text.toString());
            values.put(STRINGS[4], "");
        }

        // Returns the asynchronous update task from updateConversation, which yields false when
        // the SDK is not initialized or targetId is null.
        return updateConversation(type, targetId, targetAppKey, values);
    }


    public static Task<Boolean> updateConversation(ConversationType type, String targetId, String targetAppKey, ContentValues values) {
        // Both early exits return an already completed task, so callers can chain on the result
        // the same way in every case.
        if (!ApiUtils.checkInitialized(STRINGS[45])) {
            return Task.forResult(false);
        }

        if (targetId == null) {
            Logger.warn(STRINGS[21], STRINGS[44] + type + STRINGS[43] + targetId);
            return Task.forResult(false);
        }

        // Selection and args are built in pairs. For a group with id "42" the row is matched on
        // two columns with args {type.toString(), "42"}; for a single conversation the app key is
        // the third arg.
        return DbHelper.updateAsync(STRINGS[2], values, buildTypeColumns(type), buildWhereArgs(type, targetId, targetAppKey));
    }

    /**
     * Uses no title and the current time as the last message date, and persists asynchronously.
     */
    public static ConversationImpl createConversation(ConversationType type, String targetId, String targetAppKey) {
        return createConversation(type, targetId, targetAppKey, null, ApiUtils.currentTime(), true);
    }

    /**
     * Returns null when the SDK is not initialized, type is null, targetId is empty, or a group or
     * chat-room id is not a number. A conversation already in the cache is returned as is, without
     * any database write. With async false, the row is written before the method returns.
     */
    public static ConversationImpl createConversation(ConversationType type, String targetId, String targetAppKey,
                                                      String title, long createTime, boolean async) {
        ConversationImpl conv;
        if (!ApiUtils.checkInitializedWithCallback(STRINGS[39], null)) {
            conv = null;
        } else if (type != null && !TextUtils.isEmpty(targetId)) {
            if (type == ConversationType.group || type == ConversationType.chatroom) {
                try {
                    // Parsed only to validate the id; fillTitleAndAvatar later parses group ids
                    // with Long.parseLong, and this check makes that call safe for new groups.
                    Long.parseLong(targetId);
                } catch (NumberFormatException e) {
                    Logger.logException(STRINGS[21], STRINGS[36], e);
                    return null;
                }
            }
            if (ConversationType.single == type && TextUtils.isEmpty(targetAppKey)) {
                // Single conversations without an app key default to this app's own key, so the
                // cache lookup, the hash and the row all use the same key.
                targetAppKey = JCoreInterface.getAppKey();
            }
            synchronized (LOCK) {
                conv = ConversationCache.getInstance().get(type, targetId, targetAppKey);
                if (conv == null) {
                    if (type != ConversationType.single && type != ConversationType.group) {
                        if (type == ConversationType.chatroom) {
                            // Chat-room conversations get no app key, owner name or message table
                            // here; only single and group ones create tables.
                            conv = new ChatRoomConversation();
                            conv.setType(type);
                            conv.setTargetId(targetId);
                            conv.setLastMsgDate(createTime);
                        }
                    } else {
                        conv = new ConversationImpl();
                        conv.setType(type);
                        conv.setTargetId(targetId);
                        conv.setLastMsgDate(createTime);
                        conv.setTargetAppKey(targetAppKey);
                        // Both hashes come from the same inputs, so the owner-name suffix and the
                        // message-table suffix are the same number.
                        String ownerHash = hashTarget(conv.getTargetId(), conv.getTargetAppKey());
                        String tableHash = hashTarget(conv.getTargetId(), conv.getTargetAppKey());
                        conv.setOwnerName(STRINGS[28] + ownerHash);
                        conv.setMessageTableName(STRINGS[31] + tableHash);
                        Logger.debug(STRINGS[21], STRINGS[33] + conv.getMessageTableName());
                        String ownerName = conv.getOwnerName();
                        // Runs SQL built around the owner name, then creates the message table,
                        // before the conversation row is written.
                        DbHelper.execSQL(STRINGS[34] + ownerName + STRINGS[42]);
                        DbHelper.execSQL(MessageTable.createTableSql(conv.getMessageTableName()));
                    }
                    fillTitleAndAvatar(conv, title);
                    if (async) {
                        // Async path: the existence check and the write run as chained tasks, and
                        // the method returns the conversation before the row is stored.
                        ContentValues values = toContentValues(conv);
                        ConversationType convType = conv.getType();
                        String convTargetId = conv.getTargetId();
                        String convAppKey = conv.getTargetAppKey();
                        Task existsTask;
                        // When the SDK is not initialized or type or target is missing, existence
                        // is taken as false, so the insert branch runs.
                        if (!ApiUtils.checkInitialized(STRINGS[38])) {
                            existsTask = Task.forResult(false);
                        } else if (convType != null && convTargetId != null) {
                            String selection = buildTypeColumns(convType);
                            String[] selectionArgs = buildWhereArgs(convType, convTargetId, convAppKey);
                            String countQuery = STRINGS[32];
                            // Same count query as countWhere, but asynchronous. The cursor becomes
                            // a count and then a Boolean, which InsertOrUpdateContinuation reads.
                            existsTask = DbHelper.rawQueryAsync(!TextUtils.isEmpty(selection)
                                    ? countQuery + STRINGS[41] + selection : countQuery, selectionArgs)
                                    .continueWith(new CursorCountContinuation())
                                    .continueWith(new CountPositiveContinuation());
                        } else {
                            Logger.warn(STRINGS[21], STRINGS[37] + convType + STRINGS[27] + convTargetId
                                    + STRINGS[35] + convAppKey);
                            existsTask = Task.forResult(false);
                        }
                        // The task returned here is not kept, so callers cannot wait for, or see
                        // failures of, the write.
                        existsTask.continueWithTask(new InsertOrUpdateContinuation(values, conv));
                    } else {
                        ContentValues values = toContentValues(conv);
                        ConversationType convType = conv.getType();
                        String convTargetId = conv.getTargetId();
                        String convAppKey = conv.getTargetAppKey();
                        boolean exists;
                        if (ApiUtils.checkInitialized(STRINGS[40])) {
                            if (convType != null && convTargetId != null) {
                                // Sync path: a positive count means a row for this type and target
                                // already exists and is updated in place.
                                exists = countWhere(buildTypeColumns(convType),
                                        buildWhereArgs(convType, convTargetId, convAppKey)) > 0;
                            } else {
                                Logger.warn(STRINGS[21], STRINGS[29] + convType + STRINGS[27] + convTargetId
                                        + STRINGS[35] + convAppKey);
                                exists = false;
                            }
                        } else {
                            exists = false;
                        }
                        if (exists) {
                            // The update is matched by conversation id, while the existence check
                            // matched by type, target and app key.
                            DbHelper.update(STRINGS[2], values, STRINGS[26], new String[]{conv.getId()});
                        } else {
                            // CONFLICT_IGNORE skips a row that breaks a unique constraint instead
                            // of raising an error.
                            DbHelper.insertWithOnConflict(STRINGS[2], values, SQLiteDatabase.CONFLICT_IGNORE);
                        }
                    }
                }
            }
        } else {
            Logger.error(STRINGS[21], STRINGS[30] + type + STRINGS[27] + targetId);
            conv = null;
        }
        return conv;
    }

    /**
     * Group and chat-room rows are matched on two columns and all other types on three, including
     * the app key. buildWhereArgs must return the same number of args for the same type.
     */
    private static String buildTypeColumns(ConversationType type) {
        return ConversationType.group != type && ConversationType.chatroom != type
                ? SqlUtils.buildSelection(new String[]{STRINGS[5], STRINGS[7], STRINGS[9]})
                : SqlUtils.buildSelection(new String[]{STRINGS[5], STRINGS[7]});
    }

    /**
     * Concatenates id and key, so a null key adds the text "null". Example: "a" + "b" gives "ab",
     * whose hashCode is 97*31+98 = 3105, so the result is "3105". Math.abs leaves
     * Integer.MIN_VALUE negative, so that one hash gives a leading minus sign.
     */
    public static String hashTarget(String targetId, String targetAppKey) {
        Logger.debug(STRINGS[21], STRINGS[46] + targetId + STRINGS[48] + targetAppKey);
        Logger.debug(STRINGS[21], STRINGS[47] + String.valueOf(Math.abs((targetId + targetAppKey).hashCode())));
        return String.valueOf(Math.abs((targetId + targetAppKey).hashCode()));
    }

    public static List<String> getAllOwnerNames() {
        // Reads the owner-name column of every conversation row; no selection is passed, so all
        // rows are returned.
        return readOwnerNames(DbHelper.query(STRINGS[2], new String[]{}, null, null, null, null));
    }

    /**
     * Adds one conversation per row to the caller's list and returns that same list. A null cursor
     * leaves the list unchanged. The cursor is closed on every non-null path, including when
     * fromCursor throws.
     */
    private static <T extends Conversation> List<T> readConversations(Cursor cursor, List<T> list) {
        if (cursor != null && cursor.getCount() > 0) {
            try {
                while (cursor.moveToNext()) {
                    // Unchecked cast: the caller's element type must accept ConversationImpl, or
                    // reading from the list throws later.
                    list.add((T) fromCursor(cursor));
                }
            } finally {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    public static <T extends Conversation> List<T> queryAllConversations(List<T> list) {
        // Every row, ordered by the clause at STRINGS[49], is appended to the given list.
        return readConversations(DbHelper.query(STRINGS[2], null, null, null, STRINGS[49], null), list);
    }

    /**
     * Title precedence. Single: explicit title, then note name, nickname, target id; with no
     * cached user info, explicit title, then target id. Group: explicit title, then group name,
     * then the group's default title, then target id. Chat room: explicit title, then target id.
     */
    private static void fillTitleAndAvatar(ConversationImpl conv, String title) {
        File file = null;
        ConversationType type = conv.getType();
        String targetId = conv.getTargetId();
        String targetAppKey = conv.getTargetAppKey();
        if (ConversationType.single == type) {
            UserInfo info = UserInfoManager.getInstance().getUserInfo(targetId, targetAppKey);
            if (info != null) {
                file = info.getAvatarFile();
                if (!TextUtils.isEmpty(title)) {
                    Logger.debug(STRINGS[21], STRINGS[17] + title);
                    conv.setTitle(title);
                } else if (!TextUtils.isEmpty(info.getNotename())) {
                    Logger.debug(STRINGS[21], STRINGS[18] + info.getNotename());
                    conv.setTitle(info.getNotename());
                } else if (!TextUtils.isEmpty(info.getNickname())) {
                    Logger.debug(STRINGS[21], STRINGS[15] + info.getNickname());
                    conv.setTitle(info.getNickname());
                } else {
                    Logger.debug(STRINGS[21], STRINGS[16]);
                    conv.setTitle(targetId);
                }
            } else if (!TextUtils.isEmpty(title)) {
                Logger.debug(STRINGS[21], STRINGS[17] + title);
                conv.setTitle(title);
            } else {
                Logger.debug(STRINGS[21], STRINGS[22]);
                conv.setTitle(targetId);
            }
        } else if (ConversationType.group == type) {
            // Group ids are numeric: createConversation validates them, and fromCursor only reads
            // rows that createConversation wrote.
            long groupId = Long.parseLong(conv.getTargetId());
            GroupInfo2 groupInfo = GroupInfoCache.getInstance().getGroup(groupId);
            if (groupInfo != null) {
                file = groupInfo.getAvatarFile();
            }
            if (!TextUtils.isEmpty(title)) {
                Logger.debug(STRINGS[21], STRINGS[17] + title);
                conv.setTitle(title);
            } else if (groupInfo != null && !TextUtils.isEmpty(groupInfo.getGroupName())) {
                Logger.debug(STRINGS[21], STRINGS[14] + groupInfo.getGroupName());
                conv.setTitle(String.valueOf(groupInfo.getGroupName()));
            } else if (groupInfo != null) {
                Logger.debug(STRINGS[21], STRINGS[23]);
                conv.setTitle(groupInfo.getDefaultTitle(title));
            } else {
                Logger.debug(STRINGS[21], STRINGS[19]);
                conv.setTitle(targetId);
            }
        } else if (ConversationType.chatroom == type) {
            if (!TextUtils.isEmpty(title)) {
                Logger.debug(STRINGS[21], STRINGS[17] + title);
                conv.setTitle(title);
            } else {
                conv.setTitle(targetId);
            }
        }
        // The avatar path is set only when the looked-up file exists on disk. Chat rooms never get
        // a file here, so their path is never set by this method.
        if (file != null && file.exists()) {
            Logger.debug(STRINGS[21], STRINGS[20] + file.getAbsolutePath());
            conv.setAvatarPath(file.getAbsolutePath());
        }
    }

    /**
     * Writes only the extra column, on the calling thread, and returns whether DbHelper.update
     * reported success.
     */
    public static boolean updateExtra(ConversationType type, String targetId, String targetAppKey, String extra) {
        ContentValues values = new ContentValues();
        values.put(STRINGS[1], extra);
        return updateConversationSync(type, targetId, targetAppKey, values);
    }

    public static int getUnreadCount(ConversationType type, String targetId, String targetAppKey) {
        // Returns the unread count of the matching row, or 0 when no row matches.
        return readUnreadCount(DbHelper.query(STRINGS[2], new String[]{}, buildTypeColumns(type),
                buildWhereArgs(type, targetId, targetAppKey), null, null));
    }

    /**
     * Asynchronous single-column update; same selection rules and early exits as
     * updateConversation.
     */
    public static Task<Boolean> updateAvatarPath(ConversationType type, String targetId, String targetAppKey, String avatarPath) {
        ContentValues values = new ContentValues();
        values.put(STRINGS[6], avatarPath);
        return updateConversation(type, targetId, targetAppKey, values);
    }

    /**
     * Rebuilds a conversation from the row under the cursor, so the cursor must already be on a
     * row. Chat rooms pass their stored title into fillTitleAndAvatar and keep it. Single and
     * group rows pass null, so their title is worked out again from cached user or group info.
     */
    private static ConversationImpl fromCursor(Cursor cursor) {
        ConversationImpl conv = null;
        String title = null;
        if (cursor != null) {
            String targetId = cursor.getString(cursor.getColumnIndex(STRINGS[7]));
            // ConversationType.valueOf throws IllegalArgumentException if the stored type name is
            // not an enum constant.
            ConversationType type = ConversationType.valueOf(cursor.getString(cursor.getColumnIndex(STRINGS[5])));
            if (type != ConversationType.single && type != ConversationType.group) {
                if (type == ConversationType.chatroom) {
                    conv = new ChatRoomConversation();
                    title = cursor.getString(cursor.getColumnIndex(STRINGS[13]));
                } else {
                    conv = null;
                }
            } else {
                conv = new ConversationImpl();
            }
            conv.setId(cursor.getString(cursor.getColumnIndex(STRINGS[10])));
            conv.setTargetId(targetId);
            conv.setType(type);
            conv.setLatestType(ContentType.valueOf(cursor.getString(cursor.getColumnIndex(STRINGS[11]))));
            conv.setLatestText(cursor.getString(cursor.getColumnIndex(STRINGS[4])));
            conv.setLastMsgDate(cursor.getLong(cursor.getColumnIndex(STRINGS[8])));
            conv.setUnReadMsgCnt(cursor.getInt(cursor.getColumnIndex(STRINGS[0])));
            conv.setOwnerName(cursor.getString(cursor.getColumnIndex(STRINGS[3])));
            conv.setExtra(cursor.getString(cursor.getColumnIndex(STRINGS[1])));
            String targetAppKey = cursor.getString(cursor.getColumnIndex(STRINGS[9]));
            // A single-conversation row with no stored app key takes this app's key in memory and,
            // when possible, in the database too.
            if (TextUtils.isEmpty(targetAppKey) && type == ConversationType.single) {
                JCoreInterface.getAppKey();
                conv.setTargetAppKey(JCoreInterface.getAppKey());
                // store the default app key for rows saved without one
                if (!ApiUtils.checkInitialized(STRINGS[55])) {
                    Task.forResult(false);
                } else if (targetId == null) {
                    Logger.warn(STRINGS[21], STRINGS[54]);
                    Task.forResult(false);
                } else {
                    // The backfill matches rows by type and target only, because the stored key is
                    // empty and cannot be matched. The update runs asynchronously, and its result
                    // is not awaited.
                    ContentValues values = new ContentValues();
                    values.put(STRINGS[9], JCoreInterface.getAppKey());
                    DbHelper.updateAsync(STRINGS[2], values, SqlUtils.buildSelection(new String[]{STRINGS[5], STRINGS[7]}),
                            new String[]{type.toString(), targetId});
                }
            } else {
                conv.setTargetAppKey(targetAppKey);
            }
            // Runs after the app key is set, because the user-info lookup for single conversations
            // needs it.
            fillTitleAndAvatar(conv, title);
            // Hashed after the app key is resolved, so a row saved without a key maps to the same
            // table name createConversation produced with the default key.
            String tableHash = hashTarget(conv.getTargetId(), conv.getTargetAppKey());
            conv.setMessageTableName(STRINGS[31] + tableHash);
            conv.setReadCursor(cursor.getLong(cursor.getColumnIndex(STRINGS[12])));
            Logger.debug(STRINGS[21], STRINGS[52] + conv.getMessageTableName());
            Logger.debug(STRINGS[21], STRINGS[53] + conv);
        }
        return conv;
    }

    /**
     * Returns false when the SDK is not initialized or targetId is null, without touching the
     * database.
     */
    public static boolean updateConversationSync(ConversationType type, String targetId, String targetAppKey, ContentValues values) {
        boolean result = false;
        if (ApiUtils.checkInitialized(STRINGS[58])) {
            if (targetId == null) {
                Logger.warn(STRINGS[21], STRINGS[59] + type + STRINGS[43] + targetId);
            } else {
                Logger.debug(STRINGS[21], STRINGS[60] + values);
                result = DbHelper.update(STRINGS[2], values, buildTypeColumns(type), buildWhereArgs(type, targetId, targetAppKey));
            }
        }
        return result;
    }

    /**
     * Iterates every row and keeps the unread column of the last one; with one matching row that
     * is its count, and 0 for a null or empty cursor.
     */
    private static int readUnreadCount(Cursor cursor) {
        int count = 0;
        if (cursor != null && cursor.getCount() > 0) {
            try {
                while (cursor.moveToNext()) {
                    count = cursor.getInt(cursor.getColumnIndex(STRINGS[0]));
                }
            } finally {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }
        return count;
    }

    public static Task<Boolean> resetUnreadCount(ConversationType type, String targetId, String targetAppKey) {
        ContentValues values = new ContentValues();
        // Sets the unread column to zero for the matching row only; the message table is not
        // touched.
        values.put(STRINGS[0], 0);
        return updateConversation(type, targetId, targetAppKey, values);
    }

    public static Task<Boolean> updateTitle(ConversationType type, String targetId, String targetAppKey, String title) {
        ContentValues values = new ContentValues();
        values.put(STRINGS[13], title);
        return updateConversation(type, targetId, targetAppKey, values);
    }

    /**
     * Removes the conversation row asynchronously. The continuation drops the message table and
     * deletes this user's files for the conversation only when the delete reported true and
     * tableName is not null.
     */
    public static Task<Boolean> deleteConversation(final ConversationType type, final String targetId,
                                                   final String targetAppKey, final String tableName) {
        Task task;
        if (type != null && targetId != null) {
            task = DbHelper.deleteAsync(STRINGS[2], buildTypeColumns(type), buildWhereArgs(type, targetId, targetAppKey))
                    .continueWith(new TaskContinuation() {
                        @Override
                        public final Object then(Task result) throws Exception {
                            // The continuation returns true whenever it runs, so the task's result
                            // shows only that the delete task finished, not that a row was
                            // removed.
                            if ((Boolean) result.getResult() && tableName != null) {
                                MessageDao.dropTable(tableName);
                                FileUtils.deleteConversationFiles(BizConfig.appContext, String.valueOf(ApiState.getMyUid()),
                                        type.toString(), targetId, targetAppKey);
                            }
                            return true;
                        }
                    });
        } else {
            // A null type or targetId skips all deletion and yields a completed false task.
            Logger.warn(STRINGS[21], STRINGS[56] + type + STRINGS[43] + targetId + STRINGS[57] + targetAppKey);
            task = Task.forResult(false);
        }
        return task;
    }

    /**
     * Returns the first row as a conversation, or null when the cursor is null or empty; the
     * cursor is closed on every non-null path.
     */
    private static ConversationImpl readFirstConversation(Cursor cursor) {
        ConversationImpl conv = null;
        if (cursor != null && cursor.getCount() > 0) {
            try {
                if (cursor.moveToFirst()) {
                    conv = fromCursor(cursor);
                }
            } finally {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }
        return conv;
    }

    /**
     * Returns null when type or targetId is null or the SDK is not initialized. Otherwise it
     * returns the first matching row in the order given by STRINGS[49].
     */
    public static ConversationImpl queryConversation(ConversationType type, String targetId, String targetAppKey) {
        ConversationImpl conv = null;
        if (type != null && targetId != null) {
            String selection = buildTypeColumns(type);
            String[] selectionArgs = buildWhereArgs(type, targetId, targetAppKey);
            if (ApiUtils.checkInitialized(STRINGS[50])) {
                conv = readFirstConversation(DbHelper.query(STRINGS[2], null, selection, selectionArgs, STRINGS[49], null));
            }
        } else {
            Logger.warn(STRINGS[21], STRINGS[51] + type + STRINGS[27] + targetId + STRINGS[35] + targetAppKey);
        }
        return conv;
    }

    /**
     * Returns an empty list for a null or empty cursor, never null.
     */
    private static List<String> readOwnerNames(Cursor cursor) {
        List<String> list = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0) {
            try {
                while (cursor.moveToNext()) {
                    list.add(cursor.getString(cursor.getColumnIndex(STRINGS[3])));
                }
            } finally {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    /**
     * Args follow the column order from buildTypeColumns. Example: a single conversation with
     * target "u1" and key k gives {type.toString(), "u1", k}; a group with id "7" gives
     * {type.toString(), "7"}.
     */
    private static String[] buildWhereArgs(ConversationType type, String targetId, String targetAppKey) {
        return ConversationType.group != type && ConversationType.chatroom != type
                ? new String[]{type.toString(), targetId, targetAppKey} : new String[]{type.toString(), targetId};
    }

    /**
     * Package-private so CursorCountContinuation can reuse it. It keeps the count column of the
     * last row, which for a single-row count query is the count. A null or empty cursor gives 0.
     */
    static int readCount(Cursor cursor) {
        int count = 0;
        if (cursor != null && cursor.getCount() > 0) {
            try {
                while (cursor.moveToNext()) {
                    count = cursor.getInt(cursor.getColumnIndex(STRINGS[24]));
                }
            } finally {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }
        Logger.debug(STRINGS[21], STRINGS[25] + count);
        return count;
    }

    /**
     * Updates the stored row when the conversation already exists, inserts it otherwise.
     */
    static final class InsertOrUpdateContinuation implements TaskContinuation {
        /**
         * Second string table for this continuation, decoded with its own keys; index 1 is passed
         * as a table name and index 0 as a selection.
         */
        private static final String[] STRINGS;
        /**
         * Conversation column values, built before the existence check runs.
         */
        final ContentValues values;
        /**
         * Only stored here; then() writes values and does not read this field.
         */
        final ConversationImpl conversation;

        static {
            String[] encoded = {"", ""};
            String[] strings = new String[encoded.length];
            for (int i = 0; i < encoded.length; i++) {
                strings[i] = decode(encoded[i]);
            }
            STRINGS = strings;
        }

        /**
         * Same position-keyed XOR as the outer decode, using this class's own five keys.
         */
        private static String decode(String encoded) {
            char[] chars = encoded.toCharArray();
            int pos = 0;
            do {
                int key;
                switch (pos % 5) {
                    case 0:
                        key = 103;
                        break;
                    case 1:
                        key = 47;
                        break;
                    case 2:
                        key = 48;
                        break;
                    case 3:
                        key = 54;
                        break;
                    default:
                        key = 55;
                        break;
                }
                chars[pos] = (char) (key ^ chars[pos]);
                pos++;
            } while (pos < chars.length);
            return new String(chars).intern();
        }

        /**
         * Keeps the prepared values, so then() writes exactly what toContentValues produced when
         * createConversation ran.
         */
        InsertOrUpdateContinuation(ContentValues values, ConversationImpl conversation) {
            this.values = values;
            this.conversation = conversation;
        }

        @Override
        public final Object then(Task task) throws Exception {
            // The previous task must yield a Boolean. True runs an asynchronous update with the
            // selection at STRINGS[0] and no args; false inserts and passes the insert's result
            // on. Either way a Task is returned, which continueWithTask in createConversation
            // chains as the next step.
            return ((Boolean) task.getResult()).booleanValue()
                    ? DbHelper.updateAsync(STRINGS[1], values, STRINGS[0], new String[]{})
                    : DbHelper.insertAsync(STRINGS[1], values).continueWith(new TaskContinuation() {
                        @Override
                        public final Object then(Task inserted) throws Exception {
                            return inserted.getResult();
                        }
                    });
        }
    }

    /**
     * Turns a count cursor into the counted number.
     */
    static final class CursorCountContinuation implements TaskContinuation {
        /**
         * The previous task must yield a Cursor. readCount closes it and returns its count, or 0
         * when it is null or empty.
         */
        @Override
        public final Object then(Task task) throws Exception {
            return readCount((Cursor) task.getResult());
        }
    }

    /**
     * Turns a count into whether it is positive.
     */
    static final class CountPositiveContinuation implements TaskContinuation {
        /**
         * String table for this continuation: index 1 is the log tag and index 0 a log message
         * prefix.
         */
        private static final String[] STRINGS;

        static {
            String[] encoded = {"", ""};
            String[] strings = new String[encoded.length];
            for (int i = 0; i < encoded.length; i++) {
                strings[i] = decode(encoded[i]);
            }
            STRINGS = strings;
        }

        /**
         * Same position-keyed XOR as the outer decode, using this class's own five keys.
         */
        private static String decode(String encoded) {
            char[] chars = encoded.toCharArray();
            int pos = 0;
            do {
                int key;
                switch (pos % 5) {
                    case 0:
                        key = 82;
                        break;
                    case 1:
                        key = 16;
                        break;
                    case 2:
                        key = 84;
                        break;
                    case 3:
                        key = 74;
                        break;
                    default:
                        key = 126;
                        break;
                }
                chars[pos] = (char) (key ^ chars[pos]);
                pos++;
            } while (pos < chars.length);
            return new String(chars).intern();
        }

        @Override
        public final Object then(Task task) throws Exception {
            // The previous task must yield an Integer. Any count above zero means a matching row
            // exists, so 1 gives true and 0 gives false.
            Logger.debug(STRINGS[1], STRINGS[0] + (((Integer) task.getResult()).intValue() > 0));
            return ((Integer) task.getResult()).intValue() > 0;
        }
    }
}

/*
 * Keeps sets of long ids under string keys in one table whose key (set_key, id) allows each id
 * once per key. Inserts use CONFLICT_REPLACE, so adding an id again replaces its time instead of
 * duplicating it. loadMemberIds returns a key's ids in time order. addMember and saveMembers
 * insert on the Task background thread, and clearMessages removes every id under a key.
 */
package cn.zensaro.biz.conversation;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.zensaro.biz.dispatch.proto.MessageProto.ProtoEvent;
import cn.zensaro.common.task.Task;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Sets of ids kept under a key: the members known of a group, the events already handled.
 */
public final class MessageStore {

    /**
     * Package-private so that GroupMemberStore can delete from the same table.
     */
    static final String TABLE = "jm_id_set";

    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE
            + " (set_key TEXT, id INTEGER, time INTEGER, PRIMARY KEY (set_key, id))";

    private MessageStore() {
    }

    public static Set<Long> loadMemberIds(String key) {
        // A LinkedHashSet keeps the ascending time order of the query.
        Set<Long> ids = new LinkedHashSet<>();
        Cursor cursor = DbHelper.query(TABLE, new String[]{"id"}, "set_key = ?", new String[]{key}, "time", null);
        try {
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(0));
            }
        } finally {
            cursor.close();
        }
        return ids;
    }

    /**
     * Keeps the id under the key; the task's result is the row id.
     */
    public static Task<Long> addMember(final long id, final long time, final String key) {
        return Task.callInBackground(new Callable<Long>() {
            @Override
            public Long call() {
                return insert(key, id, time);
            }
        });
    }

    /**
     * Keeps the ids of the events under the key.
     */
    public static Task<Void> saveMembers(final Collection<ProtoEvent> events, final String key, long gid) {
        return Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() {
                for (ProtoEvent event : events) {
                    // Each event is stored by its event id, with its ctime as the time; inserts go
                    // one by one with no transaction.
                    insert(key, event.getEventId(), event.getCtime());
                }
                return null;
            }
        });
    }

    public static void clearMessages(String key) {
        DbHelper.delete(TABLE, "set_key = ?", new String[]{key});
    }

    private static long insert(String key, long id, long time) {
        ContentValues values = new ContentValues();
        values.put("set_key", key);
        values.put("id", id);
        values.put("time", time);
        // Returns the row id, or -1 on failure; a clash on (set_key, id) replaces the old row.
        return DbHelper.insert(TABLE, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}

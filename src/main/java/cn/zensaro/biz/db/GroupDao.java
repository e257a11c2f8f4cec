/*
 * Stores the user's groups, one row per gid, and the groups' announcements in a second table, all
 * through DbHelper on the caller's thread. Each method runs one statement or one query against
 * those tables. Flag, no-disturb and blocked default to 0 for a new row. Readers fill a list that
 * the caller passes in and return that same list.
 */
package cn.zensaro.biz.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.jpush.im.android.api.model.GroupAnnouncement;
import cn.zensaro.biz.chatroom.GroupEntity;
import cn.zensaro.biz.conversation.DbHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The groups of the user and their announcements.
 */
public final class GroupDao {

    public static final String TABLE = "jm_group";
    public static final String COLUMN_GID = "gid";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_DESCRIPTION = "description";
    public static final String COLUMN_AVATAR = "avatar";
    public static final String COLUMN_OWNER = "owner_uid";
    public static final String COLUMN_MAX_MEMBERS = "max_members";
    public static final String COLUMN_FLAG = "flag";
    public static final String COLUMN_NO_DISTURB = "no_disturb";
    public static final String COLUMN_BLOCKED = "blocked";

    static final String ANNOUNCEMENT_TABLE = "jm_group_announcement";

    /**
     * gid is an INTEGER PRIMARY KEY, so in SQLite it is the rowid itself.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE + " ("
            + COLUMN_GID + " INTEGER PRIMARY KEY, " + COLUMN_NAME + " TEXT, " + COLUMN_DESCRIPTION + " TEXT, "
            + COLUMN_AVATAR + " TEXT, " + COLUMN_OWNER + " INTEGER, " + COLUMN_MAX_MEMBERS + " INTEGER, "
            + COLUMN_FLAG + " INTEGER DEFAULT 0, " + COLUMN_NO_DISTURB + " INTEGER DEFAULT 0, "
            + COLUMN_BLOCKED + " INTEGER DEFAULT 0)";

    /**
     * The announcement table has no key, so saving the same announcement twice stores two rows.
     */
    public static final String CREATE_ANNOUNCEMENT_TABLE = "CREATE TABLE IF NOT EXISTS " + ANNOUNCEMENT_TABLE
            + " (gid INTEGER, text TEXT, ctime INTEGER, top_time INTEGER)";

    private GroupDao() {
    }

    private static String[] gidArg(long gid) {
        return new String[]{String.valueOf(gid)};
    }

    public static boolean hasGroup(long gid) {
        Cursor cursor = DbHelper.query(TABLE, new String[]{COLUMN_GID}, COLUMN_GID + " = ?", gidArg(gid), null, null);
        try {
            // True when any row matched.
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    public static boolean deleteGroup(long gid) {
        return DbHelper.delete(TABLE, COLUMN_GID + " = ?", gidArg(gid));
    }

    public static void setFlag(long gid, int flag) {
        ContentValues values = new ContentValues();
        // The whole flag value is overwritten, not combined with the stored one.
        values.put(COLUMN_FLAG, flag);
        DbHelper.update(TABLE, values, COLUMN_GID + " = ?", gidArg(gid));
    }

    public static void updateSettings(long gid, int flag, ContentValues settings) {
        // Works on a copy of the settings, so the caller's ContentValues is not changed; a flag
        // inside settings is overridden by the flag argument.
        ContentValues values = new ContentValues(settings);
        values.put(COLUMN_FLAG, flag);
        DbHelper.update(TABLE, values, COLUMN_GID + " = ?", gidArg(gid));
    }

    /**
     * Only the name and no-disturb columns change; description, avatar, owner and the rest stay.
     */
    public static void updateGroup(GroupEntity group) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME, group.getGroupName());
        values.put(COLUMN_NO_DISTURB, group.getNoDisturb());
        DbHelper.update(TABLE, values, COLUMN_GID + " = ?", gidArg(group.getGroupID()));
    }

    /**
     * The groups from the index-th on, in the order they were stored.
     */
    public static List<GroupEntity> listGroups(ArrayList<GroupEntity> list, long index) {
        // Because gid is the rowid, this orders by gid. LIMIT -1 means no limit, and OFFSET skips
        // the first index rows: index 20 returns the 21st group onward.
        Cursor cursor = DbHelper.rawQuery("SELECT " + COLUMN_GID + ", " + COLUMN_NAME + " FROM " + TABLE
                + " ORDER BY rowid LIMIT -1 OFFSET ?", new String[]{String.valueOf(index)});
        try {
            while (cursor.moveToNext()) {
                GroupEntity group = new GroupEntity(cursor.getLong(0));
                group.setName(cursor.getString(1));
                list.add(group);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public static <T extends GroupAnnouncement> void saveAnnouncements(long gid, Collection<T> announcements) {
        for (T announcement : announcements) {
            ContentValues values = new ContentValues();
            values.put("ctime", announcement.getCtime());
            values.put("top_time", announcement.getTopTime());
            values.put("gid", gid);
            values.put("text", announcement.getText());
            // Each announcement is a separate insert; a failed one returns -1, which is ignored.
            DbHelper.insert(ANNOUNCEMENT_TABLE, values, SQLiteDatabase.CONFLICT_NONE);
        }
    }

    public static boolean hasAnnouncements(long gid) {
        Cursor cursor = DbHelper.query(ANNOUNCEMENT_TABLE, new String[]{"gid"}, "gid = ?", gidArg(gid), null, null);
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    public static boolean deleteAnnouncements(long gid) {
        return DbHelper.delete(ANNOUNCEMENT_TABLE, "gid = ?", gidArg(gid));
    }

    public static List<GroupAnnouncement> listAnnouncements(ArrayList<GroupAnnouncement> list, long gid) {
        // Pinned announcements come first. Rows are sorted by top_time, newest first, then by
        // ctime; rows with equal top_time, such as 0 for both, fall back to newest ctime first.
        Cursor cursor = DbHelper.query(ANNOUNCEMENT_TABLE, new String[]{"text", "ctime", "top_time"}, "gid = ?",
                gidArg(gid), "top_time DESC, ctime DESC", null);
        try {
            while (cursor.moveToNext()) {
                list.add(new GroupNotice(gid, cursor.getString(0), cursor.getLong(1), cursor.getLong(2)));
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}

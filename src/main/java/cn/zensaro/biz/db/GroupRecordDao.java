/*
 * Stores each group's members, with their level and silence, in a table keyed by (gid, uid). It
 * also reads and changes the owner and name columns of GroupDao's table. Member sets are
 * bulk-inserted by validateMembers, or trimmed and edited by uid lists built into IN selections.
 * updateOwner first moves the owner column and then swaps the level of the old and new owner.
 * Every call runs at once on the caller's thread.
 */
package cn.zensaro.biz.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.zensaro.biz.BizConfig;
import cn.zensaro.biz.chatroom.GroupMemberInfo;
import cn.zensaro.biz.conversation.DbHelper;
import cn.zensaro.biz.send.MessageKeys;

import java.util.Collection;
import java.util.List;

/**
 * The members of the groups, their level and silence, and the groups' owners and names.
 */
public final class GroupRecordDao {

    public static final String MEMBER_TABLE = "jm_group_member";
    public static final String COLUMN_LEVEL = "level";
    public static final String COLUMN_SILENCED = "silenced";

    /**
     * The key (gid, uid) allows one row per member per group, so re-inserting a member with
     * CONFLICT_REPLACE overwrites that member's row.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + MEMBER_TABLE + " (gid INTEGER, "
            + "uid INTEGER, display_name TEXT, join_time INTEGER, " + COLUMN_LEVEL + " INTEGER DEFAULT 0, "
            + COLUMN_SILENCED + " INTEGER DEFAULT 0, PRIMARY KEY (gid, uid))";

    private GroupRecordDao() {
    }

    private static String[] gidArg(long gid) {
        return new String[]{String.valueOf(gid)};
    }

    /**
     * Reads the first column of the first row as an int; an empty result counts as 0.
     */
    private static int count(String sql, String[] args) {
        Cursor cursor = DbHelper.rawQuery(sql, args);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public static long getOwnerId(long gid) {
        Cursor cursor = DbHelper.query(GroupDao.TABLE, new String[]{GroupDao.COLUMN_OWNER}, GroupDao.COLUMN_GID + " = ?",
                gidArg(gid), null, null);
        try {
            // 0 when the group is not stored or its owner column is NULL, because a NULL reads as
            // 0.
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        } finally {
            cursor.close();
        }
    }

    public static boolean hasOwner(long gid) {
        // An owner id of 0 means no owner is known.
        return getOwnerId(gid) != 0L;
    }

    /**
     * Whether the logged-in user is still a member of the group.
     */
    public static boolean isActive(long gid) {
        // Looks for the row of the logged-in uid in this group.
        return count("SELECT COUNT(*) FROM " + MEMBER_TABLE + " WHERE gid = ? AND uid = ?",
                new String[]{String.valueOf(gid), String.valueOf(BizConfig.getMyUid())}) > 0;
    }

    /**
     * Whether the group's members have been stored.
     */
    public static boolean isMapLoaded(long gid) {
        // Any one stored member row counts as loaded.
        return count("SELECT COUNT(*) FROM " + MEMBER_TABLE + " WHERE gid = ?", gidArg(gid)) > 0;
    }

    public static void clearMembers(long gid) {
        DbHelper.delete(MEMBER_TABLE, "gid = ?", gidArg(gid));
    }

    /**
     * Removes these members.
     */
    public static boolean updateMembers(long gid, Collection<Long> uids) {
        // Deletes the listed uids from this group only; true when at least one row went.
        return DbHelper.delete(MEMBER_TABLE, "gid = ? AND " + MessageKeys.buildInSelection("uid", uids), gidArg(gid));
    }

    public static boolean updateMemberValues(long gid, List<Long> uids, ContentValues values) {
        return DbHelper.update(MEMBER_TABLE, values, "gid = ? AND " + MessageKeys.buildInSelection("uid", uids), gidArg(gid));
    }

    /**
     * Stores the members; true when all went in.
     */
    public static boolean validateMembers(long gid, Collection<GroupMemberInfo> members) {
        boolean all = true;
        for (GroupMemberInfo member : members) {
            ContentValues values = new ContentValues();
            values.put("gid", gid);
            values.put("uid", member.getUid());
            values.put("display_name", member.getDisplayName());
            values.put("join_time", member.getJoinGroupTime());
            values.put(COLUMN_LEVEL, member.getLevel());
            values.put(COLUMN_SILENCED, member.isSilenced() ? 1 : 0);
            // &= keeps inserting after a failure, so every member is tried. With three members
            // where the second insert fails, the other two are stored and the result is false.
            all &= DbHelper.insert(MEMBER_TABLE, values, SQLiteDatabase.CONFLICT_REPLACE) != -1L;
        }
        return all;
    }

    /**
     * The group's new name, set by the initiator; true when it changed.
     */
    public static boolean updateName(long gid, long initiator, String name) {
        ContentValues values = new ContentValues();
        values.put(GroupDao.COLUMN_NAME, name);
        // True when the group row exists; the name is written whether or not it differs.
        return DbHelper.update(GroupDao.TABLE, values, GroupDao.COLUMN_GID + " = ?", gidArg(gid));
    }

    public static boolean updateOwner(long gid, long oldOwnerId, long newOwnerId) {
        ContentValues owner = new ContentValues();
        owner.put(GroupDao.COLUMN_OWNER, newOwnerId);
        // The group row is changed first. A group that is not stored gives false and leaves member
        // levels untouched.
        if (!DbHelper.update(GroupDao.TABLE, owner, GroupDao.COLUMN_GID + " = ?", gidArg(gid))) {
            return false;
        }
        ContentValues member = new ContentValues();
        // The old owner drops to level 0 and the new owner gets level 1. The same ContentValues is
        // reused, and put overwrites the level. These two updates are not checked, so true comes
        // back even when neither member row is stored.
        member.put(COLUMN_LEVEL, 0);
        DbHelper.update(MEMBER_TABLE, member, "gid = ? AND uid = ?", new String[]{String.valueOf(gid), String.valueOf(oldOwnerId)});
        member.put(COLUMN_LEVEL, 1);
        DbHelper.update(MEMBER_TABLE, member, "gid = ? AND uid = ?", new String[]{String.valueOf(gid), String.valueOf(newOwnerId)});
        return true;
    }
}

/*
 * Reads and writes groups and their members for callers that treat groups as contacts, through
 * DbHelper on the caller's thread. loadGroup reads the group row, then the member rows in join
 * order, keyed by uid. saveGroupInfo updates the row when it exists and inserts it otherwise, and
 * can then replace the stored members with the group's current list.
 */
package cn.zensaro.biz.conversation;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.zensaro.biz.chatroom.GroupInfo2;
import cn.zensaro.biz.chatroom.GroupMemberInfo;
import cn.zensaro.biz.db.GroupDao;
import cn.zensaro.biz.db.GroupRecordDao;
import cn.zensaro.biz.send.MessageKeys;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Groups as contacts: their stored info with members, and their flags.
 */
public final class ContactDao {

    /** 1 when the group's messages are blocked. */
    public static final String COLUMN_BLOCKED = GroupDao.COLUMN_BLOCKED;

    private ContactDao() {
    }

    /**
     * The stored group with its members, or null.
     */
    public static GroupInfo2 loadGroup(long gid) {
        // The order of this column array fixes the cursor indexes 0 to 4 read below.
        Cursor cursor = DbHelper.query(GroupDao.TABLE, new String[]{GroupDao.COLUMN_NAME, GroupDao.COLUMN_DESCRIPTION,
                GroupDao.COLUMN_AVATAR, GroupDao.COLUMN_MAX_MEMBERS, GroupDao.COLUMN_NO_DISTURB},
                GroupDao.COLUMN_GID + " = ?", new String[]{String.valueOf(gid)}, null, null);
        GroupInfo2 group;
        try {
            // With no group row the member table is never queried.
            if (!cursor.moveToFirst()) {
                return null;
            }
            group = new GroupInfo2(gid);
            group.setName(cursor.getString(0));
            group.setDescription(cursor.getString(1));
            group.setAvatar(cursor.getString(2));
            group.setMaxMembers(cursor.getInt(3));
            group.setNoDisturb(cursor.getInt(4));
        } finally {
            // The group cursor is closed before the member query and also when a read throws.
            cursor.close();
        }
        // The LinkedHashMap keeps the join_time order of the query; the member table's key (gid,
        // uid) keeps each uid to one row.
        Map<Long, GroupMemberInfo> members = new LinkedHashMap<>();
        Cursor memberCursor = DbHelper.query(GroupRecordDao.MEMBER_TABLE, new String[]{"uid", "display_name", "join_time",
                GroupRecordDao.COLUMN_LEVEL, GroupRecordDao.COLUMN_SILENCED}, "gid = ?",
                new String[]{String.valueOf(gid)}, "join_time", null);
        try {
            while (memberCursor.moveToNext()) {
                GroupMemberInfo member = new GroupMemberInfo(memberCursor.getLong(0), memberCursor.getString(1),
                        memberCursor.getLong(2), memberCursor.getInt(3));
                // Only a stored 1 counts as silenced; 0 or any other value reads as false.
                member.setSilenced(memberCursor.getInt(4) == 1);
                members.put(member.getUid(), member);
            }
        } finally {
            memberCursor.close();
        }
        group.setMembers(members);
        return group;
    }

    /**
     * Stores the group; its members too when rewriteMembers. A push keeps the stored no-disturb
     * setting.
     */
    public static boolean saveGroupInfo(GroupInfo2 group, boolean rewriteMembers, boolean fromPush) {
        ContentValues values = new ContentValues();
        values.put(GroupDao.COLUMN_GID, group.getGroupID());
        values.put(GroupDao.COLUMN_NAME, group.getGroupName());
        values.put(GroupDao.COLUMN_DESCRIPTION, group.getDescription());
        values.put(GroupDao.COLUMN_AVATAR, group.getAvatar());
        values.put(GroupDao.COLUMN_MAX_MEMBERS, group.getMaxMembers());
        // For a push the no-disturb column is left out. An update then keeps the stored value, and
        // an insert gets the column default of 0.
        if (!fromPush) {
            values.put(GroupDao.COLUMN_NO_DISTURB, group.getNoDisturb());
        }
        boolean saved;
        // An existing row is updated rather than replaced, so columns not in values (owner, flag,
        // blocked) keep their stored contents. A CONFLICT_REPLACE insert would rewrite the whole
        // row and reset them.
        if (GroupDao.hasGroup(group.getGroupID())) {
            saved = updateGroupValues(group.getGroupID(), values);
        } else {
            saved = DbHelper.insert(GroupDao.TABLE, values, SQLiteDatabase.CONFLICT_REPLACE) != -1L;
        }
        // Members are rewritten only after the group row is saved. Clearing first removes members
        // missing from the new list. The result then depends only on whether every member insert
        // succeeded.
        if (saved && rewriteMembers) {
            GroupRecordDao.clearMembers(group.getGroupID());
            saved = GroupRecordDao.validateMembers(group.getGroupID(), group.getMembers());
        }
        return saved;
    }

    /**
     * True when the gid's row matched and was updated; false when no such row is stored.
     */
    public static boolean updateGroupValues(long gid, ContentValues values) {
        return DbHelper.update(GroupDao.TABLE, values, GroupDao.COLUMN_GID + " = ?", new String[]{String.valueOf(gid)});
    }

    /**
     * Sets the same values on these groups.
     */
    public static void update(Set<Long> gids, ContentValues values) {
        // An empty set does nothing and no IN selection is built.
        if (!gids.isEmpty()) {
            DbHelper.update(GroupDao.TABLE, values, MessageKeys.buildInSelection(GroupDao.COLUMN_GID, gids), null);
        }
    }
}

/*
 * Keeps an in-memory map from group id to GroupInfo2 in front of the database group records. Reads
 * go through getGroup, which loads a group and caches it on a miss. Most update methods write the
 * database first and change the cached object only when that write succeeds and the group is
 * already cached; nothing but getGroup adds cache entries. Static methods call the DAOs directly
 * and never touch the cache. Member additions and replacements end in syncGroupName, which may
 * reload the group and retitle its conversation.
 */
package cn.zensaro.biz.cache;

import android.content.ContentValues;
import android.text.TextUtils;

import cn.zensaro.biz.BizConfig;
import cn.zensaro.biz.chatroom.GroupEntity;
import cn.zensaro.biz.chatroom.GroupInfo2;
import cn.zensaro.biz.chatroom.GroupMemberInfo;
import cn.zensaro.biz.conversation.ContactDao;
import cn.zensaro.biz.db.GroupDao;
import cn.zensaro.biz.db.GroupRecordDao;
import cn.zensaro.common.log.Logger;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupAnnouncement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class GroupInfoCache
{
    private static GroupInfoCache instance;
    /**
     * Keyed by the id each loaded group reports; entries are added only in getGroup and dropped
     * only by clear(), so a group stays cached until the whole cache is cleared.
     */
    private cn.zensaro.support.cache.Cache<Long, GroupInfo2> cache = new cn.zensaro.support.cache.memory.MemoryCache<Long, GroupInfo2>();
    private static final String TAG;

    private GroupInfoCache()
    {
    }

    /**
     * Lazily creates the single instance under the class lock, so concurrent first calls share one
     * object.
     */
    public static synchronized GroupInfoCache getInstance()
    {
        if (instance == null)
        {
            instance = new GroupInfoCache();
        }

        return instance;
    }

    /**
     * Read-through lookup: a cache miss falls back to ContactDao.loadGroup. A null result is not
     * cached, so a group absent from the database is queried again on every call.
     */
    public final synchronized GroupInfo2 getGroup(long groupId)
    {
        GroupInfo2 group = getCachedGroup(groupId);
        if (group == null)
        {
            group = ContactDao.loadGroup(groupId);
            if (group != null)
            {
                GroupInfo2 info = group;
                if (info != null)
                {
                    // Stored under the loaded object's own id rather than the requested one, so
                    // later lookups hit only when the two agree.
                    cache.put(info.getGroupID(), info);
                }
            }
        }

        return group;
    }

    public static void setGroupFlag(long groupId, int flag)
    {
        GroupDao.setFlag(groupId, flag);
    }

    public static void updateGroupSettings(long groupId, int flag, boolean forbidden, long version)
    {
        ContentValues updateContent = new ContentValues();
        // forbidden and version travel as column values, while flag is passed to GroupDao as its
        // own argument.
        updateContent.put(STRINGS[9], forbidden);
        updateContent.put(STRINGS[10], version);
        GroupDao.updateSettings(groupId, flag, updateContent);
    }

    public static void saveGroup(GroupEntity group)
    {
        // Acts as an upsert: an existing row is updated in place, otherwise the group is inserted
        // through ContactDao with both flags false.
        if (GroupDao.hasGroup(group.getGroupID()))
        {
            GroupDao.updateGroup(group);
        }
        else
        {
            ContactDao.saveGroupInfo(group, false, false);
        }
    }

    public static void deleteGroup(long groupId)
    {
        GroupDao.deleteGroup(groupId);
    }

    public final void updateGroupOwner(long groupId, long newOwnerId)
    {
        // The stored owner is read first so the change can be skipped when it matches; for
        // example, stored 7 and new 7 writes nothing. It is also passed on so the cached group can
        // swap the old owner for the new one.
        long originOwnerId = GroupRecordDao.getOwnerId(groupId);
        if ((originOwnerId != newOwnerId) && GroupRecordDao.updateOwner(groupId, originOwnerId, newOwnerId))
        {
            GroupInfo2 group = getCachedGroup(groupId);
            if (group != null)
            {
                group.changeOwner(originOwnerId, newOwnerId);
            }
        }
    }

    public final void updateGroupName(long groupId, long initiator, String title)
    {
        // A null title skips both the database write and the cache update.
        if ((title != null) && GroupRecordDao.updateName(groupId, initiator, title))
        {
            GroupInfo2 group = getCachedGroup(groupId);
            if (group != null)
            {
                group.applyName(initiator, title);
            }
        }
    }

    public static <T extends GroupAnnouncement> void saveAnnouncements(long groupId, Collection<T> collection)
    {
        // Any existing announcements are deleted before the new set is saved; if that deletion
        // fails, nothing is saved and the old set remains.
        if ((!GroupDao.hasAnnouncements(groupId)) || GroupDao.deleteAnnouncements(groupId))
        {
            GroupDao.saveAnnouncements(groupId, collection);
        }
    }

    public final void updateGroupMembers(long id, Collection<Long> memberIds)
    {
        if (memberIds != null)
        {
            GroupInfo2 group = getCachedGroup(id);
            // If the ids to remove include the local user, the whole member list is cleared
            // instead of removing ids one by one. For example, {local user, 42} clears every
            // member, while {42} removes only 42.
            if (memberIds.contains(BizConfig.getLocalUserId()))
            {
                GroupRecordDao.clearMembers(id);
                if (group != null)
                {
                    group.setMembers(null);
                }
            }
            else
            {
                // The cached group loses these members only if the database update reports
                // success.
                if (GroupRecordDao.updateMembers(id, memberIds) && group != null)
                {
                    group.removeMembers(memberIds);
                }
            }
        }
    }

    public static List<GroupEntity> getGroupList(long index)
    {
        // A fresh list is passed in to collect the rows, and index is forwarded unchanged to the
        // query.
        return GroupDao.listGroups(new ArrayList(),  index);
    }

    public final void updateMemberLevel(long groupId, List<Long> list, int level)
    {
        // A null or empty list does nothing; otherwise every listed member gets the same level in
        // one update.
        if ((list != null) && (list.size() > 0))
        {
            ContentValues memberRecord = new ContentValues();
            memberRecord.put(STRINGS[0], level);
            if (GroupRecordDao.updateMemberValues(groupId, list, memberRecord))
            {
                GroupInfo2 group = getCachedGroup(groupId);
                if (group != null)
                {
                    group.setMemberLevel(list, level);
                }
            }
        }
    }

    public final void updateMemberStatus(long groupId, List<Long> userIds, boolean status)
    {
        // Same pattern as updateMemberLevel: one status value is written for every listed user,
        // and the cache follows only on success.
        if ((userIds != null) && (userIds.size() > 0))
        {
            ContentValues contentValues = new ContentValues();
            contentValues.put(STRINGS[11], status);

            if (GroupRecordDao.updateMemberValues(groupId, userIds, contentValues))
            {
                GroupInfo2 group = getCachedGroup(groupId);
                if (group != null)
                {
                    group.setMemberStatus(userIds, status);
                }
            }
        }
    }

    public static List<GroupAnnouncement> getAnnouncements(long groupId)
    {
        return GroupDao.listAnnouncements(new ArrayList(), groupId);
    }

    public final void replaceMembers(long groupId, Map<Long, GroupMemberInfo> newMembers)
    {
        GroupInfo2 group = getCachedGroup(groupId);

        if (newMembers != null)
        {
            // Returns with nothing written when the group is active but its member map is not yet
            // loaded.
            if ((GroupRecordDao.isActive(groupId)) && (!GroupRecordDao.isMapLoaded(groupId))) return;
            // Replacing cached members, notifying listeners and syncing the name all depend on
            // this validation succeeding.
            boolean db = GroupRecordDao.validateMembers(groupId, newMembers.values());
            if (db)
            {
                if (group != null)
                {
                    group.setMembers(newMembers);
                    group.notifyUpdated();
                }

                syncGroupName(groupId);
            }
        }
        else
        {
            // A null map means the group has no members: both the stored and the cached lists are
            // cleared.
            GroupRecordDao.clearMembers(groupId);
            if (group != null)
            {
                group.setMembers(null);
            }
        }
    }

    private GroupInfo2 getCachedGroup(long groupId)
    {
        return cache.get(groupId);
    }

    public final boolean updateGroupInfo(long groupId, ContentValues contentValues)
    {
        // The database is written first; on success, each recognised key present in contentValues
        // is copied into the cached group, and absent keys leave their fields unchanged. Returns
        // true even when the group is not cached.
        if (ContactDao.updateGroupValues(groupId, contentValues))
        {
            GroupInfo2 groupInfo2 = getCachedGroup(groupId);
            if (groupInfo2 != null)
            {
                if (contentValues.containsKey(STRINGS[6]))
                {
                    groupInfo2.setName(contentValues.getAsString(STRINGS[6]));
                }

                if (contentValues.containsKey(STRINGS[3]))
                {
                    groupInfo2.setAvatar(contentValues.getAsString(STRINGS[3]));
                }

                if (contentValues.containsKey(STRINGS[5]))
                {
                    groupInfo2.setPrivacy(contentValues.getAsInteger(STRINGS[5]));
                }

                if (contentValues.containsKey(STRINGS[2]))
                {
                    groupInfo2.setNoDisturb(contentValues.getAsInteger(STRINGS[2]));
                }

                if (contentValues.containsKey(STRINGS[4]))
                {
                    groupInfo2.setDescription(contentValues.getAsString(STRINGS[4]));
                }

                if (contentValues.containsKey(STRINGS[1]))
                {
                    groupInfo2.setMaxMembers(contentValues.getAsInteger(STRINGS[1]));
                }

                if (contentValues.containsKey(STRINGS[7]))
                {
                    groupInfo2.setVerifyType(contentValues.getAsInteger(STRINGS[7]));
                }
            }

            return true;
        }

        return false;
    }

    public final boolean updateGroup(GroupInfo2 groupInfo, boolean rewriteMembers, boolean fromPush)
    {
        // A null group returns false without touching the database.
        if ((groupInfo != null) && ContactDao.saveGroupInfo(groupInfo, rewriteMembers, fromPush))
        {
            GroupInfo2 localGroupInfo = getCachedGroup(groupInfo.getGroupID());
            if (localGroupInfo != null)
            {
                // The cached copy merges the new data using the same rewriteMembers and fromPush
                // flags that the save used.
                localGroupInfo.applyGroup(groupInfo, rewriteMembers, fromPush);
            }

            return true;
        }

        return false;
    }

    public static boolean isGroupInactive(long groupId)
    {
        // A group counts as inactive if either its active check fails or it has no owner.
        return (!GroupRecordDao.isActive(groupId)) || !GroupRecordDao.hasOwner(groupId);
    }

    public static boolean isGroupMissing(long groupId)
    {
        return !GroupDao.hasGroup(groupId);
    }

    /**
     * Only the in-memory entries are dropped; database rows stay as they are.
     */
    public final void clear()
    {
        cache.clear();
    }

    public final void addMembers(long groupId, Map<Long, GroupMemberInfo> newMembers)
    {
        // Members are added only when the group is active and the database accepts them; otherwise
        // neither the cache nor the name changes.
        if ((GroupRecordDao.isActive(groupId)) && GroupRecordDao.validateMembers(groupId, newMembers.values()))
        {
            GroupInfo2 group = getCachedGroup(groupId);
            if (group != null)
            {
                group.addMembers(newMembers);
            }

            syncGroupName(groupId);
        }
    }

    private void syncGroupName(long groupId)
    {
        // getGroup may load the group from the database and cache it as a side effect.
        GroupInfo2 groupInfo = getGroup(groupId);
        Conversation conv = ConversationCache.getInstance().getOrCreateGroup(groupId);

        // Only groups without a name of their own get a generated display name.
        if ((groupInfo != null) && TextUtils.isEmpty(groupInfo.getGroupName()))
        {
            // The conversation is retitled when its title is empty, equals its target id ignoring
            // case, or the group has five or fewer members. For example, a three-member group
            // titled "Team" is still retitled because 3 <= 5.
            if ((conv != null) && (TextUtils.isEmpty(conv.getTitle()) || conv.getTitle().equalsIgnoreCase(conv.getTargetId()) || (groupInfo.getMembers().size() <= 5)))
            {
                Logger.debug(TAG, STRINGS[8]);
                ConversationCache.getInstance().setGroupName(ConversationType.group, String.valueOf(groupId), "", groupInfo.getDisplayName(conv.getTitle()));
            }
        }
    }

    // Decodes the obfuscated string table.
    static
    {
        String[] strings = new String[12];
        int slot = 0;
        String source = "";
        int state = -1;
        decode:
        while (true)
        {
            char[] chars = source.toCharArray();
            int length = chars.length;
            int index = 0;
            do
            {
                chars[index] = (char) (chars[index] ^ "^Vv<\u0017".charAt(index % 5));
                index++;
            }
            while (index < length);

            String value = new String(chars).intern();
            // Each pass stores the current value in slot and moves to the next state. The default
            // branch (state -1) fills slot 0, case k fills slot k+1, and case 10 fills slot 11 and
            // leaves the loop, so all twelve entries are filled.
            switch (state)
            {
                default:
                    strings[slot] = value;
                    slot = 1;
                    source = "";
                    state = 0;
                    break;
                case 0:
                    strings[slot] = value;
                    slot = 2;
                    source = "";
                    state = 1;
                    break;
                case 1:
                    strings[slot] = value;
                    slot = 3;
                    source = "";
                    state = 2;
                    break;
                case 2:
                    strings[slot] = value;
                    slot = 4;
                    source = "";
                    state = 3;
                    break;
                case 3:
                    strings[slot] = value;
                    slot = 5;
                    source = "";
                    state = 4;
                    break;
                case 4:
                    strings[slot] = value;
                    slot = 6;
                    source = "";
                    state = 5;
                    break;
                case 5:
                    strings[slot] = value;
                    slot = 7;
                    source = "";
                    state = 6;
                    break;
                case 6:
                    strings[slot] = value;
                    slot = 8;
                    source = "";
                    state = 7;
                    break;
                case 7:
                    strings[slot] = value;
                    slot = 9;
                    source = "";
                    state = 8;
                    break;
                case 8:
                    strings[slot] = value;
                    slot = 10;
                    source = "";
                    state = 9;
                    break;
                case 9:
                    strings[slot] = value;
                    slot = 11;
                    source = "";
                    state = 10;
                    break;
                case 10:
                    strings[slot] = value;
                    break decode;
            }
        }
        STRINGS = strings;

        // Tag for the debug message logged in syncGroupName.
        TAG = GroupInfoCache.class.getSimpleName();
        instance = null;
    }

    private static final String[] STRINGS;
}

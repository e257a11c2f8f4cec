/*
 * Holds a group's settings and its members, keyed by user id. fromJson builds one from a server
 * answer; applyGroup merges a newer copy into the kept object, and the member methods change the
 * map in place as events arrive. Every method that reads or changes the member map of an existing
 * group is synchronized on the group, and the list getters hand out copies. notifyUpdated tells
 * the app through the EventBus, and getDisplayName falls back to a title built from member names.
 */
package cn.zensaro.biz.chatroom;

import android.text.TextUtils;

import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.ConversationRefreshEvent;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.zensaro.biz.cache.ConversationCache;
import cn.zensaro.common.event.EventBus;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A group as the SDK keeps it: its settings, owner and members by user id.
 */
public class GroupInfo2 extends GroupInfo {

    /** Member level of the group's owner. */
    public static final int LEVEL_OWNER = 1;

    protected String groupName;
    protected String description;
    protected String avatar;
    protected String avatarPath;
    protected long ownerId;
    /**
     * 0 when the answer did not give it, as setMaxMembers also makes of null.
     */
    protected int maxMembers;
    protected int privacy;
    protected int verifyType;
    /**
     * Insertion order is kept, so the default title lists members in the order they were added or
     * listed by the server.
     */
    protected final Map<Long, GroupMemberInfo> members = new LinkedHashMap<>();

    public GroupInfo2(long groupId) {
        this.groupID = groupId;
    }

    /**
     * A group as the server's answer describes it, members included when listed.
     */
    public static GroupInfo2 fromJson(JsonObject json) {
        // gid must be present, else get returns null and this throws; every other missing or
        // JSON-null key becomes null or 0. Privacy, verify type and no-disturb are not read here
        // and stay 0.
        GroupInfo2 group = new GroupInfo2(json.get("gid").getAsLong());
        group.groupName = string(json, "name");
        group.description = string(json, "description");
        group.avatar = string(json, "avatar");
        group.ownerId = number(json, "ownerUid");
        group.maxMembers = (int) number(json, "maxMemberCount");
        if (json.has("members")) {
            for (JsonElement item : json.get("members").getAsJsonArray()) {
                JsonObject member = item.getAsJsonObject();
                long uid = member.get("uid").getAsLong();
                // A uid listed twice keeps the later entry.
                group.members.put(uid, new GroupMemberInfo(uid, string(member, "displayName"),
                        number(member, "joinTime"), (int) number(member, "level")));
            }
        }
        return group;
    }

    private static String string(JsonObject json, String name) {
        JsonElement value = json.get(name);
        // getAsString also gives a number's text, e.g. 5 as "5".
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static long number(JsonObject json, String name) {
        JsonElement value = json.get(name);
        // A value that is not numeric makes getAsLong throw NumberFormatException.
        return value == null || value.isJsonNull() ? 0L : value.getAsLong();
    }

    @Override
    public long getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setName(String name) {
        this.groupName = name;
    }

    public String getDescription() {
        return description;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getMaxMembers() {
        return maxMembers;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public File getAvatarFile() {
        return avatarPath == null ? null : new File(avatarPath);
    }

    public void setMaxMembers(Integer maxMembers) {
        this.maxMembers = maxMembers == null ? 0 : maxMembers;
    }

    public void setPrivacy(Integer privacy) {
        this.privacy = privacy == null ? 0 : privacy;
    }

    public void setNoDisturb(Integer noDisturb) {
        this.noDisturb = noDisturb == null ? 0 : noDisturb;
    }

    public void setVerifyType(Integer verifyType) {
        this.verifyType = verifyType == null ? 0 : verifyType;
    }

    public synchronized GroupMemberInfo getMember(Long uid) {
        return members.get(uid);
    }

    public synchronized Collection<GroupMemberInfo> getMembers() {
        // A new list on each call, so callers can iterate without the lock; the member objects
        // themselves are shared.
        return new ArrayList<>(members.values());
    }

    public synchronized List<GroupMemberInfo> getGroupMembers() {
        return new ArrayList<>(members.values());
    }

    /**
     * Replaces the members; null leaves none.
     */
    public synchronized void setMembers(Map<Long, GroupMemberInfo> newMembers) {
        members.clear();
        if (newMembers != null) {
            members.putAll(newMembers);
        }
    }

    public synchronized void addMembers(Map<Long, GroupMemberInfo> newMembers) {
        // Members whose uids are already present are replaced; the map must not be null.
        members.putAll(newMembers);
    }

    public synchronized void removeMembers(Collection<Long> uids) {
        // Unknown uids are ignored.
        for (Long uid : uids) {
            members.remove(uid);
        }
    }

    public synchronized void setMemberLevel(List<Long> uids, int level) {
        for (Long uid : uids) {
            GroupMemberInfo member = members.get(uid);
            // Uids not in the map are skipped; no entry is made for them.
            if (member != null) {
                member.setLevel(level);
            }
        }
    }

    public synchronized void setMemberStatus(List<Long> uids, boolean silenced) {
        for (Long uid : uids) {
            GroupMemberInfo member = members.get(uid);
            if (member != null) {
                member.setSilenced(silenced);
            }
        }
    }

    /**
     * The owner handed the group to another member.
     */
    public synchronized void changeOwner(long oldOwnerId, long newOwnerId) {
        GroupMemberInfo oldOwner = members.get(oldOwnerId);
        if (oldOwner != null) {
            // Level 0 is a plain member.
            oldOwner.setLevel(0);
        }
        GroupMemberInfo newOwner = members.get(newOwnerId);
        if (newOwner != null) {
            newOwner.setLevel(LEVEL_OWNER);
        }
        // Set even when neither member is in the map, e.g. before the members were loaded.
        ownerId = newOwnerId;
    }

    /**
     * A member renamed the group.
     */
    public void applyName(long initiator, String name) {
        this.groupName = name;
    }

    /**
     * Takes the settings of a newer copy; its members too when rewriteMembers.
     */
    public synchronized void applyGroup(GroupInfo2 other, boolean rewriteMembers, boolean fromPush) {
        groupName = other.groupName;
        description = other.description;
        avatar = other.avatar;
        maxMembers = other.maxMembers;
        privacy = other.privacy;
        verifyType = other.verifyType;
        // A pushed copy leaves the no-disturb setting kept here alone.
        if (!fromPush) {
            noDisturb = other.noDisturb;
        }
        // An answer without ownerUid parsed to 0, which keeps the known owner.
        if (other.ownerId != 0L) {
            ownerId = other.ownerId;
        }
        if (rewriteMembers) {
            // Copies the entries into this group's own map; the member objects are shared with
            // other.
            setMembers(other.members);
        }
    }

    /**
     * The group changed: the app's receivers get a refresh of its conversation, when there is one.
     */
    public void notifyUpdated() {
        // Looks only in memory, so a group whose conversation is not loaded posts nothing; group
        // entries use "" as the app key.
        ConversationImpl conv = ConversationCache.getInstance().get(ConversationType.group, String.valueOf(groupID), "");
        if (conv != null) {
            EventBus.getDefault().post(new ConversationRefreshEvent(conv, ConversationRefreshEvent.Reason.CONVERSATION_INFO_UPDATED));
        }
    }

    /**
     * The title of a group without a name: the names of its first members, or the given title
     * when it has none.
     */
    public synchronized String getDefaultTitle(String fallback) {
        StringBuilder title = new StringBuilder();
        int count = 0;
        for (GroupMemberInfo member : members.values()) {
            // Members without a display name are skipped and do not count toward the limit.
            if (TextUtils.isEmpty(member.getDisplayName())) {
                continue;
            }
            if (count > 0) {
                title.append(',');
            }
            title.append(member.getDisplayName());
            // At most five names; e.g. members A, one without a name, and B give "A,B".
            if (++count == 5) {
                break;
            }
        }
        // With no named member at all, the fallback is returned.
        return count > 0 ? title.toString() : fallback;
    }

    /**
     * The group's name, else the default title.
     */
    public String getDisplayName(String fallback) {
        // A null or "" group name both use the default title.
        return TextUtils.isEmpty(groupName) ? getDefaultTitle(fallback) : groupName;
    }
}

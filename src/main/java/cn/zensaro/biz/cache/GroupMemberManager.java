package cn.zensaro.biz.cache;

import cn.zensaro.biz.conversation.ConversationDao;
import cn.zensaro.biz.conversation.MessageStore;
import cn.zensaro.biz.dispatch.proto.MessageProto;
import cn.zensaro.biz.send.ApiUtils;
import cn.zensaro.common.log.Logger;
import cn.zensaro.common.task.Task;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class GroupMemberManager
{
    private static GroupMemberManager instance;

    private Map<Long, Set<Long>> memberIds =
            new HashMap<Long, Set<Long>>();

    private GroupMemberManager()
    {
    }

    public static synchronized GroupMemberManager getInstance()
    {
        if (instance == null)
        {
            instance = new GroupMemberManager();
        }

        return instance;
    }

    private static String buildKey(long groupId)
    {
        if (0L != groupId)
        {
            return new StringBuilder(STRINGS[0]).append(ConversationDao.hashTarget(String.valueOf(groupId), "")).toString();
        }

        return STRINGS[1];
    }

    private Set<Long> getMembers(long groupId)
    {
        Set<Long> ids = memberIds.get(groupId);
        if (ids == null)
        {
            ids = MessageStore.loadMemberIds(buildKey(groupId));
            memberIds.put(groupId, ids);
        }

        return ids;
    }

    public final Task<Long> addMember(long groupId, long memberId, long time)
    {
        String key = buildKey(groupId);
        Set<Long> members = getMembers(groupId);

        ApiUtils.trimIdSet(members, key);
        if (members.add(memberId))
        {
            return MessageStore.addMember(memberId, time, key);
        }

        return null;
    }

    public final Collection<Long> removeMembers(long groupId, Collection<Long> memberId)
    {
        if (memberId.isEmpty())
        {
            Logger.debug(STRINGS[2], STRINGS[4]);
        }
        else
        {
            Set<Long> members = getMembers(groupId);
            Logger.debug(STRINGS[2], new StringBuilder(STRINGS[5]).append(groupId).append(STRINGS[3]).append(members).toString());

            memberId.removeAll(members);
        }

        return memberId;
    }

    public final boolean containsMember(long groupId, long memberId)
    {
        Set<Long> members = getMembers(groupId);
        return members != null && members.contains(memberId);
    }

    public final void cacheMember(long groupId, long memberId)
    {
        getMembers(groupId).add(memberId);
    }

    public final void clear()
    {
        memberIds.clear();
    }

    public final Task<Void> updateMembers(long groupId, Collection<MessageProto.ProtoEvent> members)
    {
        if (members != null && !members.isEmpty())
        {
            String key = buildKey(groupId);
            ApiUtils.trimIdSet(getMembers(groupId), key);

            return MessageStore.saveMembers(members, key, groupId);
        }

        return Task.forResult(null);
    }

    private static final String[] STRINGS;
    // Decodes the obfuscated string table.
    static {
        String[] strings = new String[6];
        int slot = 0;
        String source = "";
        int state = -1;
        decode:
        while (true) {
            char[] chars = source.toCharArray();
            int length = chars.length;
            int index = 0;
            do
            {
                chars[index] = (char) (chars[index] ^ "-\u0010\u0019\u0003=".charAt(index % 5));
                index++;
            }
            while (index < length);

            String value = new String(chars).intern();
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
                    break decode;
            }
        }
        STRINGS = strings;
    }
}

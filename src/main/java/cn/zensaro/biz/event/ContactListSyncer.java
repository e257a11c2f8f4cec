/*
 * Applies contact and group list changes from server events to local storage: friend, blacklist,
 * do-not-disturb and blocked-group lists, plus memo names and the roaming flag. In a full sync,
 * handleUpdates only records which list type to refresh, and processEvents starts one fetch task
 * for that list. Otherwise, handleUpdates replays events in creation-time order into paired
 * instance sets of added and removed ids. processEvents then loads user names and group info for
 * those ids, and on success saveSyncedLists writes them for the final listType. The sets are
 * instance state, so handleUpdates must run before processEvents.
 */
package cn.zensaro.biz.event;

import android.content.ContentValues;

import cn.jiguang.api.JCoreInterface;
import cn.zensaro.biz.BizConfig;
import cn.zensaro.biz.conversation.ContactDao;
import cn.zensaro.biz.cache.UserInfoManager;
import cn.zensaro.biz.cache.GroupMemberManager;
import cn.zensaro.common.log.Logger;
import cn.zensaro.biz.httptask.task.GetBlackListTask;
import cn.zensaro.biz.httptask.task.GetBlockedGroupsTask;
import cn.zensaro.biz.httptask.task.GetFriendListTask;
import cn.zensaro.biz.httptask.task.GetGroupInfoListTask;
import cn.zensaro.biz.httptask.task.GetGroupInfoListTaskMng;
import cn.zensaro.biz.httptask.task.GetNoDisturbListTask;
import cn.zensaro.biz.httptask.task.JsonModels;
import cn.zensaro.biz.dispatch.proto.MessageProto.ProtoEvent;
import cn.zensaro.biz.send.ApiUtils;
import cn.zensaro.biz.send.UserInfoLoader;
import cn.zensaro.util.JsonUtils;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ContactListSyncer extends EventHandlerBase {
    /**
     * Entries 0 and 1 are ContentValues column keys used by saveSyncedLists for group rows; the
     * other entries are fragments joined into log messages.
     */
    private static final String[] STRINGS = {
            decode("", 83, 34, 45, 124, 57),
            decode("", 83, 34, 45, 124, 57),
            decode("", 83, 34, 45, 124, 57),
            decode("", 83, 34, 45, 124, 57),
            decode("", 83, 34, 45, 124, 57),
            decode("", 83, 34, 45, 124, 57),
            decode("", 83, 34, 45, 124, 57),
            decode("", 83, 34, 45, 124, 57),
            decode("", 83, 34, 45, 124, 57),
            decode("", 83, 34, 45, 124, 57),
            decode("", 83, 34, 45, 124, 57),
            decode("", 83, 34, 45, 124, 57),
            decode("", 83, 34, 45, 124, 57),
            decode("", 83, 34, 45, 124, 57),
            decode("", 83, 34, 45, 124, 57),
            decode("", 83, 34, 45, 124, 57),
            decode("", 83, 34, 45, 124, 57),
            decode("", 83, 34, 45, 124, 57),
            decode("", 83, 34, 45, 124, 57),
            decode("", 83, 34, 45, 124, 57)
    };
    private static final String TAG = ContactListSyncer.class.getSimpleName();

    // Strings are stored XOR-encoded with a rotating five-value key
    private static String decode(String encoded, int key0, int key1, int key2, int key3, int key4) {
        char[] chars = encoded.toCharArray();
        int index = 0;
        do {
            int key;
            // The key cycles with the index: character 0 uses key0, character 4 uses key4, and
            // character 7 (7 % 5 = 2) uses key2 again.
            switch (index % 5) {
                case 0:
                    key = key0;
                    break;
                case 1:
                    key = key1;
                    break;
                case 2:
                    key = key2;
                    break;
                case 3:
                    key = key3;
                    break;
                default:
                    key = key4;
                    break;
            }
            chars[index] = (char) (key ^ chars[index]);
            index++;
        } while (index < chars.length);
        // Interning lets equal decoded strings share a single instance.
        return new String(chars).intern();
    }

    /**
     * True only for 100, 101, 102 and 103, the same four list types that saveSyncedLists and the
     * full-sync branch of processEvents switch on.
     */
    static boolean isContactListType(int eventType) {
        return eventType >= 100 && eventType <= 103;
    }

    /**
     * Only 103 returns false, so for extras 1 and 2 every list type except 103 updates the user
     * sets and 103 updates the group sets.
     */
    private static boolean isNotBlockedGroupType(int eventType) {
        return 103 != eventType;
    }

    /**
     * Set from ownerName during a full sync, or from each replayed event otherwise; it selects
     * both the fetch task and the branch saveSyncedLists takes.
     */
    private int listType;
    /**
     * blacklistUids holds user ids whose last change was a removal and friendUids those whose last
     * change was an addition, whatever list listType names.
     */
    private final Set<Long> blacklistUids = new LinkedHashSet<Long>();
    private final Set<Long> friendUids = new LinkedHashSet<Long>();
    /**
     * Pending memo data keyed by uid: filled by extra 7, dropped by extra 6, and written only when
     * listType is 100.
     */
    private final Map<Long, JsonModels.ContactInfoEntity> contactInfos = new HashMap<Long, JsonModels.ContactInfoEntity>();

    /**
     * Group counterpart of the user pair: blockedGroupIds collects additions and unblockedGroupIds
     * removals.
     */
    private final Set<Long> unblockedGroupIds = new LinkedHashSet<Long>();
    private final Set<Long> blockedGroupIds = new LinkedHashSet<Long>();

    /**
     * Moves ids between the two sets of a pair so each id ends up in at most one of them and the
     * last call wins. For example, uid 9 added by extra 5 and then removed by extra 6 ends in
     * blacklistUids only. isBlacklist true selects the user sets for every list.
     */
    private void updateLists(boolean isBlacklist, boolean isAdd, List<Long> uids) {
        if (isBlacklist && isAdd) {
            blacklistUids.removeAll(uids);
            friendUids.addAll(uids);
        } else if (isBlacklist) {
            blacklistUids.addAll(uids);
            friendUids.removeAll(uids);
        } else if (isAdd) {
            unblockedGroupIds.removeAll(uids);
            blockedGroupIds.addAll(uids);
        } else {
            unblockedGroupIds.addAll(uids);
            blockedGroupIds.removeAll(uids);
        }
    }

    // Writes the collected list changes for the current list type to local storage
    private void saveSyncedLists() {
        // One ContentValues is reused: the second put replaces the value under the same key, so
        // the first update writes 1 and the second writes 0.
        ContentValues cv = new ContentValues();
        switch (listType) {
            case 100:
                // Added entries get their memo data written, while removed uids have their memo
                // names cleared.
                UserInfoManager.getInstance().updateMemoNames(contactInfos);
                UserInfoManager.getInstance().clearMemoNames(blacklistUids);
                break;
            case 101:
                // Added uids get the flag set to true and removed uids get it set to false.
                UserInfoManager.getInstance().updateFlagForUsers(friendUids, true);
                UserInfoManager.getInstance().updateFlagForUsers(blacklistUids, false);
                break;
            case 102:
                UserInfoManager.getInstance().updateStarForUsers(friendUids, true);
                UserInfoManager.getInstance().updateStarForUsers(blacklistUids, false);
                // Type 102 also marks group rows, using column key STRINGS[1].
                cv.put(STRINGS[1], 1);
                ContactDao.update(blockedGroupIds, cv);
                cv.put(STRINGS[1], 0);
                ContactDao.update(unblockedGroupIds, cv);
                break;
            case 103:
                // Type 103 marks group rows under column key STRINGS[0].
                cv.put(STRINGS[0], 1);
                ContactDao.update(blockedGroupIds, cv);
                cv.put(STRINGS[0], 0);
                ContactDao.update(unblockedGroupIds, cv);
                break;
            default:
                break;
        }
    }

    @Override
    protected final void handleUpdates(String ownerName, List<ProtoEvent> events, int eventType) {
        // A full sync does not look at events; it only records the list type, and processEvents
        // does the fetch.
        if (fullSync) {
            Logger.debug(TAG, STRINGS[12]);
            if (ownerName!=null){
                try{
                    // The list type is read from the second character
                    String[] ownerNames=ownerName.split("");
                    listType=Integer.parseInt(ownerNames[1]);
                }catch (NumberFormatException e){
                    // On a parse failure listType keeps whatever value it already had.
                    Logger.printError(TAG,STRINGS[8]);
                }
            }
        } else {
            // The TreeMap orders events by ascending ctime, so later changes override earlier ones
            // in updateLists. Two events with the same ctime keep only the one that comes later in
            // the list.
            TreeMap<Long, ProtoEvent> eventMap = new TreeMap<Long, ProtoEvent>();
            for (ProtoEvent pe : events) {
                eventMap.put(pe.getCtime(), pe);
            }
            for (ProtoEvent event : eventMap.values()) {
                // Events sent by the current user are skipped, so changes made on this device are
                // not applied again.
                if (JCoreInterface.getUid() == event.getFromUid()) {
                    Logger.warn(TAG, STRINGS[14]);
                    continue;
                }
                Logger.debug(TAG, STRINGS[10] + event.getEventId() + STRINGS[7] + event.getCtime() + STRINGS[19] + event.getEventType()
                    + STRINGS[15] + event.getExtra() + STRINGS[4] + event.getDescription().toStringUtf8() + STRINGS[16] + event.getToUidList());

                List<Long> uids = event.getToUidList();
                // Overwritten on every event, so after the loop it holds the type of the last
                // event replayed, and saveSyncedLists applies that one type to every collected id.
                listType = event.getEventType();
                // Update lists
                switch (event.getExtra()) {
                    case 1:
                        updateLists(isNotBlockedGroupType(listType), true, uids);
                        break;
                    case 2:
                        updateLists(isNotBlockedGroupType(listType), false, uids);
                        break;
                    case 5:
                        updateLists(true, true, uids);
                        break;
                    case 6:
                        updateLists(true, false, uids);
                        // A removed user's pending memo data is discarded so saveSyncedLists does
                        // not write it.
                        for (Long uid2 : uids) {
                            contactInfos.remove(uid2);
                        }
                        break;
                    case 7:
                        updateLists(true, true, uids);
                        // The description's memo data is applied to the first uid only.
                        long uid = uids.get(0);
                        JsonModels.ContactInfoEntity newInfo = JsonUtils.fromExposedJson(event.getDescription().toStringUtf8(), JsonModels.ContactInfoEntity.class);
                        JsonModels.ContactInfoEntity oldInfo = contactInfos.get(uid);
                        // Merge rule: only non-null fields of the parsed entity overwrite an
                        // existing entry; when there is no entry yet, the whole parsed entity is
                        // stored.
                        if (oldInfo != null) {
                            if (newInfo.memo_name != null) {
                                oldInfo.memo_name = newInfo.memo_name;
                            }
                            if (newInfo.memo_others != null) {
                                oldInfo.memo_others = newInfo.memo_others;
                            }
                        } else {
                            contactInfos.put(uid, newInfo);
                        }
                        break;
                    case 31:
                        updateLists(true, true, uids);
                        break;
                    case 32:
                        updateLists(true, false, uids);
                        break;
                    case 33:
                        updateLists(false, true, uids);
                        break;
                    case 34:
                        updateLists(false, false, uids);
                        break;

                    case 35:
                        // Extras 35 and 36 change only the roaming flag and leave every set
                        // unchanged.
                        BizConfig.setRoamingFlag(1);
                        break;
                    case 36:
                        BizConfig.setRoamingFlag(0);
                        break;
                    default:
                        break;
                }
            }
            Logger.debug(TAG, STRINGS[9] + eventType + STRINGS[6] + listType + STRINGS[17] + friendUids
                + STRINGS[18] + blacklistUids + STRINGS[11] + blockedGroupIds + STRINGS[13] + unblockedGroupIds + STRINGS[5]);
        }
    }

    @Override
    protected final void processEvents(List<ProtoEvent> events, final BasicCallback callback) {
        if (fullSync) {
            Logger.debug(TAG, STRINGS[3] + listType);
            // Exactly one fetch task starts for listType, and the callback reports success at once
            // without waiting for that task.
            switch (listType) {
                case 100:
                    (new GetFriendListTask(null, false)).execute();
                    break;
                case 101:
                    (new GetBlackListTask(null, false)).execute();
                    break;
                case 102:
                    (new GetNoDisturbListTask(false)).execute();
                    break;
                case 103:
                    (new GetBlockedGroupsTask(null, false)).execute();
                    break;
            }
            ApiUtils.callbackWithResult(callback, 0, STRINGS[2]);
        } else {
            // Added and removed ids are sent together, since names are needed for both before
            // saving.
            List<Long> uids = new ArrayList<Long>(friendUids);
            uids.addAll(blacklistUids);
            List<Long> groupIds = new ArrayList<Long>(blockedGroupIds);
            groupIds.addAll(unblockedGroupIds);

            // With nothing collected, success is reported and the method returns before
            // updateMembers is reached.
            if (uids.isEmpty() && groupIds.isEmpty()) {
                ApiUtils.callbackWithResult(callback, 0, STRINGS[2]);
                return;
            }

            if (!uids.isEmpty()) {
                // The lists are saved only when the name load succeeds, but the callback always
                // receives the loader's code and message.
                UserInfoLoader.loadUserNames(uids, new UserInfoLoader.UserInfoCallback() {
                    @Override
                    public final void gotResult(int responseCode, String responseMessage, List<String> params) {
                        if (responseCode == 0) {
                            saveSyncedLists();
                        }
                        ApiUtils.callbackWithResult(callback, responseCode, responseMessage);
                    }
                });
            }
            // When there are both user and group ids, two requests start, so saveSyncedLists and
            // the callback each run once for every request that completes.
            if (!groupIds.isEmpty()) {
                Map<Long, GetGroupInfoListTaskMng.GroupEntity> groupMap = new LinkedHashMap<Long, GetGroupInfoListTaskMng.GroupEntity>();
                for (long groupId : groupIds) {
                    // Each entity carries only the group id; the task fills in the rest.
                    GetGroupInfoListTaskMng.GroupEntity ge = new GetGroupInfoListTaskMng.GroupEntity(groupId, null);
                    groupMap.put(groupId, ge);
                }
                GetGroupInfoListTask task = new GetGroupInfoListTask(BizConfig.getCurrentUid(), groupMap,
                    new GetGroupInfoListTask.GetGroupInfoInBatchCallback() {
                        @Override
                        public final void gotResult(int responseCode, String responseMessage,
                                              Map<Long, GetGroupInfoListTaskMng.GroupEntity> successMap) {
                            if (responseCode == 0) {
                                saveSyncedLists();
                            }
                            ApiUtils.callbackWithResult(callback, responseCode, responseMessage);
                        }
                    }, false);
                task.execute();
            }
        }
        // Records the events under key 0 after any requests start; both the full-sync path and the
        // non-empty incremental path reach this line.
        GroupMemberManager.getInstance().updateMembers(0L, events);
    }
}

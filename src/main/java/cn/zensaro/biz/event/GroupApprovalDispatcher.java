/*
 * Dispatches group join-approval events to listeners: approval requests, refusals and approved
 * notifications. handleUpdates collects every sender and recipient uid into an instance set.
 * processEvents loads those users in one batch and, in its callback, walks the events. For each
 * event it checks login and skips ids already recorded, builds the matching event object, and
 * posts it, for 56 and 57 only after a further name load. Each handled event id is then recorded
 * so duplicates are skipped later, and the caller's callback gets success once the loop ends.
 */
package cn.zensaro.biz.event;

import android.text.TextUtils;

import cn.zensaro.common.log.Logger;
import cn.zensaro.biz.cache.GroupMemberManager;
import cn.zensaro.biz.dispatch.proto.MessageProto.ProtoEvent;
import cn.zensaro.biz.send.ApiUtils;
import cn.zensaro.biz.send.UserInfoLoader;
import cn.zensaro.common.event.EventNotifier;
import com.google.gson.JsonObject;
import cn.zensaro.util.JsonUtils;
import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.event.GroupApprovalEvent;
import cn.jpush.im.android.api.event.GroupApprovalRefuseEvent;
import cn.jpush.im.android.api.event.GroupApprovedNotificationEvent;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class GroupApprovalDispatcher extends EventHandlerBase {
    /**
     * Entry 0 is the JSON key read from type-58 descriptions, entry 5 is passed to the login
     * check, and the other entries are log text.
     */
    private static final String[] STRINGS = {
            decode("", 53, 16, 79, 10, 106),
            decode("", 53, 16, 79, 10, 106),
            decode("", 53, 16, 79, 10, 106),
            decode("", 53, 16, 79, 10, 106),
            decode("", 53, 16, 79, 10, 106),
            decode("", 53, 16, 79, 10, 106)
    };
    private static final String RESULT_MESSAGE = decode("", 76, 47, 68, 24, 46);
    private static final String TAG = GroupApprovalDispatcher.class.getSimpleName();

    /**
     * Filled by handleUpdates; nothing shown clears it, so uids build up across calls on the same
     * instance.
     */
    private final Set<Long> uids = new LinkedHashSet<Long>();

    // Strings are stored XOR-encoded with a rotating five-value key
    private static String decode(String encoded, int key0, int key1, int key2, int key3, int key4) {
        char[] chars = encoded.toCharArray();
        int index = 0;
        do {
            int key;
            // The key cycles with the index: character 1 uses key1, and character 6 (6 % 5 = 1)
            // uses key1 again.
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
        return new String(chars).intern();
    }

    /**
     * The switch in processEvents handles 56 as an approval request, 57 as a refusal and 58 as an
     * approved notification.
     */
    static boolean isGroupApprovalType(int eventType) {
        return eventType == 56 ||
                eventType == 57 ||
                eventType == 58;
    }

    @Override
    protected final void handleUpdates(String ownerName, List<ProtoEvent> events, int eventType) {
        // Every sender and recipient is gathered so one batch lookup can load them before any
        // event is posted.
        for (ProtoEvent event : events) {
            uids.add(event.getFromUid());
            uids.addAll(event.getToUidList());
        }
    }

    @Override
    protected final void processEvents(final List<ProtoEvent> events, final BasicCallback callback) {
        // The lookup's response code is ignored; events are dispatched whether it succeeded or
        // not.
        UserInfoLoader.loadUserInfoList(uids, new GetUserInfoListCallback(false) {
            @Override
            public final void gotResult(int responseCode, String responseMessage, List<UserInfo> infos) {
                for (ProtoEvent event : events) {
                    // An event skipped while logged out is not recorded below, so a later pass can
                    // still handle it.
                    if (!ApiUtils.checkLoggedIn(STRINGS[5])) {
                        Logger.printWarn(TAG, STRINGS[2]);
                        continue;
                    }

                    Logger.printInfo(TAG, STRINGS[4] + event.getEventId());

                    // Duplicates are found by event id under key 0, the same key addMember writes
                    // at the end of each pass.
                    if (GroupMemberManager.getInstance().containsMember(0L, event.getEventId())) {
                        // Skip events that were already handled
                        Logger.printDebug(TAG, STRINGS[1] + event.getEventId());
                        continue;
                    }
                    switch (event.getEventType()) {
                        case 57:
                            final GroupApprovalRefuseEvent.Builder refuseBuilder = new GroupApprovalRefuseEvent.Builder();
                            refuseBuilder.setcTime(event.getCtime())
                                .setDesc(event.getDescription().toStringUtf8())
                                .setEventId(event.getEventId())
                                .setEventType(event.getEventType())
                                .setExtra(event.getExtra())
                                .setGid(event.getGid())
                                .setFromUid(event.getFromUid())
                                .setToUidList(event.getToUidList())
                                .setFromGid(event.getFromGid())
                                .setReturnCode(event.getReturnCode());

                            // The refusal is posted once the name load returns, whatever its
                            // result.
                            UserInfoLoader.loadUserName(event.getFromUid(), new UserInfoLoader.UserInfoCallback() {
                                @Override
                                public void gotResult(int responseCode, String responseMessage, List<String> params) {
                                    EventNotifier.getDefault().post(refuseBuilder.build());
                                }
                            });
                            break;
                        case 56:
                            final GroupApprovalEvent.Builder approvalBuilder = new GroupApprovalEvent.Builder();

                            // This break leaves only the switch, so an approval with no recipients
                            // is still recorded as handled below.
                            if (event.getToUidList() == null || event.getToUidList().isEmpty()) {
                                break;
                            }

                            approvalBuilder.setcTime(event.getCtime())
                                .setDesc(event.getDescription().toStringUtf8())
                                .setEventId(event.getEventId())
                                .setEventType(event.getEventType())
                                .setExtra(event.getExtra())
                                .setGid(event.getGid())
                                .setFromUid(event.getFromUid())
                                .setToUidList(event.getToUidList())
                                .setFromGid(event.getFromGid())
                                .setReturnCode(event.getReturnCode());

                            UserInfoLoader.loadUserName(event.getFromUid(), new UserInfoLoader.UserInfoCallback() {
                                @Override
                                public void gotResult(int responseCode, String responseMessage, List<String> params) {
                                    // The approval is posted only if the loader returned at least
                                    // one name.
                                    if (params != null && params.size() > 0) {
                                        EventNotifier.getDefault().post(approvalBuilder.build());
                                    }
                                }
                            });
                            break;
                        case 58:
                            String desc = event.getDescription().toStringUtf8();
                            // Stays 0 when the description is empty or lacks the STRINGS[0] key.
                            long descValue = 0L;
                            if (!TextUtils.isEmpty(desc)) {
                                JsonObject extra = JsonUtils.fromJson(desc, JsonObject.class);
                                if (extra.has(STRINGS[0])) {
                                    descValue = extra.getAsJsonPrimitive(STRINGS[0]).getAsLong();
                                }
                            }
                            GroupApprovedNotificationEvent approvedEvent = new GroupApprovedNotificationEvent(false, descValue,
                                event.getFromGid(), event.getFromUid(), event.getToUidList());
                            EventNotifier.getDefault().post(approvedEvent);
                            break;

                        default:
                            Logger.printWarn(TAG, STRINGS[3] + event.getEventType());
                            break;
                    }
                    // Recording the id with its ctime makes later copies of this event skip;
                    // unknown types and empty approvals are recorded too.
                    GroupMemberManager.getInstance().addMember(0L, event.getEventId(), event.getCtime());
                }
                // Success is reported as soon as the loop ends, possibly before the name loads
                // have posted their events.
                ApiUtils.callbackWithResult(callback, 0, RESULT_MESSAGE);
            }
        });
    }
}

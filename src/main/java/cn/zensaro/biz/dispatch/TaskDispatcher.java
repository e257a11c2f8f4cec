/*
 * Turns public API calls into MessageHandler tasks and hands them to TaskExecutor, all through
 * static methods with no instances. Nearly every request method follows one path: read the current
 * uid from BizConfig, report CODE_NOT_LOGGED_IN through the callback when it is 0, build the task,
 * attach the callback, store the task in pendingTasks under its seq, then execute it. The shared
 * state is the pendingTasks map, a main-looper handler that drives the periodic user-event report,
 * and the indexed string tables used for log text and callback messages. login and logout wipe
 * executor queues, caches and stored credentials through clearExecutorQueues and clearAllCaches.
 * doSendMessage answers at once with a TaskResult while the actual send runs on the executor.
 */
package cn.zensaro.biz.dispatch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.jiguang.api.MultiSpHelper;
import cn.zensaro.util.CancelChecker;
import cn.zensaro.common.executor.Task;
import cn.zensaro.common.log.Logger;
import cn.zensaro.data.db.DbSession;
import cn.zensaro.biz.ApiState;
import cn.zensaro.biz.BizConfig;
import cn.zensaro.biz.cache.ConversationCache;
import cn.zensaro.biz.cache.GroupInfoCache;
import cn.zensaro.biz.cache.GroupMemberManager;
import cn.zensaro.biz.cache.UserInfoManager;
import cn.zensaro.biz.chatroom.ChatMessage;
import cn.zensaro.biz.chatroom.ConversationImpl;
import cn.zensaro.biz.dispatch.session.ReconnectHelper;
import cn.zensaro.biz.dispatch.session.SessionStateHolder;
import cn.zensaro.biz.dispatch.tasks.AcceptFriendRequestTask;
import cn.zensaro.biz.dispatch.tasks.AddChatRoomAdminsTask;
import cn.zensaro.biz.dispatch.tasks.AddChatRoomBlacklistTask;
import cn.zensaro.biz.dispatch.tasks.AddChatRoomSilenceTask;
import cn.zensaro.biz.dispatch.tasks.AddGroupBlockedUsersTask;
import cn.zensaro.biz.dispatch.tasks.AddGroupKeepersTask;
import cn.zensaro.biz.dispatch.tasks.AddGroupMembersTask;
import cn.zensaro.biz.dispatch.tasks.AddToBlacklistTask;
import cn.zensaro.biz.dispatch.tasks.ApplyJoinGroupTask;
import cn.zensaro.biz.dispatch.tasks.AuthTask;
import cn.zensaro.biz.dispatch.tasks.BatchGroupApprovalTask;
import cn.zensaro.biz.dispatch.tasks.CreateGroupTask;
import cn.zensaro.biz.dispatch.tasks.DeclineFriendRequestTask;
import cn.zensaro.biz.dispatch.tasks.DissolveGroupTask;
import cn.zensaro.biz.dispatch.tasks.EnterChatRoomTask;
import cn.zensaro.biz.dispatch.tasks.EventAckTask;
import cn.zensaro.biz.dispatch.tasks.ExitGroupTask;
import cn.zensaro.biz.dispatch.tasks.GetFriendListTask;
import cn.zensaro.biz.dispatch.tasks.GetGroupInfoTask;
import cn.zensaro.biz.dispatch.tasks.GetGroupMemberListTask;
import cn.zensaro.biz.dispatch.tasks.GetNoDisturbListTask;
import cn.zensaro.biz.dispatch.tasks.GroupApprovalTask;
import cn.zensaro.biz.dispatch.tasks.InviteChatRoomMembersTask;
import cn.zensaro.biz.dispatch.tasks.InviteGroupMembersTask;
import cn.zensaro.biz.dispatch.tasks.KickChatRoomMembersTask;
import cn.zensaro.biz.dispatch.tasks.LeaveChatRoomTask;
import cn.zensaro.biz.dispatch.tasks.LoginTask;
import cn.zensaro.biz.dispatch.tasks.LogoutTask;
import cn.zensaro.biz.dispatch.tasks.MessageHandler;
import cn.zensaro.biz.dispatch.tasks.RawRequestTask;
import cn.zensaro.biz.dispatch.tasks.ReadReceiptTask;
import cn.zensaro.biz.dispatch.tasks.ReceiptAckTask;
import cn.zensaro.biz.dispatch.tasks.RemoveChatRoomAdminsTask;
import cn.zensaro.biz.dispatch.tasks.RemoveChatRoomBlacklistTask;
import cn.zensaro.biz.dispatch.tasks.RemoveChatRoomSilenceTask;
import cn.zensaro.biz.dispatch.tasks.RemoveFriendTask;
import cn.zensaro.biz.dispatch.tasks.RemoveFromBlacklistTask;
import cn.zensaro.biz.dispatch.tasks.RemoveGroupKeepersTask;
import cn.zensaro.biz.dispatch.tasks.RemoveGroupMembersTask;
import cn.zensaro.biz.dispatch.tasks.ReportUserEventTask;
import cn.zensaro.biz.dispatch.tasks.RetractMessageTask;
import cn.zensaro.biz.dispatch.tasks.SendChatRoomMessageTask;
import cn.zensaro.biz.dispatch.tasks.SendFriendRequestTask;
import cn.zensaro.biz.dispatch.tasks.SendGroupMessageTask;
import cn.zensaro.biz.dispatch.tasks.SendMessageTask;
import cn.zensaro.biz.dispatch.tasks.SendSingleMessageTask;
import cn.zensaro.biz.dispatch.tasks.SetBlockStateTask;
import cn.zensaro.biz.dispatch.tasks.SetMembersSilenceTask;
import cn.zensaro.biz.dispatch.tasks.SetNoDisturbTask;
import cn.zensaro.biz.dispatch.tasks.ShieldGroupTask;
import cn.zensaro.biz.dispatch.tasks.StoreRequestTask;
import cn.zensaro.biz.dispatch.tasks.SyncAckTask;
import cn.zensaro.biz.dispatch.tasks.TransferGroupOwnerTask;
import cn.zensaro.biz.dispatch.tasks.UpdateFriendNoteTask;
import cn.zensaro.biz.dispatch.tasks.UpdateGroupFlagTask;
import cn.zensaro.biz.dispatch.tasks.UpdateGroupInfoTask;
import cn.zensaro.biz.dispatch.tasks.UpdateGroupNameTask;
import cn.zensaro.biz.dispatch.tasks.UpdateGroupTypeTask;
import cn.zensaro.biz.dispatch.tasks.UpdateMemberNicknameTask;
import cn.zensaro.biz.dispatch.tasks.UpdatePasswordTask;
import cn.zensaro.biz.download.DownloadTaskManager;
import cn.zensaro.biz.download.MediaDownloader;
import cn.zensaro.biz.httptask.task.AbstractTask;
import cn.zensaro.biz.httptask.task.GetGroupMembersTask;
import cn.zensaro.biz.httptask.task.GetTokenTask;
import cn.zensaro.biz.local.LocalData;
import cn.zensaro.biz.message.MessageNotifier;
import cn.zensaro.biz.queue.EventQueue;
import cn.zensaro.biz.queue.MessageQueue;
import cn.zensaro.biz.send.ApiUtils;
import cn.zensaro.biz.send.MessageKeys;
import cn.zensaro.biz.send.MessageSendQueue;
import cn.zensaro.biz.send.UserInfoLoader;
import cn.zensaro.biz.store.ConversationStore;
import cn.zensaro.biz.store.StoreRequest;
import com.google.protobuf.ByteString;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.CreateGroupCallback;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.content.CompoundContent;
import cn.jpush.im.android.api.content.FileContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.GroupApprovalEvent;
import cn.jpush.im.android.api.model.ChatRoomInfo;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * 调度器
 */
public final class TaskDispatcher {
    /**
     * Result code used everywhere BizConfig.getMyUid() returns 0, always paired with strings[1] as
     * the callback message.
     */
    private static final int CODE_NOT_LOGGED_IN = 871300;
    /**
     * Result code for requests whose target uid is the caller's own uid. It is used by
     * sendFriendRequest, removeFriend, accept/declineFriendRequest and both blacklist methods,
     * always with strings[15].
     */
    private static final int CODE_TARGET_IS_SELF = 871317;

    /**
     * Repeating XOR key that decode applies to every entry of the 79-entry strings table.
     */
    private static final int[] STRING_KEY = {98, 103, 108, 47, 43};
    /**
     * Key used only for SAME_USER_LOGIN_MESSAGE.
     */
    private static final int[] LOGIN_STRING_KEY = {13, 123, 125, 36, 107};
    /**
     * Key used only for the two-entry table inside MainHandler.
     */
    private static final int[] HANDLER_STRING_KEY = {68, 104, 112, 108, 22};

    /**
     * Filled once in the static initializer and read only by index. Across this class, index 2 is
     * the first argument (the tag) of the Logger calls, and index 1 is the message that goes with
     * CODE_NOT_LOGGED_IN.
     */
    private static final String[] strings;
    /**
     * Message passed with code 0 when login is called for the username already stored in
     * BizConfig, in which case no LoginTask is created.
     */
    private static final String SAME_USER_LOGIN_MESSAGE;

    /**
     * Maps a request seq (or the messageId for sends) to its in-flight handler. A second put with
     * the same key replaces the earlier handler, so its callback can no longer be reached through
     * this map. Within this class the map is only added to, and it is emptied in clearAllCaches.
     */
    public static Map<Long, MessageHandler> pendingTasks;

    /**
     * Main-thread handler whose only message type is MSG_REPORT_USER_EVENT. startHeartbeat,
     * restartHeartbeat and stopHeartbeat schedule and cancel it.
     */
    private static Handler handler;

    static {
        // The array size must cover the highest index read later, which is strings[78].
        String[] decoded = new String[79];
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] = decode("", STRING_KEY);
        }
        strings = decoded;
        // The synchronized wrapper makes single put and clear calls safe from any thread.
        // Iterating over the map would still need a lock on the map.
        pendingTasks = Collections.synchronizedMap(new HashMap<Long, MessageHandler>());
        // The main looper means handleMessage runs on the UI thread, which is why MainHandler
        // moves the report itself onto the Task executor.
        handler = new MainHandler(Looper.getMainLooper());
        // Decoded after the handler is set up. The order has no effect, because this value is read
        // only in login.
        SAME_USER_LOGIN_MESSAGE = decode("", LOGIN_STRING_KEY);
    }

    // 字符串按位置循环异或密钥解码
    private static String decode(String encoded, int[] key) {
        // Works on a char array so each position can be rewritten in place before a single String
        // is built.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // The key index wraps with the modulo. With a 5-entry key, character 6 uses key[1] and
            // character 5 uses key[0]. XORing a second time with the same key gives the input
            // back.
            chars[i] = (char) (key[i % key.length] ^ chars[i]);
        }
        // intern() returns the canonical pooled instance, so equal decoded entries share one
        // object.
        return new String(chars).intern();
    }

    /**
     * 同步单条消息发送到服务器
     */
    public static TaskResult sendMessage(long targetId, Message message, long messageId, CancelChecker checker) {
        // Delegates with null options. All three overloads end in doSendMessage and differ only in
        // parameter order.
        return doSendMessage(targetId, null, message, messageId, checker);
    }

    /**
     * Takes options after the message. The next overload accepts the same values with options
     * before the message. Both pass them through unchanged.
     */
    public static TaskResult sendMessage(long targetId, Message message,
                                         MessageSendingOptions options, long messageId, CancelChecker checker) {
        return doSendMessage(targetId, options, message, messageId, checker);
    }

    public static TaskResult sendMessage(long targetId, MessageSendingOptions options, Message message,
                                         long messageId, CancelChecker checker) {
        return doSendMessage(targetId, options, message, messageId, checker);
    }

    /**
     * Drops all per-user state so a different account can start fresh. It is called on login for a
     * new username and on logout.
     */
    public static void clearAllCaches() {
        LocalData.clear();
        MessageNotifier.getInstance().reset();
        MessageDispatcher.processedGroupIds.clear();
        ConversationCache.getInstance().clearCache();
        UserInfoManager.getInstance().clearCache();
        UserInfoLoader.reset();
        GroupInfoCache.getInstance().clear();

        // This must run before the uid is reset further down. stopHeartbeat does nothing while
        // getMyUid() is 0, so clearing the uid first would leave the report message and both
        // queues running.
        stopHeartbeat();

        GetTokenTask.resetFlag();

        GroupMemberManager.getInstance().clear();

        SessionStateHolder.getInstance().reset();

        GetGroupMembersTask.clearGidCache();

        MessageSendQueue.getInstance().clearAll();
        DownloadTaskManager.getInstance().clearAll();

        // Any callback still waiting in a registered task can no longer be found through this map
        // after the clear.
        pendingTasks.clear();

        // Credentials are reset last. Once the uid is 0, every dispatcher method that checks it
        // fails fast with CODE_NOT_LOGGED_IN until a new login sets it.
        BizConfig.setUsername("");
        BizConfig.setPassword("");
        BizConfig.setToken("");
        BizConfig.setUid(0L);
    }

    /**
     * The seq given by the caller becomes the pendingTasks key, so it should be unique among
     * requests still in flight.
     */
    public static void getUserList(int listType, long seq, BasicCallback callback) {
        long myUserId = BizConfig.getMyUid();
        if (myUserId == 0L) {
            Logger.info(strings[2], strings[31]);
            ApiUtils.callbackWithResult(callback, CODE_NOT_LOGGED_IN, strings[1]);
            return;
        }

        MessageHandler task;
        // Only listType 1 selects the friend list. Any other value, including 0 or negative
        // numbers, builds GetNoDisturbListTask.
        if (listType == 1) {
            task = new GetFriendListTask(seq, myUserId);
        } else {
            task = new GetNoDisturbListTask(seq, myUserId);
        }
        task.setCallback(callback);
        pendingTasks.put(seq, task);

        // The null second argument means no CancelChecker. Only doSendMessage passes a real
        // checker.
        TaskExecutor.execute(task, null);
    }

    public static void updateGroupFlag(long gid, int flag, long seq, BasicCallback callback) {
        long myUserId = BizConfig.getMyUid();
        if (myUserId == 0L) {
            Logger.info(strings[2], strings[46] + myUserId);
            ApiUtils.callbackWithResult(callback, CODE_NOT_LOGGED_IN, strings[1]);
            return;
        }

        // Group tasks take (…, seq, myUserId) in that order. The chat-room tasks further down take
        // (myUserId, seq) instead.
        UpdateGroupFlagTask task = new UpdateGroupFlagTask(gid, flag, seq, myUserId);
        task.setCallback(callback);
        pendingTasks.put(seq, task);
        TaskExecutor.execute(task, null);
    }

    public static void sendFriendRequest(long targetUid, int type, String reason, long seq, BasicCallback callback) {
        long myUserId = BizConfig.getMyUid();
        if (myUserId == 0L) {
            Logger.info(strings[2], strings[66]);
            ApiUtils.callbackWithResult(callback, CODE_NOT_LOGGED_IN, strings[1]);
            return;
        }
        // The self check runs only after the login check. Example: with myUserId 1001 and
        // targetUid 1001, the callback gets CODE_TARGET_IS_SELF and no task is queued.
        if (targetUid == myUserId) {
            Logger.info(strings[2], strings[65] + myUserId);
            ApiUtils.callbackWithResult(callback, CODE_TARGET_IS_SELF, strings[15]);
            return;
        }

        SendFriendRequestTask task = new SendFriendRequestTask(targetUid, type, reason, seq, myUserId);
        task.setCallback(callback);
        pendingTasks.put(seq, task);
        TaskExecutor.execute(task, null);
    }

    public static void setNoDisturb(long targetId, int type, boolean enabled, long seq, BasicCallback callback) {
        long myUserId = BizConfig.getMyUid();
        if (myUserId == 0L) {
            Logger.info(strings[2], strings[67] + myUserId);
            ApiUtils.callbackWithResult(callback, CODE_NOT_LOGGED_IN, strings[1]);
            return;
        }

        // The enabled flag and the type are passed as given and are not checked here.
        SetNoDisturbTask task = new SetNoDisturbTask(targetId, type, enabled, seq, myUserId);
        task.setCallback(callback);
        pendingTasks.put(seq, task);
        TaskExecutor.execute(task, null);
    }

    /**
     * Fire-and-forget: no callback, no pendingTasks entry and no login check, so the task is built
     * with whatever uid is current, 0 included.
     */
    public static void sendSyncAck(long syncKey, long seq) {
        TaskExecutor.execute(new SyncAckTask(syncKey, seq, BizConfig.getMyUid()), null);
    }

    /**
     * Same fire-and-forget pattern as sendSyncAck. MainHandler calls it with the stored sync keys
     * and a fresh ApiUtils.getSyncTime() seq.
     */
    public static void reportUserEvent(long syncKey, long eventKey, long receiptKey, int syncType, long seq) {
        TaskExecutor.execute(
                new ReportUserEventTask(syncKey, eventKey, receiptKey, syncType, seq, BizConfig.getMyUid()), null);
    }

    public static void respondGroupApproval(long eventId, long gid, long fromUid, long toUid, int approvalType,
                                            String reason, long seq, BasicCallback callback) {
        long myUserId = BizConfig.getMyUid();
        if (myUserId == 0L) {
            Logger.info(strings[2], strings[20] + myUserId);
            ApiUtils.callbackWithResult(callback, CODE_NOT_LOGGED_IN, strings[1]);
            return;
        }

        // eventId, both uids and approvalType go to the task as given. Only the caller's own login
        // state is checked here.
        GroupApprovalTask task = new GroupApprovalTask(eventId, gid, fromUid, toUid, approvalType, reason,
                seq, myUserId);
        task.setCallback(callback);
        pendingTasks.put(seq, task);
        TaskExecutor.execute(task, null);
    }

    public static void transferGroupOwner(long gid, long newOwnerUid, long seq, BasicCallback callback) {
        long myUserId = BizConfig.getMyUid();
        if (myUserId == 0L) {
            Logger.info(strings[2], strings[0] + myUserId);
            ApiUtils.callbackWithResult(callback, CODE_NOT_LOGGED_IN, strings[1]);
            return;
        }

        // newOwnerUid is not compared with myUserId here, unlike the friend-request methods.
        TransferGroupOwnerTask task = new TransferGroupOwnerTask(gid, newOwnerUid, seq, myUserId);
        task.setCallback(callback);
        pendingTasks.put(seq, task);
        TaskExecutor.execute(task, null);
    }

    public static void retractMessage(long targetId, long seq, ConversationImpl conversation, Message message,
                                      BasicCallback callback) {
        long myUserId = BizConfig.getMyUid();
        if (myUserId == 0L) {
            // Unlike the methods around it, this failure path writes no log line.
            ApiUtils.callbackWithResult(callback, CODE_NOT_LOGGED_IN, strings[1]);
            return;
        }

        // The message must actually be a ChatMessage. Any other Message implementation throws
        // ClassCastException here, before the task is registered.
        ChatMessage msg = (ChatMessage) message;
        RetractMessageTask task = new RetractMessageTask(targetId, myUserId, seq, conversation, msg);
        task.setCallback(callback);
        pendingTasks.put(seq, task);
        TaskExecutor.execute(task, null);
    }

    public static void getGroupInfo(long gid, long seq, BasicCallback callback) {
        long myUserId = BizConfig.getMyUid();
        if (myUserId == 0L) {
            Logger.info(strings[2], strings[21] + myUserId);
            ApiUtils.callbackWithResult(callback, CODE_NOT_LOGGED_IN, strings[1]);
            return;
        }

        // The reply arrives through the callback attached to the registered task, not through a
        // return value.
        GetGroupInfoTask task = new GetGroupInfoTask(gid, seq, myUserId);
        task.setCallback(callback);
        pendingTasks.put(seq, task);
        TaskExecutor.execute(task, null);
    }

    public static void updateMemberNickname(long gid, long memberUid, String nickname, long seq,
                                            BasicCallback callback) {
        long myUserId = BizConfig.getMyUid();
        if (myUserId == 0L) {
            Logger.info(strings[2], strings[54] + myUserId);
            ApiUtils.callbackWithResult(callback, CODE_NOT_LOGGED_IN, strings[1]);
            return;
        }

        // memberUid and nickname are forwarded unchanged. Whether memberUid belongs to the group
        // is not checked here.
        UpdateMemberNicknameTask task = new UpdateMemberNicknameTask(gid, memberUid, nickname, seq, myUserId);
        task.setCallback(callback);
        pendingTasks.put(seq, task);
        TaskExecutor.execute(task, null);
    }

    public static void addChatRoomSilence(long roomId, long time, List<Long> uids, long seq,
                                          BasicCallback callback) {
        long myUserId = BizConfig.getMyUid();
        if (myUserId == 0L) {
            Logger.info(strings[2], strings[50] + myUserId);
            ApiUtils.callbackWithResult(callback, CODE_NOT_LOGGED_IN, strings[1]);
            return;
        }

        // Chat-room task constructors take myUserId before seq, the reverse of the group task
        // constructors.
        AddChatRoomSilenceTask task = new AddChatRoomSilenceTask(roomId, time, uids, myUserId, seq);
        task.setCallback(callback);
        pendingTasks.put(seq, task);
        Context context = ApiState.context;
        TaskExecutor.execute(task, null);
    }

    public static void updateGroupName(long gid, String name, long seq, BasicCallback callback) {
        long myUserId = BizConfig.getMyUid();
        if (myUserId == 0L) {
            Logger.info(strings[2], strings[43] + myUserId);
            ApiUtils.callbackWithResult(callback, CODE_NOT_LOGGED_IN, strings[1]);
            return;
        }

        // The name is forwarded as given, null or empty included. Any validation is left to the
        // task.
        UpdateGroupNameTask task = new UpdateGroupNameTask(gid, name, seq, myUserId);
        task.setCallback(callback);
        pendingTasks.put(seq, task);
        TaskExecutor.execute(task, null);
    }

    public static void updateFriendNote(long uid, String noteName, String noteText,
                                        String extras, long seq, BasicCallback callback) {
        long myUserId = BizConfig.getMyUid();
        if (myUserId == 0L) {
            Logger.info(strings[2], strings[45] + myUserId);
            ApiUtils.callbackWithResult(callback, CODE_NOT_LOGGED_IN, strings[1]);
            return;
        }
        // noteName, noteText and extras are passed through in the same order as the parameters.
        UpdateFriendNoteTask task = new UpdateFriendNoteTask(uid, noteName, noteText, extras, seq, myUserId);
        task.setCallback(callback);
        pendingTasks.put(seq, task);
        TaskExecutor.execute(task, null);
    }

    public static void setBlockState(long uid, String appKey, boolean block, long seq, BasicCallback callback) {
        long myUserId = BizConfig.getMyUid();
        if (myUserId == 0L) {
            Logger.info(strings[2], strings[19] + myUserId);
            ApiUtils.callbackWithResult(callback, CODE_NOT_LOGGED_IN, strings[1]);
            return;
        }

        // The block flag chooses between blocking and unblocking inside SetBlockStateTask,
        // together with appKey.
        SetBlockStateTask task = new SetBlockStateTask(uid, appKey, block, seq, myUserId);
        task.setCallback(callback);
        pendingTasks.put(seq, task);
        TaskExecutor.execute(task, null);
    }

    public static void addGroupMembers(long gid, List<Long> uids, long seq, BasicCallback callback) {
        long myUserId = BizConfig.getMyUid();
        if (myUserId == 0L) {
            Logger.info(strings[2], strings[4] + myUserId);
            ApiUtils.callbackWithResult(callback, CODE_NOT_LOGGED_IN, strings[1]);
            return;
        }

        // The uid list is handed over by reference, so later changes by the caller can be seen by
        // the task.
        AddGroupMembersTask task = new AddGroupMembersTask(gid, uids, seq, myUserId);
        task.setCallback(callback);
        pendingTasks.put(seq, task);
        TaskExecutor.execute(task, null);
    }

    public static void inviteGroupMembers(long gid, List<Long> uids, String reason, long seq,
                                          BasicCallback callback) {
        long myUserId = BizConfig.getMyUid();
        if (myUserId == 0L) {
            Logger.info(strings[2], strings[32] + myUserId);
            ApiUtils.callbackWithResult(callback, CODE_NOT_LOGGED_IN, strings[1]);
            return;
        }

        // Sorts the caller's own list in place, so the list must be modifiable; an unmodifiable
        // list throws UnsupportedOperationException here. A null list throws NullPointerException.
        Collections.sort(uids, new ApiUtils.IdComparator());
        InviteGroupMembersTask task = new InviteGroupMembersTask(gid, uids, reason, seq, myUserId);
        task.setCallback(callback);
        pendingTasks.put(seq, task);
        TaskExecutor.execute(task, null);
    }

    public static void setMembersSilence(long gid, boolean silence, List<Long> uids, long seq,
                                         BasicCallback callback) {
        long myUserId = BizConfig.getMyUid();
        if (myUserId == 0L) {
            Logger.info(strings[2], strings[77] + myUserId);
            ApiUtils.callbackWithResult(callback, CODE_NOT_LOGGED_IN, strings[1]);
            return;
        }

        // Note the argument order: silence comes before uids here, matching the method's
        // parameters.
        SetMembersSilenceTask task = new SetMembersSilenceTask(gid, silence, uids, seq, myUserId);
        task.setCallback(callback);
        pendingTasks.put(seq, task);
        TaskExecutor.execute(task, null);
    }

    public static void login(Context context, String userName, String password, long seq, BasicCallback callback) {
        // The body runs on the Task executor because checkLoginState can sleep for up to 30
        // seconds and must not block the caller's thread.
        Task.submit(new Callable<Object>() {
            @Override
            public final Object call() throws Exception {
                // When the state check fails, checkLoginState has already sent the error code to
                // the callback, so nothing more happens here.
                if (checkLoginState(context, callback)) {
                    // Compares against the stored username. After logout or clearAllCaches it is
                    // "", so logging in again with the same name still takes this branch.
                    if (!userName.equals(BizConfig.getUsername())) {
                        // Queued work and cached state for the previous account are discarded
                        // before the new account's task is created.
                        clearExecutorQueues();
                        ConversationStore.release();
                        clearAllCaches();
                        // The password is encoded before it reaches LoginTask, together with the
                        // SDK version string from JMessageClient.
                        String psw = MessageKeys.encodePassword(password);
                        LoginTask task = new LoginTask(userName, psw, JMessageClient.getSdkVersionString(), seq);
                        task.setCallback(callback);
                        pendingTasks.put(seq, task);
                        dispatch(task);
                    } else {
                        // A repeated login with the stored username reports success with code 0
                        // and sends nothing to the server.
                        ApiUtils.callbackWithResult(callback, 0, SAME_USER_LOGIN_MESSAGE);
                    }
                }
                return null;
            }
        });
    }

    public static void sendStoreRequest(StoreRequest.Params params, BasicCallback callback, long seq) {
        long myUserId = BizConfig.getMyUid();
        if (myUserId == 0L) {
            ApiUtils.callbackWithResult(callback, CODE_NOT_LOGGED_IN, strings[1]);
            return;
        }
        // Checked after the login check, so a logged-out caller with null params gets
        // CODE_NOT_LOGGED_IN rather than 871320.
        if (params == null) {
            Logger.warn(strings[2], strings[33]);
            ApiUtils.callbackWithResult(callback, 871320, strings[34]);
            return;
        }

        StoreRequestTask task = new StoreRequestTask(myUserId, params, seq);
        task.setCallback(callback);
        pendingTasks.put(seq, task);
        Context context = ApiState.context;
        TaskExecutor.execute(task, null);
    }

    /**
     * Used only by login. It is equivalent to the direct TaskExecutor.execute(task, null) calls
     * elsewhere.
     */
    private static void dispatch(MessageHandler task) {
        TaskExecutor.execute(task, null);
    }

    public static void sendRawRequest(ByteString data, boolean flag, RequestCallback<ByteString> callback) {
        long myUserId = BizConfig.getMyUid();
        if (myUserId == 0L) {
            Logger.info(strings[2], strings[60]);
            ApiUtils.callbackWithResult(callback, CODE_NOT_LOGGED_IN, strings[1]);
            return;
        }

        // A null payload gets code 871301 and is not queued.
        if (data == null) {
            Logger.error(strings[2], strings[62]);
            ApiUtils.callbackWithResult(callback, 871301, strings[61]);
            return;
        }
        // The only request method that makes its own seq, from ApiUtils.getSyncTime(), instead of
        // taking one from the caller.
        long seq = ApiUtils.getSyncTime();
        RawRequestTask task = new RawRequestTask(myUserId, seq, flag, data);
        task.setCallback(callback);
        pendingTasks.put(seq, task);
        Context context = ApiState.context;
        TaskExecutor.execute(task, null);
    }

    public static void enterChatRoom(ChatRoomInfo info, long seq, RequestCallback<Conversation> callback) {
        long myUserId = BizConfig.getMyUid();
        if (myUserId == 0L) {
            Logger.info(strings[2], strings[30]);
            ApiUtils.callbackWithResult(callback, CODE_NOT_LOGGED_IN, strings[1]);
            return;
        }
        EnterChatRoomTask task = new EnterChatRoomTask(info, myUserId, seq);
        // The callback is a RequestCallback<Conversation>, so the task can return the joined
        // conversation as well as a status.
        task.setCallback(callback);

        pendingTasks.put(seq, task);
        Context context = ApiState.context;
        TaskExecutor.execute(task, null);
    }

    public static void sendReadReceipt(Conversation conversation, int count, long seq) {
        long targetId = 0L;
        long myUserId = BizConfig.getMyUid();
        // There is no callback. Being logged out or a zero count only logs a warning and returns.
        if (myUserId == 0L || count == 0) {
            Logger.warn(strings[2], strings[40] + myUserId + strings[38] + count);
            return;
        }

        int targetType = 0;
        Object targetInfo = conversation.getTargetInfo();
        // single maps to target type 3 with the user id, and group to 4 with the group id.
        // chatroom sends nothing. Any other type leaves targetId 0 and targetType 0 and still
        // builds a task.
        switch (conversation.getType()) {
            case single:
                // The target info is cast by conversation type: UserInfo for single, GroupInfo for
                // group.
                targetId = ((UserInfo) targetInfo).getUserID();
                targetType = 3;
                break;
            case group:
                targetId = ((GroupInfo) targetInfo).getGroupID();
                targetType = 4;
                break;
            case chatroom:
                Logger.debug(strings[2], strings[39]);
                return;
            default:
                break;
        }

        // Not put into pendingTasks, since there is no callback to deliver.
        ReadReceiptTask task = new ReadReceiptTask(targetId, targetType, count, seq, myUserId);
        Context context = ApiState.context;
        TaskExecutor.execute(task, null);
    }

    public static void logout(String userName, long seq) {
        // The uid is read while building LogoutTask, before clearAllCaches sets it to 0, so the
        // task carries the real user id.
        TaskExecutor.execute(new LogoutTask(userName, seq, BizConfig.getMyUid()), null);
        ConversationStore.release();
        clearExecutorQueues();
        clearAllCaches();
        // ApiState is reset last, after caches and queues, so its state is reset only after the
        // per-user cleanup.
        ApiState.reset();
    }

    public static void updatePassword(String oldPwd, String newPwd, long uid, long seq, BasicCallback callback) {
        long myUserId = BizConfig.getMyUid();
        if (myUserId == 0L) {
            Logger.info(strings[2], strings[13]);
            ApiUtils.callbackWithResult(callback, CODE_NOT_LOGGED_IN, strings[1]);
            return;
        }
        // The uid parameter and the logged-in myUserId are both passed. The dispatcher does not
        // check that they match.
        UpdatePasswordTask task = new UpdatePasswordTask(uid, oldPwd, newPwd, seq, myUserId);
        task.setCallback(callback);
        pendingTasks.put(seq, task);
        TaskExecutor.execute(task, null);
    }

    public static void createGroup(String name, String description, Integer maxMemberCount, int groupType,
                                   int groupFlag, String avatar, long seq, CreateGroupCallback callback) {
        long myUserId = BizConfig.getMyUid();
        if (myUserId == 0L) {
            Logger.info(strings[2], strings[14] + myUserId);
            ApiUtils.callbackWithResult(callback, CODE_NOT_LOGGED_IN, strings[1]);
            return;
        }

        // The constructor takes groupFlag before groupType, the reverse of this method's parameter
        // order. Swapping them silently changes which value means what.
        CreateGroupTask task = new CreateGroupTask(name, description, maxMemberCount, groupFlag, groupType,
                avatar, seq, myUserId);
        task.setCallback(callback);
        pendingTasks.put(seq, task);
        TaskExecutor.execute(task, null);
    }

    public static void respondGroupApprovals(Collection<GroupApprovalEvent> events, long seq,
                                             BasicCallback callback) {
        long myUserId = BizConfig.getMyUid();
        if (myUserId == 0L) {
            Logger.info(strings[2], strings[58] + myUserId);
            ApiUtils.callbackWithResult(callback, CODE_NOT_LOGGED_IN, strings[1]);
            return;
        }

        // The whole collection becomes one task and one callback, under a single seq.
        BatchGroupApprovalTask task = new BatchGroupApprovalTask(events, myUserId, seq);
        task.setCallback(callback);
        pendingTasks.put(seq, task);
        TaskExecutor.execute(task, null);
    }

    public static void addToBlacklist(List<Long> uids, long seq, BasicCallback callback) {
        long myUserId = BizConfig.getMyUid();
        if (myUserId == 0L) {
            Logger.info(strings[2], strings[53] + myUserId);
            ApiUtils.callbackWithResult(callback, CODE_NOT_LOGGED_IN, strings[1]);
            return;
        }

        // contains autoboxes myUserId to Long and compares with equals. Example: uids [5, 1001]
        // with myUserId 1001 is rejected with CODE_TARGET_IS_SELF. A null list throws
        // NullPointerException.
        if (uids.contains(myUserId)) {
            Logger.info(strings[2], strings[53] + myUserId);
            ApiUtils.callbackWithResult(callback, CODE_TARGET_IS_SELF, strings[15]);
            return;
        }

        AddToBlacklistTask task = new AddToBlacklistTask(uids, seq, myUserId);
        task.setCallback(callback);
        pendingTasks.put(seq, task);
        TaskExecutor.execute(task, null);
    }

    public static boolean checkLoginState(Context context, BasicCallback callback) {
        // onInitial ends up true for every state except 0, and true means failure.
        boolean onInitial = false;
        long loopTimes = 0L;
        long timeout = 30 * 1000;
        // The value stored under strings[70] is read through MultiSpHelper. -1 is the default,
        // used while the key is missing.
        int sdkState = MultiSpHelper.getInt(context, strings[70], -1);

        // 状态未就绪时每 2 秒重读一次，最多等待 30 秒
        while (-1 == sdkState && loopTimes < timeout) {
            try {
                Thread.sleep(2 * 1000);
            } catch (InterruptedException e) {
                // An interrupt is only printed, and polling goes on until the state changes or the
                // time runs out.
                e.printStackTrace();
            }
            sdkState = MultiSpHelper.getInt(context, strings[70], -1);
            loopTimes += 2 * 1000;
        }

        int code;
        String msg;

        // Known states 1005–1009 map to fixed codes in the 8715xx range, and a -1 that remains
        // after the wait maps to 871504. Any other nonzero state is passed on unchanged as the
        // code with strings[75].
        switch (sdkState) {
            case -1:
                code = 871504;
                msg = strings[68];
                onInitial = true;
                break;
            case 0:
                code = 0;
                msg = strings[10];
                break;
            case 1005:
                code = 871501;
                msg = strings[72];
                onInitial = true;
                break;
            case 1006:
                code = 871505;
                msg = strings[74];
                onInitial = true;
                break;
            case 1007:
                code = 871506;
                msg = strings[71];
                onInitial = true;
                break;
            case 1008:
                code = 871502;
                msg = strings[73];
                onInitial = true;
                break;
            case 1009:
                code = 871503;
                msg = strings[69];
                onInitial = true;
                break;
            default:
                code = sdkState;
                msg = strings[75];
                onInitial = true;
                break;
        }
        // The callback is called only on failure. On success the caller keeps control and gives
        // its own result later.
        if (onInitial) {
            ApiUtils.callbackWithResult(callback, code, msg);
        }
        return !onInitial;
    }

    public static boolean startSession(Context context, String token, long seq) {
        boolean started = false;
        long myUserId = BizConfig.getMyUid();
        // Returns false with no side effect when no uid is set.
        if (myUserId != 0L) {
            // Uses the application context for the conflict flag, so any Context the caller passes
            // works here.
            boolean isLoginConflict = MultiSpHelper.getBoolean(context.getApplicationContext(),
                    strings[49], false);
            // A reconnect is requested only when ApiUtils reports a logged-in state and the
            // conflict flag is false. The AuthTask below is queued either way.
            if (ApiUtils.checkLoggedIn(strings[48]) && !isLoginConflict) {
                ReconnectHelper.reconnect(context, true);
            }
            AuthTask task = new AuthTask(token, seq, myUserId);
            // Registered without a callback, so whatever completes this seq has no caller callback
            // to notify.
            pendingTasks.put(seq, task);
            TaskExecutor.execute(task, null);

            started = true;
        }
        return started;
    }

    private static TaskResult doSendMessage(long targetId, MessageSendingOptions options, Message message,
                                            long messageId, CancelChecker checker) {
        // Code and message default to 0 and null until a setter runs.
        TaskResult result = new TaskResult();

        long myUserId = BizConfig.getMyUid();
        if (myUserId == 0L) {
            Logger.info(strings[2], strings[9] + myUserId);
            return result.setCode(CODE_NOT_LOGGED_IN).setMessage(strings[1]);
        }

        // All later changes to content, such as clearing local paths, are made on the object
        // returned by clone(), not on the message the caller passed in.
        ChatMessage msg1 = (ChatMessage) ((ChatMessage) message).clone();
        // Image content loses both its thumbnail and its full local path. Voice and file content
        // lose only their local path, and other content types are left as they are.
        switch (msg1.getContentType()) {
            case image:
                ImageContent ic = (ImageContent) msg1.getContent();
                ic.setLocalThumbnailPath(null);
                ic.setLocalPath(null);
                break;
            case voice:
                VoiceContent vc = (VoiceContent) msg1.getContent();
                vc.setLocalPath(null);
                break;
            case file:
                FileContent fc = (FileContent) msg1.getContent();
                fc.setLocalPath(null);
                break;
            default:
                break;
        }

        // Compound content is handled separately from the switch through its own
        // clearLocalInfosWhenSend.
        if (msg1.getContent() instanceof CompoundContent) {
            CompoundContent cc = (CompoundContent) msg1.getContent();
            cc.clearLocalInfosWhenSend();
        }

        String content;
        if (msg1 != null) {
            Logger.verbose(strings[7], strings[12] + msg1.toString());
            // toSendContent gives the serialized text that the send task carries. It is logged
            // before and after serialization at verbose level.
            content = msg1.toSendContent();
            Logger.verbose(strings[7], strings[6] + content);
        } else {
            content = null;
        }
        Logger.info(strings[2], strings[11] + content.length());

        // Content without the strings[8] marker is rejected with 871318 before any task is created
        // or registered.
        if (!content.contains(strings[8])) {
            return result.setCode(871318).setMessage(strings[5]);
        }

        SendMessageTask task = null;
        // The task type is chosen from the original message's target type, not from the clone.
        ConversationType targetType = message.getTargetType();
        switch (targetType) {
            case single:
                task = new SendSingleMessageTask(targetId, content, messageId, myUserId, options, message);
                break;
            case group:
                task = new SendGroupMessageTask(targetId, content, messageId, myUserId, options, message);
                break;
            case chatroom:
                // The chat-room task takes myUserId before messageId, the opposite of the single
                // and group send tasks.
                task = new SendChatRoomMessageTask(targetId, content, myUserId, messageId, message);
                break;
            default:
                break;
        }

        // Keyed by messageId rather than a seq, so a send replaces any earlier entry that has the
        // same id.
        pendingTasks.put(messageId, task);
        Context context = ApiState.context;
        TaskExecutor.execute(task, checker);
        // Code 0 here only means the send was queued. The delivery result comes later through the
        // task, and the checker passed above can cancel it.
        return result.setCode(0).setMessage(strings[10]);
    }

    public static void startHeartbeat() {
        // hasMessages keeps a second report chain from starting while one is already scheduled,
        // and no chain starts while logged out.
        if (!handler.hasMessages(MainHandler.MSG_REPORT_USER_EVENT) && 0L != BizConfig.getMyUid()) {
            Logger.trace(strings[2], strings[78]);
            // The first report fires about 2 seconds later. After that MainHandler reposts itself
            // every 5 minutes.
            handler.sendEmptyMessageDelayed(MainHandler.MSG_REPORT_USER_EVENT, 2000L);
        }
    }

    public static void updateGroupType(long gid, int type, long seq, BasicCallback callback) {
        long myUserId = BizConfig.getMyUid();
        if (myUserId == 0L) {
            Logger.info(strings[2], strings[42] + myUserId);
            ApiUtils.callbackWithResult(callback, CODE_NOT_LOGGED_IN, strings[1]);
            return;
        }

        // type is forwarded as an int and is not checked against any range here.
        UpdateGroupTypeTask task = new UpdateGroupTypeTask(gid, type, seq, myUserId);
        task.setCallback(callback);
        pendingTasks.put(seq, task);
        TaskExecutor.execute(task, null);
    }

    /**
     * 更新群组信息
     */
    public static void updateGroupInfo(long gid, int field, String value, long seq, BasicCallback callback) {
        long myUserId = BizConfig.getMyUid();
        if (myUserId == 0L) {
            Logger.info(strings[2], strings[52] + myUserId);
            ApiUtils.callbackWithResult(callback, CODE_NOT_LOGGED_IN, strings[1]);
            return;
        }

        // field and value are forwarded unchanged, and UpdateGroupInfoTask decides how to use
        // them.
        UpdateGroupInfoTask task = new UpdateGroupInfoTask(gid, field, value, seq, myUserId);
        task.setCallback(callback);
        pendingTasks.put(seq, task);
        TaskExecutor.execute(task, null);
    }

    public static void sendEventAck(long syncKey, long seq) {
        // Same fire-and-forget pattern as sendSyncAck: no callback, no registration and no login
        // check.
        TaskExecutor.execute(new EventAckTask(syncKey, seq, BizConfig.getMyUid()), null);
    }

    public static void exitGroup(long gid, long seq, BasicCallback callback) {
        long myUserId = BizConfig.getMyUid();
        if (myUserId == 0L) {
            Logger.info(strings[2], strings[47] + myUserId);
            ApiUtils.callbackWithResult(callback, CODE_NOT_LOGGED_IN, strings[1]);
            return;
        }

        // After a successful exit, the matching group caches are not touched here. Any such update
        // is left to the task.
        ExitGroupTask task = new ExitGroupTask(gid, seq, myUserId);
        task.setCallback(callback);
        pendingTasks.put(seq, task);
        TaskExecutor.execute(task, null);
    }

    public static void removeChatRoomSilence(long roomId, long time, List<Long> uids, long seq,
                                             BasicCallback callback) {
        long myUserId = BizConfig.getMyUid();
        if (myUserId == 0L) {
            Logger.info(strings[2], strings[24] + myUserId);
            ApiUtils.callbackWithResult(callback, CODE_NOT_LOGGED_IN, strings[1]);
            return;
        }

        // Takes the same time argument as addChatRoomSilence and hands it to the removal task.
        RemoveChatRoomSilenceTask task = new RemoveChatRoomSilenceTask(roomId, time, uids, myUserId, seq);
        task.setCallback(callback);
        pendingTasks.put(seq, task);
        Context context = ApiState.context;
        TaskExecutor.execute(task, null);
    }

    public static void removeGroupMembers(long gid, List<Long> uids, long seq, BasicCallback callback) {
        long myUserId = BizConfig.getMyUid();
        if (myUserId == 0L) {
            Logger.info(strings[2], strings[18] + myUserId);
            ApiUtils.callbackWithResult(callback, CODE_NOT_LOGGED_IN, strings[1]);
            return;
        }

        // The self check used by the blacklist methods is not done here, so myUserId may appear in
        // uids.
        RemoveGroupMembersTask task = new RemoveGroupMembersTask(gid, uids, seq, myUserId);
        task.setCallback(callback);
        pendingTasks.put(seq, task);
        TaskExecutor.execute(task, null);
    }

    public static void removeFromBlacklist(List<Long> uids, long seq, BasicCallback callback) {
        long myUserId = BizConfig.getMyUid();
        if (myUserId == 0L) {
            Logger.info(strings[2], strings[57] + myUserId);
            ApiUtils.callbackWithResult(callback, CODE_NOT_LOGGED_IN, strings[1]);
            return;
        }
        // Same self check as addToBlacklist. A list that holds the caller's own uid is refused as
        // a whole.
        if (uids.contains(myUserId)) {
            Logger.info(strings[2], strings[57] + myUserId);
            ApiUtils.callbackWithResult(callback, CODE_TARGET_IS_SELF, strings[15]);
            return;
        }

        RemoveFromBlacklistTask task = new RemoveFromBlacklistTask(uids, seq, myUserId);
        task.setCallback(callback);
        pendingTasks.put(seq, task);
        TaskExecutor.execute(task, null);
    }

    public static void restartHeartbeat() {
        // Unlike startHeartbeat, this replaces any pending report, so the next report fires 30
        // seconds from now and the 5-minute cycle continues from there.
        if (0L != BizConfig.getMyUid()) {
            handler.removeMessages(MainHandler.MSG_REPORT_USER_EVENT);
            Logger.trace(strings[2], strings[3]);
            handler.sendEmptyMessageDelayed(MainHandler.MSG_REPORT_USER_EVENT, 30000L);
        }
    }

    public static void sendReceiptAck(long syncKey, long seq) {
        // Same fire-and-forget pattern as the other acks.
        TaskExecutor.execute(new ReceiptAckTask(syncKey, seq, BizConfig.getMyUid()), null);
    }

    public static void dissolveGroup(long gid, long seq, BasicCallback callback) {
        long myUserId = BizConfig.getMyUid();
        if (myUserId == 0L) {
            // This log line records the gid rather than the uid, although the check is on the uid.
            Logger.info(strings[2], strings[27] + gid);
            ApiUtils.callbackWithResult(callback, CODE_NOT_LOGGED_IN, strings[1]);
            return;
        }

        DissolveGroupTask task = new DissolveGroupTask(gid, seq, myUserId);
        task.setCallback(callback);
        pendingTasks.put(seq, task);
        TaskExecutor.execute(task, null);
    }

    public static void addGroupKeepers(long gid, List<Long> uids, long seq, BasicCallback callback) {
        long myUserId = BizConfig.getMyUid();
        if (myUserId == 0L) {
            Logger.info(strings[2], strings[22] + myUserId);
            ApiUtils.callbackWithResult(callback, CODE_NOT_LOGGED_IN, strings[1]);
            return;
        }

        // Keeper uids are passed as given. The dispatcher does not check for duplicates or for the
        // caller's own uid.
        AddGroupKeepersTask task = new AddGroupKeepersTask(gid, uids, seq, myUserId);
        task.setCallback(callback);
        pendingTasks.put(seq, task);
        TaskExecutor.execute(task, null);
    }

    public static void stopHeartbeat() {
        // Does nothing once the uid is 0, which is why clearAllCaches calls it before resetting
        // the uid.
        if (0L != BizConfig.getMyUid()) {
            Logger.trace(strings[2], strings[76]);
            handler.removeMessages(MainHandler.MSG_REPORT_USER_EVENT);
            // Besides cancelling the pending report, both inbound processing queues are shut down.
            MessageQueue.getInstance().shutdown();
            EventQueue.getInstance().shutdown();
        }
    }

    public static void applyJoinGroup(long gid, long seq, BasicCallback callback) {
        long myUserId = BizConfig.getMyUid();
        if (myUserId == 0L) {
            // Like dissolveGroup, this failure log records the gid.
            Logger.info(strings[2], strings[63] + gid);
            ApiUtils.callbackWithResult(callback, CODE_NOT_LOGGED_IN, strings[1]);
            return;
        }

        ApplyJoinGroupTask task = new ApplyJoinGroupTask(gid, seq, myUserId);
        task.setCallback(callback);
        pendingTasks.put(seq, task);
        TaskExecutor.execute(task, null);
    }

    public static void removeGroupKeepers(long gid, List<Long> uids, long seq, BasicCallback callback) {
        long myUserId = BizConfig.getMyUid();
        if (myUserId == 0L) {
            Logger.info(strings[2], strings[35] + myUserId);
            ApiUtils.callbackWithResult(callback, CODE_NOT_LOGGED_IN, strings[1]);
            return;
        }

        // Mirrors addGroupKeepers, with the removal task.
        RemoveGroupKeepersTask task = new RemoveGroupKeepersTask(gid, uids, seq, myUserId);
        task.setCallback(callback);
        pendingTasks.put(seq, task);
        TaskExecutor.execute(task, null);
    }

    public static void getGroupMembers(long gid, long seq, BasicCallback callback) {
        long myUserId = BizConfig.getMyUid();
        if (myUserId == 0L) {
            Logger.info(strings[2], strings[25] + gid);
            ApiUtils.callbackWithResult(callback, CODE_NOT_LOGGED_IN, strings[1]);
            return;
        }

        // The member list comes back through the callback attached to GetGroupMemberListTask.
        GetGroupMemberListTask task = new GetGroupMemberListTask(gid, seq, myUserId);
        task.setCallback(callback);
        pendingTasks.put(seq, task);
        TaskExecutor.execute(task, null);
    }

    public static void addGroupBlockedUsers(long gid, List<Long> uids, long seq, BasicCallback callback) {
        long myUserId = BizConfig.getMyUid();
        if (myUserId == 0L) {
            Logger.info(strings[2], strings[28] + myUserId);
            ApiUtils.callbackWithResult(callback, CODE_NOT_LOGGED_IN, strings[1]);
            return;
        }

        // The list is forwarded unsorted and unchecked. Compare inviteGroupMembers, which sorts
        // its list first.
        AddGroupBlockedUsersTask task = new AddGroupBlockedUsersTask(gid, uids, seq, myUserId);
        task.setCallback(callback);
        pendingTasks.put(seq, task);
        TaskExecutor.execute(task, null);
    }

    private static void clearExecutorQueues() {
        // getQueue().clear() drops work that is waiting in each pool. Tasks that are already
        // running go on.
        Task.executor.getQueue().clear();

        // The database session's own pending queue is emptied along with the thread pools.
        DbSession.clearQueue();

        MediaDownloader.executor.getQueue().clear();

        // The HTTP task pool is cleared last. The order among the four clears does not affect the
        // result.
        AbstractTask.httpTaskExecutor.getQueue().clear();
    }

    public static void shieldGroup(long gid, long seq, BasicCallback callback) {
        long myUserId = BizConfig.getMyUid();
        if (myUserId == 0L) {
            Logger.info(strings[2], strings[41] + gid);
            ApiUtils.callbackWithResult(callback, CODE_NOT_LOGGED_IN, strings[1]);
            return;
        }

        // Only the gid is sent. This method has no separate flag for shielding on or off.
        ShieldGroupTask task = new ShieldGroupTask(gid, seq, myUserId);
        task.setCallback(callback);
        pendingTasks.put(seq, task);
        TaskExecutor.execute(task, null);
    }

    public static void addChatRoomAdmins(long roomId, List<Long> uids, long seq, BasicCallback callback) {
        long myUserId = BizConfig.getMyUid();
        if (myUserId == 0L) {
            Logger.info(strings[2], strings[44] + myUserId);
            ApiUtils.callbackWithResult(callback, CODE_NOT_LOGGED_IN, strings[1]);
            return;
        }

        // Chat-room argument order again: roomId, uids, then myUserId before seq.
        AddChatRoomAdminsTask task = new AddChatRoomAdminsTask(roomId, uids, myUserId, seq);
        task.setCallback(callback);
        pendingTasks.put(seq, task);
        Context context = ApiState.context;
        TaskExecutor.execute(task, null);
    }

    public static void removeFriend(long uid, long seq, BasicCallback callback) {
        long myUserId = BizConfig.getMyUid();
        if (myUserId == 0L) {
            Logger.info(strings[2], strings[55] + uid);
            ApiUtils.callbackWithResult(callback, CODE_NOT_LOGGED_IN, strings[1]);
            return;
        }
        // The self check uses the same code and message as the other friend operations.
        if (myUserId == uid) {
            Logger.info(strings[2], strings[56] + myUserId);
            ApiUtils.callbackWithResult(callback, CODE_TARGET_IS_SELF, strings[15]);
            return;
        }

        RemoveFriendTask task = new RemoveFriendTask(uid, seq, myUserId);
        task.setCallback(callback);
        pendingTasks.put(seq, task);
        TaskExecutor.execute(task, null);
    }

    public static void removeChatRoomAdmins(long roomId, List<Long> uids, long seq, BasicCallback callback) {
        long myUserId = BizConfig.getMyUid();
        if (myUserId == 0L) {
            Logger.info(strings[2], strings[64] + myUserId);
            ApiUtils.callbackWithResult(callback, CODE_NOT_LOGGED_IN, strings[1]);
            return;
        }

        // Mirrors addChatRoomAdmins, with the removal task.
        RemoveChatRoomAdminsTask task = new RemoveChatRoomAdminsTask(roomId, uids, myUserId, seq);
        task.setCallback(callback);
        pendingTasks.put(seq, task);
        Context context = ApiState.context;
        TaskExecutor.execute(task, null);
    }

    public static void acceptFriendRequest(long uid, long seq, BasicCallback callback) {
        long myUserId = BizConfig.getMyUid();
        if (myUserId == 0L) {
            Logger.info(strings[2], strings[37] + uid);
            ApiUtils.callbackWithResult(callback, CODE_NOT_LOGGED_IN, strings[1]);
            return;
        }
        // You cannot accept a request from yourself; such a request is refused before any task is
        // queued.
        if (myUserId == uid) {
            Logger.info(strings[2], strings[36] + myUserId);
            ApiUtils.callbackWithResult(callback, CODE_TARGET_IS_SELF, strings[15]);
            return;
        }

        AcceptFriendRequestTask task = new AcceptFriendRequestTask(uid, seq, myUserId);
        task.setCallback(callback);
        pendingTasks.put(seq, task);
        TaskExecutor.execute(task, null);
    }

    public static void addChatRoomBlacklist(long roomId, List<Long> uids, long seq, BasicCallback callback) {
        long myUserId = BizConfig.getMyUid();
        if (myUserId == 0L) {
            Logger.info(strings[2], strings[29] + myUserId);
            ApiUtils.callbackWithResult(callback, CODE_NOT_LOGGED_IN, strings[1]);
            return;
        }

        // The room blacklist uses its own task, separate from the user blacklist in
        // addToBlacklist.
        AddChatRoomBlacklistTask task = new AddChatRoomBlacklistTask(roomId, uids, myUserId, seq);
        task.setCallback(callback);
        pendingTasks.put(seq, task);
        Context context = ApiState.context;
        TaskExecutor.execute(task, null);
    }

    public static void declineFriendRequest(long uid, long seq, BasicCallback callback) {
        long myUserId = BizConfig.getMyUid();
        if (myUserId == 0L) {
            Logger.info(strings[2], strings[16]);
            ApiUtils.callbackWithResult(callback, CODE_NOT_LOGGED_IN, strings[1]);
            return;
        }
        // Same self check as acceptFriendRequest, with the uid comparison written the other way
        // round.
        if (uid == myUserId) {
            Logger.info(strings[2], strings[17] + myUserId);
            ApiUtils.callbackWithResult(callback, CODE_TARGET_IS_SELF, strings[15]);
            return;
        }

        DeclineFriendRequestTask task = new DeclineFriendRequestTask(uid, seq, myUserId);
        task.setCallback(callback);
        pendingTasks.put(seq, task);
        TaskExecutor.execute(task, null);
    }

    public static void removeChatRoomBlacklist(long roomId, List<Long> uids, long seq, BasicCallback callback) {
        long myUserId = BizConfig.getMyUid();
        if (myUserId == 0L) {
            Logger.info(strings[2], strings[26] + myUserId);
            ApiUtils.callbackWithResult(callback, CODE_NOT_LOGGED_IN, strings[1]);
            return;
        }

        // Mirrors addChatRoomBlacklist, with the removal task.
        RemoveChatRoomBlacklistTask task = new RemoveChatRoomBlacklistTask(roomId, uids, myUserId, seq);
        task.setCallback(callback);
        pendingTasks.put(seq, task);
        Context context = ApiState.context;
        TaskExecutor.execute(task, null);
    }

    public static void leaveChatRoom(long roomId, long seq, BasicCallback callback) {
        long myUserId = BizConfig.getMyUid();
        if (myUserId == 0L) {
            Logger.info(strings[2], strings[51]);
            ApiUtils.callbackWithResult(callback, CODE_NOT_LOGGED_IN, strings[1]);
            return;
        }

        // Takes roomId and no list; the constructor order is roomId, myUserId, seq.
        LeaveChatRoomTask task = new LeaveChatRoomTask(roomId, myUserId, seq);
        task.setCallback(callback);
        pendingTasks.put(seq, task);
        Context context = ApiState.context;
        TaskExecutor.execute(task, null);
    }

    public static void inviteChatRoomMembers(long roomId, List<Long> uids, long seq, BasicCallback callback) {
        long myUserId = BizConfig.getMyUid();
        if (myUserId == 0L) {
            Logger.info(strings[2], strings[59] + myUserId);
            ApiUtils.callbackWithResult(callback, CODE_NOT_LOGGED_IN, strings[1]);
            return;
        }

        // The uids are passed as given. Unlike inviteGroupMembers, no sorting is done.
        InviteChatRoomMembersTask task = new InviteChatRoomMembersTask(roomId, uids, myUserId, seq);
        task.setCallback(callback);
        pendingTasks.put(seq, task);
        Context context = ApiState.context;
        TaskExecutor.execute(task, null);
    }

    public static void kickChatRoomMembers(long roomId, List<Long> uids, long seq, BasicCallback callback) {
        long myUserId = BizConfig.getMyUid();
        if (myUserId == 0L) {
            Logger.info(strings[2], strings[23] + myUserId);
            ApiUtils.callbackWithResult(callback, CODE_NOT_LOGGED_IN, strings[1]);
            return;
        }

        // Mirrors inviteChatRoomMembers, with the kick task.
        KickChatRoomMembersTask task = new KickChatRoomMembersTask(roomId, uids, myUserId, seq);
        task.setCallback(callback);
        pendingTasks.put(seq, task);
        Context context = ApiState.context;
        TaskExecutor.execute(task, null);
    }

    /**
     * Drives the periodic user-event report. Each MSG_REPORT_USER_EVENT sends one report from the
     * Task executor and schedules the next one 5 minutes later, until stopHeartbeat removes the
     * pending message.
     */
    private static final class MainHandler extends Handler {
        /**
         * A separate two-entry table that hides the outer strings. Index 0 is the log tag here.
         */
        private static final String[] strings;

        static {
            String[] decoded = new String[2];
            for (int i = 0; i < decoded.length; i++) {
                decoded[i] = decode("", HANDLER_STRING_KEY);
            }
            strings = decoded;
        }

        /**
         * The only message code this handler acts on. The outer class posts it by this name.
         */
        static final int MSG_REPORT_USER_EVENT = 1;

        MainHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(android.os.Message msg) {
            // Any other message code is ignored apart from the super call.
            switch (msg.what) {
                case MSG_REPORT_USER_EVENT:
                    Logger.info(strings[0], strings[1]);
                    // The report is sent off the main thread because the callable reads
                    // configuration and queues network work.
                    Task.submit(new Callable<Object>() {
                        @Override
                        public final Object call() throws Exception {
                            long myUserId = BizConfig.getMyUid();
                            Context context = ApiState.context;
                            // Sync, event and receipt keys are read for the current uid each time,
                            // so the report always carries the latest stored values. The seq is
                            // taken fresh from ApiUtils.getSyncTime().
                            reportUserEvent(BizConfig.getSyncKey(myUserId), BizConfig.getSyncEventKey(myUserId),
                                    BizConfig.getSyncReceiptKey(myUserId), BizConfig.getSyncType(),
                                    ApiUtils.getSyncTime());
                            // Reposts itself after 300000 ms. Example: startHeartbeat at t=0 gives
                            // reports near t=2 s, t=302 s, t=602 s and so on. Handler posting
                            // works from this worker thread.
                            MainHandler.this.sendEmptyMessageDelayed(MSG_REPORT_USER_EVENT, 5 * 60 * 1000);
                            return null;
                        }
                    });
                    break;
                default:
                    break;
            }
            // The base Handler.handleMessage does nothing, so this call changes no behavior.
            super.handleMessage(msg);
        }
    }

    /**
     * Mutable result of doSendMessage. The setters return this so the code and message can be set
     * in one chained return statement.
     */
    public static final class TaskResult {
        private int code;
        private String message;

        /**
         * Returns the same instance, not a copy, so chained calls all change one object.
         */
        public final TaskResult setCode(int code) {
            this.code = code;
            return this;
        }

        /**
         * Like setCode, this returns the same instance for chaining.
         */
        public final TaskResult setMessage(String message) {
            this.message = message;
            return this;
        }

        public final String getMessage() {
            return message;
        }

        public final int getCode() {
            return code;
        }
    }

}

/*
 * Takes incoming messages from server sync (a batch of proto items, a single packet or a single
 * proto item) and builds ChatMessage objects through MessageSender. Image thumbnails, voice files
 * or compound media may be downloaded first, and each message then reaches dispatchMessage.
 * dispatchMessage parks the message in a shared TaskQueue until drainQueue sets the paused flag,
 * and processes it at once after that; drainQueue also empties the queue on a new thread.
 * processMessage requests missing user or group data, posts an EventBus event and calls
 * showNotification, which builds an Android notification keyed by the hash of target id plus app
 * key. reset cancels the notifications, clears the flag and empties the queue, so messages queue
 * again until the next drainQueue.
 */
package cn.zensaro.biz.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import cn.zensaro.common.task.Task;
import cn.zensaro.common.task.TaskContinuation;
import cn.zensaro.common.event.EventBus;
import cn.zensaro.common.log.Logger;
import cn.zensaro.util.TaskQueue;
import cn.zensaro.biz.ApiState;
import cn.zensaro.biz.BizConfig;
import cn.zensaro.biz.cache.ConversationCache;
import cn.zensaro.biz.cache.GroupInfoCache;
import cn.zensaro.biz.cache.UserInfoManager;
import cn.zensaro.biz.chatroom.CachedUser;
import cn.zensaro.biz.chatroom.ChatMessage;
import cn.zensaro.biz.chatroom.ConversationImpl;
import cn.zensaro.biz.chatroom.GroupInfo2;
import cn.zensaro.biz.download.MediaDownloader;
import cn.zensaro.biz.dispatch.proto.MessageProto.MessageProtoBody;
import cn.zensaro.biz.dispatch.proto.MessageProto.MessageProtoItem;
import cn.zensaro.biz.dispatch.proto.MessageProtoOuter.MessagePacket;
import cn.zensaro.biz.dispatch.proto.SyncProto.ReceiptInfo;
import cn.zensaro.biz.send.ApiUtils;
import cn.zensaro.biz.httptask.task.GetGroupInfoTask;
import cn.zensaro.biz.httptask.task.GetGroupMembersTask;
import cn.zensaro.biz.httptask.task.GetUserInfoTask;
import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.content.CompoundContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.ChatRoomMessageEvent;
import cn.jpush.im.android.api.event.MessageBaseEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.helpers.IMReceiver;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 负责新消息获取后的一系列处理：媒体下载、消息分发与通知栏提醒
 */
public final class MessageNotifier {

    /**
     * String table filled by the static block at the end of the class. Indices 0 to 54 are read as
     * log arguments, intent extra keys, resource names and reflection targets.
     */
    private static final String[] strings;
    /**
     * Created lazily; access goes through the synchronized getInstance.
     */
    private static MessageNotifier instance;

    /**
     * When false (the initial state, and again after reset), dispatchMessage queues messages.
     * drainQueue sets it true, after which dispatchMessage processes each message on the calling
     * thread.
     */
    private AtomicBoolean paused = new AtomicBoolean(false);
    /**
     * Time in ms of the last notification that was allowed to ring, vibrate or flash;
     * showNotification measures its five-second window from this value.
     */
    private long lastNotifyTime = 0;
    /**
     * Holds PendingMessage entries offered by dispatchMessage while the flag is false.
     * drainQueue's thread polls them and reset clears them.
     */
    private TaskQueue queue = new TaskQueue();
    /**
     * Fetched from ApiState.context using the service name in strings[18] when the instance is
     * built, so ApiState.context must be set before the first getInstance call.
     */
    private NotificationManager notificationManager = (NotificationManager) ApiState.context.getSystemService(strings[18]);

    /**
     * On Android O and later, builds a channel object of the class named by strings[21] through
     * reflection, using strings[20] as both id and name with default importance. It then registers
     * the channel through the manager method named strings[19]. Reflection failures are only
     * printed, so construction still completes. showNotification later passes the same strings[20]
     * as the channel id.
     */
    private MessageNotifier() {
        String channelId = strings[20];
        CharSequence channelName = strings[20];
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Class channelClass = null;
            Constructor channelC = null;
            Method method = null;
            try {
                channelClass = Class.forName(strings[21]);
                channelC = channelClass.getConstructor(String.class, CharSequence.class, int.class);
                Object channel = channelC.newInstance(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
                method = notificationManager.getClass().getMethod(strings[19], channelClass);
                method.invoke(notificationManager, channel);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized MessageNotifier getInstance() {
        if (instance == null) {
            instance = new MessageNotifier();
        }
        return instance;
    }

    /**
     * A chat-room message is wrapped in a ChatRoomMessageEvent holding a one-element list. Any
     * other message, including a null one, is wrapped in a MessageEvent. The event is then posted
     * on the default EventBus.
     */
    public static void postMessageEvent(int what, String netId, Message msg) {
        MessageBaseEvent event;
        if (null != msg && ConversationType.chatroom == msg.getTargetType()) {
            event = new ChatRoomMessageEvent(what, netId, Collections.singletonList(msg));
        } else {
            event = new MessageEvent(what, netId, msg);
        }
        EventBus.getDefault().post(event);
    }

    /**
     * 处理从服务器获取的多条消息
     */
    public final Task<Collection<ChatMessage>> loadMessageList(final long sessionId, List<MessageProtoItem> packet, final Map<Long, ReceiptInfo> receiptInfoMap,
                                                               final Collection<Long> newMsgIds, final Collection<Long> conflictMsgIds) {
        // If the login check fails, the task completes with null and MessageSender is never
        // called. Otherwise the result is the list from MessageSender.sendMessages, after each
        // entry has been considered for auto-download and notification.
        Task<Collection<ChatMessage>> task;
        if (!ApiUtils.checkLoggedIn(strings[23])) {
            task = Task.forResult((Collection<ChatMessage>) null);
            Logger.ww(strings[1], strings[22]);
        } else {
            task = MessageSender.sendMessages(sessionId, packet, receiptInfoMap, newMsgIds, conflictMsgIds).continueWith(new TaskContinuation<List<ChatMessage>, Collection<ChatMessage>>() {
                @Override
                public Collection<ChatMessage> then(Task<List<ChatMessage>> task) throws Exception {
                    // Ends up as the last message in the batch whose sending options ask for a
                    // notification. If none do, it stays null, and dispatching null only logs an
                    // error in processMessage.
                    ChatMessage msgToNotify = null;
                    Collection<ChatMessage> messageList = null;
                    List<ChatMessage> result = task.getResult();
                    if (null != result) {
                        Object[] messages = result.toArray();
                        int size = messages.length;
                        // A notification is raised only when the caller reports new message ids,
                        // and at most once per batch, at the last element.
                        boolean hasNotify = !newMsgIds.isEmpty();
                        boolean lastMessage = false;
                        // Only the last 20 messages may auto-download. With 25 messages, size - 20
                        // = 5, so indices 0 to 4 skip downloads and indices 5 to 24 download when
                        // their content asks for it. With 20 or fewer messages, every message may
                        // download. lastMessage becomes true only at index size - 1.
                        for (int i = 0; i < size; ++i) {
                            ChatMessage msg = (ChatMessage) messages[i];
                            if (msg.getMessageSendingOptions().isShowNotification()) {
                                msgToNotify = msg;
                            }
                            // 只自动下载最后 20 条消息的媒体
                            boolean autoDownload = size > 20 && (size - 20) > i
                                    ? false : msg.getContent().needAutoDownloadWhenRecv();
                            lastMessage = ((size - 1) == i);

                            // When the last message downloads, the notify flag travels into its
                            // callback, and that callback dispatches the last message itself
                            // rather than msgToNotify. Other downloaded messages are dispatched
                            // from their callbacks with notify false. This path never requests an
                            // event.
                            if (autoDownload) {
                                tryAutoDownload(msg, hasNotify && lastMessage, false, true);
                            } else if (hasNotify && lastMessage) {
                                dispatchMessage(msgToNotify, true, false);
                            }
                        }
                        // This is the same list as result. It becomes the task's value, or null
                        // when the send step produced no list.
                        messageList = task.getResult();
                    }
                    return messageList;
                }
            });
        }
        return task;
    }

    /**
     * 处理单条消息数据包
     */
    public final ChatMessage loadMessage(MessagePacket packet, boolean notify, boolean postEvent, int syncType) {
        // Stays null, and nothing is built, when the login check fails.
        ChatMessage ret = null;
        if (!ApiUtils.checkLoggedIn(strings[0])) {
            Logger.ww(strings[1], strings[2]);
        } else {
            // The packet content is turned into UTF-8 text only for the debug log.
            String msgIntro = packet.getContent().toStringUtf8();
            Logger.d(strings[1], strings[3] + msgIntro);
            ret = (ChatMessage) MessageSender.buildMessageFromPacket(packet, syncType);
            // Unlike the batch path, needAutoDownloadWhenRecv is not checked here. Image, voice
            // and compound content always start a download and are dispatched later from the
            // callback; any other content is dispatched right away.
            boolean autoDownload = tryAutoDownload(ret, notify, postEvent, false);
            if (!autoDownload) {
                dispatchMessage(ret, notify, postEvent);
            }
        }
        return ret;
    }

    /**
     * Builds a message from one proto item. The postEvent argument is used as the notify flag, and
     * an event is always requested. A null build result is returned without being dispatched.
     */
    private ChatMessage requestMessage(MessageProtoItem msgItem, boolean postEvent, int syncType) {
        ChatMessage message = null;
        if (!ApiUtils.checkLoggedIn(strings[4])) {
            Logger.ww(strings[1], strings[9]);
        } else {
            MessageProtoBody body = msgItem.getBody();
            Logger.d(strings[1], strings[5] + body.getContent().toStringUtf8());
            Logger.d(strings[1], strings[8] + msgItem.getMeta().getMsgId() + strings[7] + msgItem.getMeta().getTargetUid() + strings[6] + msgItem.getMeta().getSyncKey());
            // The meta fields logged above (message id, target uid, sync key) are for debugging
            // only; building relies on MessageSender and the sync type.
            message = (ChatMessage) MessageSender.buildMessageFromProto(msgItem, syncType);
            if (null != message && !tryAutoDownload(message, postEvent, true, false)) {
                dispatchMessage(message, postEvent, true);
            }
        }

        return message;
    }

    /**
     * 判断并尝试下载媒体
     */
    private boolean tryAutoDownload(ChatMessage message, boolean notify, boolean postEvent, boolean byPassCheck) {
        // Returns true only when a download was started; the callback then owns the later
        // dispatch. False tells the caller to dispatch the message itself. A callback object is
        // created even when no download starts.
        boolean ret = false;
        MediaDownloader downloadMrg = new MediaDownloader();
        DownloadCompletionCallback callback = new MediaDownloadCallback(message, notify, postEvent);
        // Images fetch only the thumbnail, sized by the content's width and height. byPassCheck is
        // passed to MediaDownloader unchanged.
        if (message.getContent() instanceof ImageContent) {
            ImageContent imgContent = (ImageContent) message.getContent();
            downloadMrg.downloadThumbnail(message, imgContent.getWidth(), imgContent.getHeight(), imgContent.getMediaID(), callback, byPassCheck);
            ret = true;
        } else if (message.getContent() instanceof VoiceContent) {
            VoiceContent voiceContent = (VoiceContent) message.getContent();
            downloadMrg.downloadMedia(message, voiceContent.getMediaID(), callback, byPassCheck);
            ret = true;
        } else if (message.getContent() instanceof CompoundContent) {
            CompoundContent compoundContent = (CompoundContent) message.getContent();
            compoundContent.autoDownloadWhenMsgReceived(message, callback);
            ret = true;
        }
        return ret;
    }

    /**
     * 消息分发逻辑
     *
     * 两支行为：
     *  1/ 标记未置位 ---> 加入分发队列，待 drainQueue 时处理
     *  2/ 标记已置位 ---> 直接处理
     */
    private void dispatchMessage(ChatMessage message, boolean notify, boolean postEvent) {
        // Every sync path and every download callback ends here. Before drainQueue, messages wait
        // in the queue with their flags stored. Afterwards, processMessage runs synchronously on
        // the caller's thread, which may be a download callback's thread.
        if (!paused.get()) {
            Logger.d(strings[1], strings[16] + queue.size);
            // The postEvent value is stored in the refreshUser field and comes back as postEvent
            // when the queue is drained.
            PendingMessage pm = new PendingMessage(message, notify, postEvent);
            queue.offer(pm);
        } else {
            Logger.d(strings[1], strings[17]);
            processMessage(message, notify, postEvent);
        }
    }

    /**
     * 媒体下载回调
     */
    private final class MediaDownloadCallback extends DownloadCompletionCallback {

        /**
         * A separate two-entry table, read only by the Logger.w call in onComplete.
         */
        private static final String[] strings;

        static {
            String[] cryptogram = new String[2];
            for (int index = 0; index < cryptogram.length; index++) {
                char[] datum = "".toCharArray();
                int i = 0;
                // 逐字符与五字节循环密钥异或解码
                do {
                    datum[i] = (char) (datum[i] ^ ((char) (i % 5 == 0 ? 27 : i % 5 == 1 ? 94 : i % 5 == 2 ? 17 : i % 5 == 3 ? 122 : 53)));
                    i++;
                } while (i < datum.length);
                cryptogram[index] = new String(datum).intern();
            }
            strings = cryptogram;
        }

        /**
         * This field and the two flags below are set from the constructor and handed back to
         * dispatchMessage after the download; their true initial values are always overwritten.
         */
        private ChatMessage message;
        private boolean notifyOnDone = true;
        private boolean refreshOnDone = true;

        MediaDownloadCallback(ChatMessage message, boolean notify, boolean postEvent) {
            super(false);
            this.message = message;
            this.notifyOnDone = notify;
            this.refreshOnDone = postEvent;
        }

        @Override
        public void onComplete(int status, String desc, File file) {
            // If the message's conversation is not cached, the result is only logged and the
            // message is never dispatched, so no event or notification follows.
            String targetId = message.getTargetID();
            ConversationType targetType = message.getTargetType();
            ConversationImpl conv = ConversationCache.getInstance().getConversation(targetType, targetId, message.getTargetAppKey());
            if (null == conv) {
                Logger.w(strings[0], strings[1]);
            } else {
                // Compound content skips straight to the dispatch below.
                if (!(message.getContent() instanceof CompoundContent)) {
                    MessageStatus sendStatus = MessageStatus.receive_success;
                    // Status 0 counts as success. The downloaded file path is stored as the image
                    // thumbnail path or the voice local path, and the content is saved through the
                    // conversation. Video and other types save their content unchanged. Any other
                    // status marks the message receive_fail.
                    if (0 == status) {
                        switch (message.getContentType()) {
                            case image: {
                                ImageContent content = (ImageContent) message.getContent();
                                content.setLocalThumbnailPath(file.getAbsolutePath());
                            } break;

                            case voice: {
                                VoiceContent content = (VoiceContent) message.getContent();
                                content.setLocalPath(file.getAbsolutePath());
                            } break;

                            case video:
                            default:
                                break;
                        }
                        conv.updateMessageContent(message, message.getContent());
                    } else {
                        sendStatus = MessageStatus.receive_fail;
                    }
                    // The status is rewritten only for incoming messages; outgoing ones keep their
                    // existing status.
                    if (MessageDirect.receive == message.getDirect()) {
                        conv.updateMessageStatus(message, sendStatus);
                    }
                }

                // Dispatch happens whether the download succeeded or failed, so a failed media
                // download still leads to the event and notification.
                dispatchMessage(message, notifyOnDone, refreshOnDone);
            }
        }
    }

    /**
     * 待分发的消息
     */
    private final class PendingMessage {
        /**
         * Plain holder for the arguments of one deferred processMessage call; refreshUser carries
         * the postEvent flag.
         */
        public ChatMessage message;
        boolean notify;
        boolean refreshUser;

        public PendingMessage(ChatMessage message, boolean notify, boolean refreshUser) {
            this.message = message;
            this.notify = notify;
            this.refreshUser = refreshUser;
        }
    }

    /**
     * 异步请求消息数据
     */
    public final void fetchMessageAsync(final MessageProtoItem msgItem, final int syncType) {
        // Runs requestMessage on a background task with notify and event both enabled. The
        // returned message is discarded.
        Task.callInBackground(new Callable<Object>() {

            @Override
            public Object call() throws Exception {
                requestMessage(msgItem, true, syncType);
                return null;
            }
        });
    }

    /**
     * 后台处理消息数据包
     */
    public final void loadMessageInBackground(final MessagePacket packet) {
        // Runs loadMessage in the background with notify and event enabled and sync type 0.
        Task.callInBackground(new Callable<Object>() {

            @Override
            public Object call() {
               return loadMessage(packet, true, true, 0);
            }
        });
    }

    /**
     * Shows a notification directly, bypassing the queue and the follow-up work in processMessage.
     * A null message is ignored.
     */
    public final void notifyMessage(ChatMessage msg) {
        if (null != msg) {
            showNotification(msg);
        }
    }

    public final void cancelNotification(String targetId, String appKey) {
        if (null != targetId && null != appKey) {
            // This id equals the key showNotification uses for both single and group
            // conversations, so it removes that conversation's notification. A null id or app key
            // does nothing.
            notificationManager.cancel((targetId + appKey).hashCode());
        }
    }

    /**
     * Follow-up work for one delivered message, in this order: request missing sender or group
     * data, post an event if postEvent, then notify if notify is set and the message is incoming.
     * A null message or an uncached conversation only logs.
     */
    private void processMessage(ChatMessage message, boolean notify, boolean postEvent) {
        if (null == message) {
            Logger.e(strings[1], strings[11]);
        } else {
            ConversationImpl conv = ConversationCache.getInstance().getConversation(message.getTargetType()
                    , message.getTargetID(), message.getTargetAppKey());
            if (null != conv) {
                switch (conv.getType()) {
                    case single: {
                        // In single chats, user info is requested only when the user is not cached
                        // under that app key.
                        if (null == UserInfoManager.getInstance().getUserByAppKey(conv.getTargetAppKey(), conv.getTargetId())) {
                            new GetUserInfoTask(conv.getTargetId(), conv.getTargetAppKey(), null, false, false, true).execute();
                        }
                        break;
                    }

                    case group: {
                        long gid = 0;
                        // Group target ids must parse as a long. A non-numeric id logs and returns
                        // early, skipping both the event and the notification.
                        try {
                            gid = Long.parseLong(conv.getTargetId());
                        } catch (NumberFormatException e) {
                            Logger.ee(strings[1], strings[15]);
                            return;
                        }
                        GroupInfo2 groupInfo = GroupInfoCache.getInstance().getGroup(gid);
                        // An unknown group triggers a group info fetch. A known group with an
                        // empty member list triggers a member fetch instead.
                        if (null == groupInfo) {
                            new GetGroupInfoTask(gid, null, false, false).execute();
                        } else {
                            if (groupInfo.getGroupMembers().isEmpty()) {
                                new GetGroupMembersTask(gid, false, true).execute();
                            }
                        }
                        break;
                    }

                    default:
                        break;
                }

                if (postEvent) {
                    UserInfo cachedUser = message.getFromUser();
                    if (null != cachedUser) {
                        // The sender is refetched only when the message carries a newer
                        // modification time: for example, message mtime 200 against cached 150
                        // fetches, while equal values do not.
                        long messageMTime = message.getSenderUserInfoMTime();
                        if (messageMTime > cachedUser.getmTime()) {
                            Logger.d(strings[1], strings[14]);
                            new GetUserInfoTask(cachedUser.getUserID(), null, true, false, false).execute();
                        }
                    }

                    // The conversation's latest message id and time are updated before the event
                    // with code 0 is posted.
                    conv.updateLatestMessage(message.getServerMessageId(), message.getCreateTime());
                    postMessageEvent(0, strings[13], message);
                }

                if (notify) {
                    // Outgoing messages never raise a notification through this path.
                    if (MessageDirect.receive == message.getDirect()) {
                        showNotification(message);
                    }
                }
            } else {
                Logger.d(strings[1], strings[12]);
            }
        }
    }

    private void showNotification(ChatMessage msg) {
        // The global switch in ApiState stops every notification before any per-message check
        // runs.
        if (ApiState.notificationDisabled) {
            Logger.d(strings[1], strings[29]);
        } else {
            // A silence mode of exactly 1 means silent; any other value allows notifications.
            boolean isSilence = (1 == BizConfig.getSilenceMode());
            boolean isNoDisturb = false;
            boolean showNotification = true;
            ConversationType targetType = msg.getTargetType();
            String targetKey = null;
            // Single chats use target id plus app key as the key, while other types use the target
            // id alone. The key is compared with ApiState.chattingTargetKey to suppress
            // notifications for the conversation currently open. A no-disturb value of 1 on the
            // target info blocks the notification.
            if (ConversationType.single == targetType) {
                targetKey = msg.getTargetID() + msg.getTargetAppKey();
                UserInfo info = (UserInfo) msg.getTargetInfo();
                isNoDisturb = (1 == info.getNoDisturb());

            } else {
                targetKey = msg.getTargetID();
                GroupInfo info = (GroupInfo) msg.getTargetInfo();
                isNoDisturb = (1 == info.getNoDisturb());
            }

            // Without sending options, showNotification stays true and custom notification stays
            // off.
            if (msg.getMessageSendingOptions() != null) {
                showNotification = msg.getMessageSendingOptions().isShowNotification();
            }

            boolean isDisplayInConversation = targetKey.equals(ApiState.chattingTargetKey);
            int notifyFlags = BizConfig.getNotificationFlags();
            // The top bit (Integer.MIN_VALUE) of the flags acts as a global no-disturb switch. The
            // sound, vibrate and lights bits are tested further down.
            boolean isGlobalNoDisturb = ((Integer.MIN_VALUE & notifyFlags) != 0);
            boolean needAtNotify = true;
            if (isGlobalNoDisturb) {
                needAtNotify = false;
            }
            boolean isCustomMessage = msg.getContentType() == ContentType.custom;
            boolean needCustomNotify = false;
            if (msg.getMessageSendingOptions() != null) {
                needCustomNotify = msg.getMessageSendingOptions().isCustomNotficationEnabled();
            }
            // Every condition must hold. For example, a text message with silence mode 0,
            // no-disturb 0, conversation not open, options allowing notification and the top bit
            // clear will notify. Custom-type content notifies only when its options enable custom
            // notification.
            boolean notifyEnable = !isSilence && !isNoDisturb && showNotification && !isDisplayInConversation && needAtNotify && (!isCustomMessage || needCustomNotify);

            if (notifyEnable) {
                Notification notification;
                // With alerts at 0 s and 3 s, the second falls inside the window, gets zero flags
                // and leaves lastNotifyTime at 0. One at 6 s is 6000 ms past it and alerts again.
                // Math.abs also treats a clock moved back by less than 5 s as inside the window.
                long rawNow = System.currentTimeMillis();
                // 5 秒内的连续提醒不再响铃、振动、闪灯
                if (Math.abs(rawNow - lastNotifyTime) < 5000) {
                    notifyFlags = 0;
                } else {
                    lastNotifyTime = rawNow;
                }

                ConversationImpl conv = ConversationCache.getInstance().getConversation(msg.getTargetType(), msg.getTargetID(), msg.getTargetAppKey());
                // Without a cached conversation, the notification stays null and nothing is posted
                // below.
                if (null == conv) {
                    notification = null;
                    Logger.w(strings[1], strings[37]);
                } else {
                    int unreadCount = conv.getUnReadMsgCnt();
                    CachedUser cachedUser = (CachedUser) msg.getFromUser();
                    String senderName = msg.getFromName();
                    // A non-empty name with name type 1 is kept as is. Otherwise, a cached note
                    // name wins. Failing that, an empty name falls back to the cached display
                    // name, or to the sender id when no user is cached.
                    if (TextUtils.isEmpty(senderName) || msg.getFromNameType().intValue() != 1) {
                        if (null != cachedUser && !TextUtils.isEmpty(cachedUser.getNotename())) {
                            senderName = cachedUser.getNotename();
                        } else if (TextUtils.isEmpty(senderName)) {
                            if (null != cachedUser) {
                                senderName = cachedUser.getDisplayName(false);
                            } else {
                                senderName = msg.getFromID();
                            }
                        }
                    }

                    String notificationSuffix = "";
                    // The count suffix appears only with more than one unread message; it is
                    // formatted from strings[49] under Locale.CHINA.
                    if (unreadCount > 1) {
                        notificationSuffix = String.format(Locale.CHINA, strings[49], unreadCount);
                    }

                    String rawNoteName;
                    // Group titles prefer the group name, then the conversation title, then the
                    // fixed strings[33]. Other conversations use the sender name.
                    if (conv.getType() == ConversationType.group) {
                        GroupInfo2 groupInfo = (GroupInfo2) conv.getTargetInfo();
                        if (null != groupInfo && !TextUtils.isEmpty(groupInfo.getGroupName())) {
                            rawNoteName = groupInfo.getGroupName();
                        } else if (!TextUtils.isEmpty(conv.getTitle())) {
                            rawNoteName = conv.getTitle();
                        } else {
                            rawNoteName = strings[33];
                        }
                    } else {
                        rawNoteName = senderName;
                    }

                    String notifyTitle = rawNoteName + notificationSuffix;
                    String notifyContent = "";
                    String notifyTicker;

                    // Prompt content uses its prompt text for both body and ticker. Custom
                    // notification options replace the title and build the body from an optional
                    // at-prefix plus the configured text. Everything else gets an at-prefix, the
                    // sender name and a per-type body.
                    if (ContentType.prompt == msg.getContentType()) {
                        PromptContent promptContent = (PromptContent) msg.getContent();
                        notifyTicker = notifyContent = promptContent.getPromptText();
                    } else if (msg.getMessageSendingOptions() != null && msg.getMessageSendingOptions().isCustomNotficationEnabled()) {
                        notifyTitle = msg.getMessageSendingOptions().getNotificationTitle();
                        if (msg.isAtMe() || msg.isAtAll()) {
                            notifyContent += msg.getMessageSendingOptions().getNotificationAtPrefix();
                        }
                        Logger.d(strings[1], strings[31] + msg.isAtMe() + strings[40] + msg.isAtAll() + strings[34] + msg.getMessageSendingOptions().getNotificationAtPrefix());
                        notifyContent += msg.getMessageSendingOptions().getNotificationText();
                        Logger.d(strings[1], strings[39] + notifyContent);
                        notifyTicker = notifyContent;
                    } else {
                        String atPrefix = "";
                        if (msg.isAtMe()) {
                            atPrefix = strings[35];
                        }
                        // At-all is checked after at-me, so a message that is both gets the
                        // strings[54] prefix.
                        if (msg.isAtAll()) {
                            atPrefix = strings[54];
                        }
                        String senderPrefix = atPrefix + senderName + "";
                        switch (msg.getContentType()) {
                            case text: {
                                TextContent textContent = (TextContent) msg.getContent();
                                notifyContent = notifyTicker = senderPrefix + textContent.getText();
                            } break;

                            case image: {
                                notifyContent = senderPrefix + strings[24];
                                notifyTicker = senderPrefix + strings[41];
                            } break;

                            case location: {
                                notifyContent = senderPrefix + strings[46];
                                notifyTicker = senderPrefix + strings[44];
                            } break;

                            case video: {
                                notifyContent = senderPrefix + strings[25];
                                notifyTicker = senderPrefix + strings[42];
                            } break;

                            case file: {
                                notifyContent = senderPrefix + strings[26];
                                notifyTicker = senderPrefix + strings[51];
                            } break;

                            case voice: {
                                notifyContent = senderPrefix + strings[32];
                                notifyTicker = senderPrefix + strings[38];
                            } break;

                            default: {
                                notifyContent = senderPrefix + strings[45];
                                notifyTicker = senderPrefix + strings[36];
                            } break;
                        }
                    }

                    final ApplicationInfo appInfo = ApiState.context.getApplicationInfo();

                    // The tap intent goes to IMReceiver with the app package as its category. It
                    // carries the target id, app key, conversation type name and server message
                    // id, plus one fixed extra pair.
                    Intent intent = new Intent(ApiState.context, IMReceiver.class);
                    intent.addCategory(ApiState.context.getPackageName());
                    intent.putExtra(strings[47], strings[50]);
                    intent.putExtra(strings[43], msg.getTargetID());
                    intent.putExtra(strings[52], msg.getTargetAppKey());
                    intent.putExtra(strings[53], conv.getType().toString());
                    intent.putExtra(strings[27], msg.getServerMessageId());

                    // The request code is the same hash as the notification id. With
                    // FLAG_UPDATE_CURRENT, a newer notification for the same conversation replaces
                    // the extras, such as the message id, of the existing PendingIntent.
                    PendingIntent pi = PendingIntent.getBroadcast(ApiState.context,
                            (msg.getTargetID() + msg.getTargetAppKey()).hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    // Below API 11 the legacy Notification fields are filled directly, and
                    // auto-cancel is set through flags.
                    if (Build.VERSION.SDK_INT < 11) {
                        Notification tmpNotif = new Notification();
                        tmpNotif.setLatestEventInfo(ApiState.context, notifyTitle, notifyContent, pi);
                        tmpNotif.icon = appInfo.icon;
                        tmpNotif.when = System.currentTimeMillis();
                        tmpNotif.tickerText = notifyTicker;
                        notification = tmpNotif;
                        notification.flags = Notification.FLAG_AUTO_CANCEL;
                    } else {
                        Notification.Builder builder = null;
                        // The small icon is looked up by the name in strings[48] and the type in
                        // strings[30] within the app package. A result of 0 means not found, so
                        // the app icon is used. The large icon is always decoded from the app
                        // icon.
                        int iconResId = ApiState.context.getResources()
                                .getIdentifier(strings[48], strings[30], ApiState.context.getPackageName());
                        int icon = 0;
                        if (0 == iconResId) {
                            icon = appInfo.icon;
                        } else {
                            icon = iconResId;
                        }
                        builder = new Notification.Builder(ApiState.context).setContentTitle(notifyTitle).setContentText(notifyContent)
                                .setTicker(notifyTicker).setSmallIcon(icon).setLargeIcon(BitmapFactory.decodeResource(ApiState.context.getResources(), appInfo.icon))
                                .setAutoCancel(true).setContentIntent(pi);

                        // On O and later, the builder method named strings[28] is called through
                        // reflection with the channel id the constructor registered. Failures are
                        // printed and building continues without it.
                        String channelId = strings[20];
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            Method method;
                            try {
                                method = builder.getClass().getMethod(strings[28], String.class);
                                method.invoke(builder, channelId);
                            } catch (NoSuchMethodException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            } catch (InvocationTargetException e) {
                                e.printStackTrace();
                            }
                        }

                        // build() exists from Jelly Bean on; older levels use getNotification.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            notification = builder.build();
                        } else {
                            notification = builder.getNotification();
                        }
                    }

                    // Only bits set in notifyFlags are added to the defaults. Inside the
                    // five-second window notifyFlags is 0, so none are added. The lights bit also
                    // sets FLAG_SHOW_LIGHTS.
                    if ((notifyFlags & Notification.DEFAULT_SOUND) != 0) {
                        notification.defaults |= Notification.DEFAULT_SOUND;
                    }
                    if ((notifyFlags & Notification.DEFAULT_VIBRATE) != 0) {
                        notification.defaults |= Notification.DEFAULT_VIBRATE;
                    }
                    if ((notifyFlags & Notification.DEFAULT_LIGHTS) != 0) {
                        notification.defaults |= Notification.DEFAULT_LIGHTS;
                        notification.flags |= Notification.FLAG_SHOW_LIGHTS;
                    }
                }

                // Posted only when a user id is set (non-zero). The key matches
                // cancelNotification, so a newer message replaces the conversation's earlier
                // notification.
                if (null != notification && BizConfig.getUserId() != 0) {
                    int notificationKey = (msg.getTargetID() + msg.getTargetAppKey()).hashCode();
                    notificationManager.notify(notificationKey, notification);
                }
            }
        }
    }

    /**
     * Returns to the initial state: every notification of the app is cancelled, the flag is
     * cleared so dispatchMessage queues again, and pending messages are dropped without
     * processing.
     */
    public final void reset() {
        notificationManager.cancelAll();
        paused.set(false);
        queue.clear();
    }

    /**
     * Sets the flag first, so messages dispatched from this point are processed at once instead of
     * queued. It then starts a new thread that polls until the queue reports empty, processing
     * entries in queue order. Each call starts its own thread.
     */
    public final void drainQueue() {
        paused.set(true);
        if (paused.get()) {
            Logger.d(strings[1], strings[10] + queue.size);
            new Thread(new Runnable() {
                // A two-entry table read only by the debug log inside run.
                private static final String[] strings;

                static {
                    String[] cryptogram = new String[2];
                    for (int index = 0; index < cryptogram.length; index++) {
                        char[] datum = "".toCharArray();
                        int i = 0;
                        // 逐字符与五字节循环密钥异或解码
                        do {
                            datum[i] = (char) (datum[i] ^ ((char) (i % 5 == 0 ? 55 : i % 5 == 1 ? 80 : i % 5 == 2 ? 40 : i % 5 == 3 ? 105 : 5)));
                            i++;
                        } while (i < datum.length);
                        cryptogram[index] = new String(datum).intern();
                    }
                    strings = cryptogram;
                }

                @Override
                public void run() {
                    // Each polled entry goes to processMessage with the notify and event flags it
                    // was queued with.
                    while (queue.isNotEmpty()) {
                        Logger.d(strings[1], strings[0] + queue.size);
                        PendingMessage pm = (PendingMessage) queue.poll();
                        processMessage(pm.message, pm.notify, pm.refreshUser);
                    }
                }
            }).start();
        }
    }

    static {
        // Fills the table that every strings[n] lookup in the outer class reads. The highest index
        // used elsewhere is 54, so the size of 55 must not shrink.
        String[] cryptogram = new String[55];
        for (int index = 0; index < cryptogram.length; index++) {
            char[] datum = "".toCharArray();
            int i = 0;
            // 逐字符与五字节循环密钥异或解码
            do {
                datum[i] = (char) (datum[i] ^ ((char) (i % 5 == 0 ? 84 : i % 5 == 1 ? 81 : i % 5 == 2 ? 13 : i % 5 == 3 ? 77 : 99)));
                i++;
            } while (i < datum.length);
            cryptogram[index] = new String(datum).intern();
        }
        strings = cryptogram;
    }
}

/*
 * Models a chat room conversation whose message updates change the in-memory ChatMessage objects
 * passed in, after each passes ApiUtils.checkInitAndLogin. Unread counts, sync key, roamed IDs,
 * owner name and retraction are not kept for chat rooms: those overrides log a line and return a
 * fixed value. Receipts and read marks only touch the latest message, and only when its server ID
 * matches. getTargetInfo returns a ChatRoomDetail placeholder at once, then fetches the room
 * details in the background. On success it updates the title and posts a ConversationRefreshEvent;
 * on failure it clears the placeholder so a later call tries again.
 */
package cn.zensaro.biz.chatroom;

import cn.zensaro.common.event.EventBus;
import cn.zensaro.common.log.Logger;
import cn.zensaro.common.task.Task;
import cn.zensaro.biz.cache.ConversationCache;
import cn.zensaro.biz.dispatch.proto.SyncProto.ReceiptInfo;
import cn.zensaro.biz.httptask.task.GetChatRoomInfoTask;
import cn.zensaro.biz.send.ApiUtils;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.event.ConversationRefreshEvent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.ChatRoomInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ChatRoomConversation extends ConversationImpl {
    /**
     * Log and check-tag strings, looked up by index throughout the class; all entries are unmasked
     * once in the static block below before any method can read them.
     */
    private static final String[] STRINGS;
    /**
     * Log tag passed to every Logger call in this class.
     */
    static final String simpleName;
    /**
     * Warning logged by getTargetInfo when the room lookup fails or returns no rooms.
     */
    private static final String TARGET_INFO_LOG = decode("", 104, 55, 89, 85, 7);

    static {
        String[] strings = {
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", ""
        };
        // Each entry is unmasked in place with the same five-value key, so STRINGS holds only
        // decoded text by the time it is published.
        for (int i = 0; i < strings.length; i++) {
            strings[i] = decode(strings[i], 82, 89, 9, 126, 10);
        }
        STRINGS = strings;
        simpleName = ChatRoomConversation.class
                .getSimpleName();
    }

    // Strings are stored XOR-masked with a repeating five-value key.
    private static String decode(String encoded, int mask0, int mask1,
            int mask2, int mask3, int mask4) {
        // Character i uses the key value at position i mod 5, so index 7 takes mask2 and index 10
        // wraps back to mask0.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = mask0;
                    break;
                case 1:
                    mask = mask1;
                    break;
                case 2:
                    mask = mask2;
                    break;
                case 3:
                    mask = mask3;
                    break;
                default:
                    mask = mask4;
                    break;
            }
            chars[i] = (char) (mask ^ chars[i]);
        }
        // Interning lets equal decoded strings share a single instance.
        return new String(chars).intern();
    }

    @Override
    public final void setOwnerName(String owner) {
        // The owner name is dropped; only a log line records the call.
        Logger.info(simpleName, STRINGS[0]);
    }

    @Override
    protected final String resolveDefaultTitle() {
        // Returns the current title field, which getTargetInfo replaces with the room name once
        // the lookup succeeds.
        return title;
    }

    @Override
    protected final boolean addUnreadCount(int unread) {
        // Chat rooms keep no unread count, so this always reports that nothing changed.
        Logger.info(simpleName, STRINGS[18]);
        return false;
    }

    @Override
    protected final cn.jpush.im.android.api.model.Message saveMessage(
            ChatMessage message) {
        // The message becomes the cached last message only if it is not older than the current
        // one; an equal timestamp still replaces it. The same message is returned in both cases.
        if (message.getCreateTime() >= getLastMsgDate()) {
            ConversationCache.getInstance().setLastMessage(type, targetId,
                    appKey, message);
        }
        return message;
    }

    @Override
    public final Task<Void> updateReceipts(
            Collection<ReceiptInfo> statusReports) {
        // Returns null rather than a task when the check fails, so callers must allow for a null
        // Task.
        if (!ApiUtils.checkInitAndLogin(STRINGS[29], null)) {
            return null;
        }

        // Every receipt is compared only against the latest message, which is fetched again on
        // each pass; receipts for older messages have no effect.
        for (ReceiptInfo receipt : statusReports) {
            ChatMessage latestMessage = (ChatMessage) getLatestMessage();
            if (latestMessage != null) {
                if (receipt.getServerMsgId() == latestMessage.getServerMessageId()) {
                    latestMessage.setUnreceiptCnt(receipt.getUnreceiptCount());
                    latestMessage.setUnreceiptMtime(receipt.getUnreceiptMtime());
                }
            }
        }
        // Returns an already finished task, since the updates above run synchronously.
        return Task.forResult((Void) null);
    }

    @Override
    public final Task<Long> addRoamedMessageId(long serverMsgId,
            long roamedMessageId) {
        Logger.info(simpleName, STRINGS[28]);
        // Nothing is recorded; the result is a finished task holding 0.
        return Task.forResult(0l);
    }

    @Override
    public int getUnReadMsgCnt() {
        Logger.info(simpleName, STRINGS[19]);
        // Always 0 for chat rooms; the three unread overrides below likewise only log.
        return 0;
    }

    @Override
    public synchronized int refreshUnreadCount() {
        Logger.info(simpleName, STRINGS[25]);
        return 0;
    }

    @Override
    public synchronized boolean resetUnreadCount() {
        Logger.info(simpleName, STRINGS[5]);
        return false;
    }

    @Override
    public synchronized boolean setUnReadMessageCnt(int count) {
        Logger.info(simpleName, STRINGS[24]);
        return false;
    }

    @Override
    public boolean updateMessageExtras(final Message msg,
            final Map<String, String> extras) {
        if (!ApiUtils.checkInitAndLogin(STRINGS[23], null)) {
            return false;
        }

        // msg must be a ChatMessage for the cast, and the whole extras map is handed to setExtras
        // in a single call.
        if (msg != null && msg.getContent() != null && extras != null) {
            ((ChatMessage) msg).getContent().setExtras(extras);
            return true;
        }

        // Logs the rejected inputs so a null msg, content or extras map can be seen in the log.
        Logger.error(simpleName,
                STRINGS[22] + msg + STRINGS[21] + extras);
        return false;
    }

    @Override
    public boolean updateMessageExtra(Message msg, String key, Number value) {
        // The three updateMessageExtra overloads share the same check tag and log strings and
        // differ only in which typed setter they call.
        if (!ApiUtils.checkInitAndLogin(STRINGS[2], null)) {
            return false;
        }

        if (msg != null && msg.getContent() != null && key != null
                && value != null) {
            ((ChatMessage) msg).getContent().setNumberExtra(key, value);
            return true;
        }

        Logger.error(simpleName, STRINGS[4] + msg + STRINGS[3] + key
                + STRINGS[1] + value);

        return false;
    }

    @Override
    public boolean updateMessageExtra(Message msg, String key, String value) {
        if (!ApiUtils.checkInitAndLogin(STRINGS[2], null)) {
            return false;
        }

        if (msg != null && msg.getContent() != null && key != null
                && value != null) {
            ((ChatMessage) msg).getContent().setStringExtra(key, value);
            return true;
        }

        Logger.error(simpleName, STRINGS[4] + msg + STRINGS[3] + key
                + STRINGS[1] + value);

        return false;
    }

    @Override
    public boolean updateMessageExtra(Message msg, String key, Boolean value) {
        if (!ApiUtils.checkInitAndLogin(STRINGS[2], null)) {
            return false;
        }

        if (msg != null && msg.getContent() != null && key != null
                && value != null) {
            ((ChatMessage) msg).getContent().setBooleanExtra(key, value);
            return true;
        }

        Logger.error(simpleName, STRINGS[4] + msg + STRINGS[3] + key
                + STRINGS[1] + value);

        return false;
    }

    @Override
    public final boolean updateMessageStatus(Message msg,
            MessageStatus messageStatus) {
        if (!ApiUtils.checkInitAndLogin(STRINGS[16], null)) {
            return false;
        }

        // Only the in-memory status changes here.
        if (msg != null && messageStatus != null) {
            ((ChatMessage) msg).setStatus(messageStatus);
            return true;
        }

        Logger.error(simpleName, STRINGS[15] + msg
                + STRINGS[14] + messageStatus);
        return false;
    }

    @Override
    public final boolean updateMessageServerId(Message msg, Long serverId) {
        if (!ApiUtils.checkInitAndLogin(STRINGS[27], null)) {
            return false;
        }

        // Zero or negative server IDs are rejected and logged instead of applied.
        if (msg != null && 0 < serverId) {
            ((ChatMessage) msg).setServerMessageId(serverId);
            return true;
        }

        Logger.error(simpleName, STRINGS[15] + msg + STRINGS[26]
                + serverId);
        return false;
    }

    @Override
    public final boolean updateMessageContent(Message msg,
            MessageContent content) {
        if (!ApiUtils.checkInitAndLogin(STRINGS[11], null)) {
            return false;
        }

        // The content type and its string name are set together with the content so that all three
        // agree.
        if (msg != null && content != null) {
            ((ChatMessage) msg).setContentType(content.getContentType());
            ((ChatMessage) msg).setContentTypeName(content.getContentType().toString());
            ((ChatMessage) msg).setContent(content);
            return true;
        }

        Logger.error(simpleName, STRINGS[10] + msg + STRINGS[12]
                + content);
        return false;
    }

    @Override
    public final boolean updateUnreceiptStatus(Message msg, int count,
            long timestamp) {
        if (!ApiUtils.checkInitAndLogin(STRINGS[6], null)) {
            return false;
        }

        // Only strictly newer updates apply: with a stored mtime of 100, a timestamp of 100 is
        // ignored and 101 replaces the count.
        if (timestamp > ((ChatMessage) msg).getUnreceiptMtime()) {
            ((ChatMessage) msg).setUnreceiptCnt(count);
            ((ChatMessage) msg).setUnreceiptMtime(timestamp);
            return true;
        }

        return false;
    }

    @Override
    public final boolean updateMessageTime(Message msg, long createTime) {
        if (!ApiUtils.checkInitAndLogin(STRINGS[17], null)) {
            return false;
        }

        ((ChatMessage) msg).setCreateTime(createTime);
        // Any createTime is accepted without checks.
        return true;
    }

    @Override
    public final void setSyncKey(String syncKey) {
        // The sync key is ignored for chat rooms.
        Logger.info(simpleName, STRINGS[13]);
    }

    @Override
    public final boolean markMessagesRead(Collection<Long> messageIds) {
        if (!ApiUtils.checkInitAndLogin(STRINGS[20], null)) {
            return false;
        }
        // Only the latest message can be marked read, and true is returned whether or not any ID
        // matched.
        for (Long messageId : messageIds) {
            ChatMessage latestMessage = (ChatMessage) getLatestMessage();
            if (latestMessage != null) {
                if (messageId.equals(latestMessage.getServerMessageId())) {
                    latestMessage.setHaveRead(1);
                }
            }
        }
        return true;
    }

    @Override
    public void retractMessage(Message msg, BasicCallback callbackListener) {
        Logger.info(simpleName, STRINGS[8]);
        // No request is sent: the callback immediately gets a fixed code and message.
        ApiUtils.callbackWithResult(callbackListener, 871326,
                STRINGS[9]);
    }

    @Override
    public Object getTargetInfo() {
        if (!ApiUtils.checkInitAndLogin(STRINGS[7], null)) {
            return null;
        }

        // On the first call the result is a placeholder holding only the room ID and perhaps the
        // title; the details arrive later by event.
        if (targetInfo == null) {
            final ChatRoomDetail room = new ChatRoomDetail(Long.parseLong(
                    targetId));
            // The title is copied only when it differs from the raw room ID, so an ID-only title
            // never becomes the room name.
            if (!targetId.equals(title)) {
                room.setName(title);
            }
            // Assigned before the request starts, so calls made while it is pending return the
            // same placeholder and start no second request.
            targetInfo = room;
            new GetChatRoomInfoTask(Collections.singleton(Long
                    .parseLong(targetId)), new RequestCallback() {
                @Override
                public final void gotResult(int responseCode, String status,
                        Object data) {
                    // The list is only used after a zero response code and a non-empty size check.
                    List<ChatRoomInfo> rooms = (List<ChatRoomInfo>) data;
                    if (responseCode == 0 && rooms.size() > 0) {
                        ChatRoomDetail roomDetail = (ChatRoomDetail) targetInfo;
                        // Copying into the existing object keeps earlier references to the
                        // placeholder valid and now filled in.
                        roomDetail.copyFrom((ChatRoomDetail) rooms.get(0));
                        // Falls back to the room ID as the title when the server gives no name.
                        title = roomDetail.getName() == null ? targetId
                                : roomDetail.getName();
                        ConversationRefreshEvent event = new ConversationRefreshEvent(
                                ChatRoomConversation.this,
                                ConversationRefreshEvent.Reason.CONVERSATION_INFO_UPDATED);
                        // Tells listeners that the conversation info changed so they can redraw
                        // the title.
                        EventBus.getInstance().post(event);
                    } else {
                        // Clearing the placeholder makes the next getTargetInfo call start a fresh
                        // lookup.
                        targetInfo = null;
                        Logger.warn(simpleName, TARGET_INFO_LOG);
                    }
                }
            }, false).execute();
        }

        return targetInfo;
    }
}

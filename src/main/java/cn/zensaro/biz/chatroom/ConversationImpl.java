package cn.zensaro.biz.chatroom;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;
import cn.zensaro.biz.cache.GroupInfoCache;
import cn.zensaro.biz.cache.UserInfoManager;
import cn.zensaro.biz.conversation.DbHelper;
import cn.zensaro.biz.dispatch.TaskDispatcher;
import cn.zensaro.biz.dispatch.proto.SyncProto.ReceiptInfo;
import cn.zensaro.biz.send.ApiUtils;
import cn.zensaro.biz.storage.schema.MessageTable;
import cn.zensaro.common.task.Task;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * A conversation of the SDK: its messages in memory and in its own table, its unread count and
 * the target's info.
 */
public class ConversationImpl extends Conversation {

    protected String id;
    protected String ownerName;
    protected String messageTableName;
    protected String extra;
    protected String avatarPath;
    protected long lastMsgDate;
    protected long readCursor;
    protected long unreadClearTime;
    protected int unReadMsgCnt;
    protected ContentType latestType;
    protected String latestText;
    protected String syncKey;
    protected final List<Message> messages = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(ConversationType type) {
        this.type = type;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getTargetAppKey() {
        return appKey;
    }

    public void setTargetAppKey(String appKey) {
        this.appKey = appKey;
    }

    @Override
    public String getTitle() {
        return TextUtils.isEmpty(title) ? resolveDefaultTitle() : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The title when none is set: the target's id.
     */
    protected String resolveDefaultTitle() {
        return targetId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getMessageTableName() {
        return messageTableName;
    }

    public void setMessageTableName(String messageTableName) {
        this.messageTableName = messageTableName;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public File getAvatarFile() {
        return avatarPath == null ? null : new File(avatarPath);
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public void setLatestType(ContentType latestType) {
        this.latestType = latestType;
    }

    public void setLatestText(String latestText) {
        this.latestText = latestText;
    }

    @Override
    public synchronized long getLastMsgDate() {
        return lastMsgDate;
    }

    public synchronized void setLastMsgDate(long lastMsgDate) {
        this.lastMsgDate = lastMsgDate;
    }

    public long getReadCursor() {
        return readCursor;
    }

    public void setReadCursor(long readCursor) {
        this.readCursor = readCursor;
    }

    /**
     * Received messages older than this were read before the unread count was last cleared.
     */
    public long getUnreadClearTime() {
        return unreadClearTime;
    }

    public void setSyncKey(String syncKey) {
        this.syncKey = syncKey;
    }

    /**
     * The target user (single) or group, loaded once from the SDK's caches.
     */
    @Override
    public Object getTargetInfo() {
        if (targetInfo == null && targetId != null) {
            if (type == ConversationType.single) {
                targetInfo = UserInfoManager.getInstance().getUserInfo(targetId, appKey);
            } else if (type == ConversationType.group) {
                targetInfo = GroupInfoCache.getInstance().getGroup(Long.parseLong(targetId));
            }
        }
        return targetInfo;
    }

    public void setTargetInfo(Object targetInfo) {
        this.targetInfo = targetInfo;
    }

    // ---- messages ----

    @Override
    public synchronized List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    @Override
    public synchronized Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /**
     * The message with this server id, or null.
     */
    public synchronized Message getMessage(long serverMessageId) {
        for (Message message : messages) {
            if (message.getServerMessageId() != null && message.getServerMessageId() == serverMessageId) {
                return message;
            }
        }
        return null;
    }

    /**
     * Stores a message read from the server unless it is here already; counts it as unread when
     * asked. Returns the stored message, or null when it was a duplicate.
     */
    public synchronized ChatMessageInternal insertMessage(ChatMessageInternal message, boolean countAsUnread) {
        if (message.getServerMessageId() != null && getMessage(message.getServerMessageId()) != null) {
            return null;
        }
        messages.add(message);
        saveMessage(message);
        if (countAsUnread) {
            addUnreadCount(1);
        }
        return message;
    }

    /**
     * Stores a batch (oldest first) in the background; new ids count as unread by unreadCount.
     * The task's result is whether the batch was stored.
     */
    public Task<Boolean> insertMessages(long batchId, final List messagesToInsert, final Collection<Long> newMsgIds,
                                        final Collection<Long> conflictMsgIds, final ChatMessageInternal latest,
                                        final int unreadCount) {
        return Task.callInBackground(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                synchronized (ConversationImpl.this) {
                    for (Object item : messagesToInsert) {
                        ChatMessageInternal message = (ChatMessageInternal) item;
                        if (conflictMsgIds.contains(message.getServerMessageId())
                                || (message.getServerMessageId() != null && getMessage(message.getServerMessageId()) != null)) {
                            continue;
                        }
                        messages.add(message);
                        saveMessage(message);
                    }
                    if (latest != null && latest.getCreateTime() > lastMsgDate) {
                        lastMsgDate = latest.getCreateTime();
                    }
                    addUnreadCount(unreadCount);
                }
                return true;
            }
        });
    }

    /**
     * Writes the message to this conversation's table and makes it the latest when it is newer.
     */
    protected Message saveMessage(ChatMessage message) {
        if (messageTableName != null) {
            ContentValues values = new ContentValues();
            values.put(MessageTable.COLUMN_SERVER_ID, message.getServerMessageId());
            values.put(MessageTable.COLUMN_CREATE_TIME, message.getCreateTime());
            values.put(MessageTable.COLUMN_DIRECT, String.valueOf(message.getDirect()));
            values.put(MessageTable.COLUMN_STATUS, String.valueOf(message.getStatus()));
            values.put(MessageTable.COLUMN_JSON, message.toSendContent());
            DbHelper.insert(messageTableName, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        if (message.getCreateTime() >= lastMsgDate) {
            lastMsgDate = message.getCreateTime();
            latestType = message.getContentType();
        }
        return message;
    }

    /**
     * The newest message got its server id and time from the server.
     */
    public synchronized void updateLatestMessage(Long serverMessageId, long createTime) {
        Message latest = getLatestMessage();
        if (latest instanceof ChatMessage) {
            ((ChatMessage) latest).setServerMessageId(serverMessageId);
            ((ChatMessage) latest).setCreateTime(createTime);
        }
        if (createTime > lastMsgDate) {
            lastMsgDate = createTime;
        }
    }

    // ---- unread ----

    public synchronized int getUnReadMsgCnt() {
        return unReadMsgCnt;
    }

    public synchronized void setUnReadMsgCnt(int count) {
        this.unReadMsgCnt = count;
    }

    protected synchronized boolean addUnreadCount(int unread) {
        if (unread <= 0) {
            return false;
        }
        unReadMsgCnt += unread;
        return true;
    }

    /**
     * Counts again the received messages newer than the last clear.
     */
    public synchronized int refreshUnreadCount() {
        int count = 0;
        for (Message message : messages) {
            if (message.getDirect() == MessageDirect.receive && message.getCreateTime() > unreadClearTime) {
                count++;
            }
        }
        unReadMsgCnt = count;
        return count;
    }

    public synchronized boolean resetUnreadCount() {
        unreadClearTime = ApiUtils.getServerTimeNow();
        boolean changed = unReadMsgCnt != 0;
        unReadMsgCnt = 0;
        return changed;
    }

    public synchronized boolean setUnReadMessageCnt(int count) {
        if (count < 0) {
            return false;
        }
        unReadMsgCnt = count;
        return true;
    }

    // ---- changes to stored messages ----

    public boolean updateMessageExtras(Message msg, Map<String, String> extras) {
        if (msg == null || msg.getContent() == null || extras == null) {
            return false;
        }
        msg.getContent().setExtras(extras);
        return rewrite((ChatMessage) msg);
    }

    public boolean updateMessageExtra(Message msg, String key, Number value) {
        if (msg == null || msg.getContent() == null || key == null || value == null) {
            return false;
        }
        msg.getContent().setNumberExtra(key, value);
        return rewrite((ChatMessage) msg);
    }

    public boolean updateMessageExtra(Message msg, String key, String value) {
        if (msg == null || msg.getContent() == null || key == null || value == null) {
            return false;
        }
        msg.getContent().setStringExtra(key, value);
        return rewrite((ChatMessage) msg);
    }

    public boolean updateMessageExtra(Message msg, String key, Boolean value) {
        if (msg == null || msg.getContent() == null || key == null || value == null) {
            return false;
        }
        msg.getContent().setBooleanExtra(key, value);
        return rewrite((ChatMessage) msg);
    }

    public boolean updateMessageStatus(Message msg, MessageStatus messageStatus) {
        if (msg == null || messageStatus == null) {
            return false;
        }
        ((ChatMessage) msg).setStatus(messageStatus);
        return rewrite((ChatMessage) msg);
    }

    public boolean updateMessageServerId(Message msg, Long serverId) {
        if (msg == null || serverId == null || serverId <= 0) {
            return false;
        }
        ((ChatMessage) msg).setServerMessageId(serverId);
        return rewrite((ChatMessage) msg);
    }

    public boolean updateMessageContent(Message msg, MessageContent content) {
        if (msg == null || content == null) {
            return false;
        }
        ((ChatMessage) msg).setContentType(content.getContentType());
        ((ChatMessage) msg).setContentTypeName(content.getContentType().toString());
        ((ChatMessage) msg).setContent(content);
        return rewrite((ChatMessage) msg);
    }

    public boolean updateUnreceiptStatus(Message msg, int count, long timestamp) {
        ChatMessage message = (ChatMessage) msg;
        if (timestamp <= message.getUnreceiptMtime()) {
            return false;
        }
        message.setUnreceiptCnt(count);
        message.setUnreceiptMtime(timestamp);
        return true;
    }

    public boolean updateMessageTime(Message msg, long createTime) {
        ((ChatMessage) msg).setCreateTime(createTime);
        return rewrite((ChatMessage) msg);
    }

    /**
     * Read receipts of sent messages: the unreceipt counts of the messages they name.
     */
    public Task<Void> updateReceipts(Collection<ReceiptInfo> statusReports) {
        for (ReceiptInfo receipt : statusReports) {
            Message message = getMessage(receipt.getServerMsgId());
            if (message != null) {
                updateUnreceiptStatus(message, receipt.getUnreceiptCount(), receipt.getUnreceiptMtime());
            }
        }
        return Task.forResult((Void) null);
    }

    /**
     * A message came again through roaming under another id: the known one takes it.
     */
    public Task<Long> addRoamedMessageId(long serverMsgId, long roamedMessageId) {
        Message message = getMessage(serverMsgId);
        if (message != null) {
            updateMessageServerId(message, roamedMessageId);
        }
        return Task.forResult(roamedMessageId);
    }

    public boolean markMessagesRead(Collection<Long> messageIds) {
        boolean changed = false;
        for (Long messageId : messageIds) {
            Message message = getMessage(messageId);
            if (message != null) {
                ((ChatMessage) message).setHaveRead(1);
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Asks the server to take back a sent message of this conversation.
     */
    public void retractMessage(Message msg, BasicCallback callbackListener) {
        if (msg == null || msg.getServerMessageId() == null) {
            ApiUtils.callbackWithResult(callbackListener, 871301, null);
            return;
        }
        long target = type == ConversationType.single
                ? ((cn.jpush.im.android.api.model.UserInfo) getTargetInfo()).getUserID() : Long.parseLong(targetId);
        TaskDispatcher.retractMessage(target, ApiUtils.getSyncTime(), this, msg, callbackListener);
    }

    private boolean rewrite(ChatMessage message) {
        if (messageTableName == null || message.getServerMessageId() == null) {
            return true;
        }
        ContentValues values = new ContentValues();
        values.put(MessageTable.COLUMN_STATUS, String.valueOf(message.getStatus()));
        values.put(MessageTable.COLUMN_CREATE_TIME, message.getCreateTime());
        values.put(MessageTable.COLUMN_JSON, message.toSendContent());
        return DbHelper.update(messageTableName, values, MessageTable.COLUMN_SERVER_ID + " = ?",
                new String[]{String.valueOf(message.getServerMessageId())});
    }
}

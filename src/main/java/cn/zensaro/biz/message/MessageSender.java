/*
 * Turns message records delivered by the server (protobuf items and packets that carry a JSON
 * message body) into ChatMessageInternal objects, checks and fills them in, and stores them in
 * their conversation. buildMessage does the parsing and checking and returns null on bad input.
 * sendMessages handles a batch against a single conversation and returns a deferred Task.
 * buildMessageFromPacket and buildMessageFromProto handle one record each through toMessage.
 * findConversation gets or creates the conversation through ConversationCache and sets its title.
 * All logging and event text comes from the static strings table, which is filled once in the
 * static initializer.
 */
package cn.zensaro.biz.message;

import android.text.TextUtils;

import cn.jiguang.api.JCoreInterface;
import cn.zensaro.common.task.Task;
import cn.zensaro.common.task.TaskContinuation;
import cn.zensaro.common.log.Logger;
import cn.zensaro.util.JsonUtils;
import cn.zensaro.biz.BizConfig;
import cn.zensaro.biz.cache.ConversationCache;
import cn.zensaro.biz.chatroom.ChatMessageInternal;
import cn.zensaro.biz.chatroom.ConversationImpl;
import cn.zensaro.biz.dispatch.proto.MessageProto;
import cn.zensaro.biz.dispatch.proto.MessageProtoOuter;
import cn.zensaro.biz.dispatch.proto.SyncProto;
import cn.zensaro.biz.send.ApiUtils;
import cn.zensaro.biz.send.MessageKeys;
import com.google.gson.JsonElement;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.options.MessageSendingOptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MessageSender {

    /**
     * Table of log and event text read by index across the class; entry 0 is the first argument of
     * every Logger call here.
     */
    private static final String[] strings;

    // Strings are stored XOR-encoded and decoded once when the class loads.
    static {
        String[] encoded = new String[] {
                "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", ""
        };
        // The output array is sized to match the 23 encoded entries, so every index that other
        // methods read is filled before the class can be used.
        String[] decoded = new String[23];
        for (int index = 0; index < encoded.length; index++) {
            decoded[index] = decode(encoded[index]);
        }
        strings = decoded;
    }

    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int index = 0;
        // The first character is always processed, even for strings shorter than two characters.
        do {
            int mask;
            // The XOR mask for each character is picked by its position modulo 5, so the same five
            // masks repeat every five characters; because XOR undoes itself, the same routine both
            // encodes and decodes.
            switch (index % 5) {
                case 0:
                    mask = 102;
                    break;
                case 1:
                    mask = 75;
                    break;
                case 2:
                    mask = 117;
                    break;
                case 3:
                    mask = 35;
                    break;
                default:
                    mask = 13;
                    break;
            }
            chars[index] = (char) (mask ^ chars[index]);
            index++;
        } while (index < chars.length);
        // The result is interned, so each decoded entry is stored as the canonical shared String
        // instance.
        return new String(chars).intern();
    }

    /**
     * Converts a batch of synced items, inserts them into the conversation of the first item that
     * resolves, and gives back the built list only if that insert succeeds. The receipt map is
     * keyed by server message id. A received id adds to the unread count only if it is in
     * collection. Both collections are also passed on to insertMessages.
     */
    public static Task<List<ChatMessageInternal>> sendMessages(long batchId, List<MessageProto.MessageProtoItem> list, Map<Long, SyncProto.ReceiptInfo> map, Collection<Long> collection, Collection<Long> collection2) {
        ChatMessageInternal latestMessage = null;
        // A raw list declared final so the continuation below can return it.
        final List arrayList = new ArrayList();
        long myUid = BizConfig.getMyUid();
        int unreadCount = 0;
        ConversationImpl conversation = null;
        for (MessageProto.MessageProtoItem item : list) {
            MessageSendingOptions options = new MessageSendingOptions();
            // Notification settings are copied from the item into new options for each message;
            // the no-notification flag is inverted into showNotification.
            options.setShowNotification(!item.getOptions().getNoNotification());
            options.setCustomNotificationEnabled(item.getContent().getNotification().getCustomEnabled());
            options.setNotificationTitle(item.getContent().getNotification().getTitle().toStringUtf8());
            options.setNotificationText(item.getContent().getNotification().getAlert().toStringUtf8());
            options.setNotificationAtPrefix(item.getContent().getNotification().getAtPrefix().toStringUtf8());
            ChatMessageInternal sgMessage;
            // Messages whose sender uid equals the current user are outgoing and take receipt data
            // from the map; a missing entry leaves count 0 and mtime 0, and buildMessage then uses
            // the create time as the mtime.
            if (item.getSenderUid() == myUid) {
                SyncProto.ReceiptInfo receiptInfo = map.get(item.getServerMessageId());
                int unreceiptCount = 0;
                long unreceiptMtime = 0;
                if (receiptInfo != null) {
                    unreceiptCount = receiptInfo.getUnreceiptCount();
                    unreceiptMtime = receiptInfo.getUnreceiptMtime();
                    Logger.debug(strings[0], strings[17] + unreceiptCount + strings[18] + unreceiptMtime);
                }
                sgMessage = buildMessage(item.getContent().getMessageJson().toStringUtf8(), MessageDirect.send, item.getCreateTime(), item.getServerMessageId(), unreceiptCount, unreceiptMtime, options, true);
            } else {
                sgMessage = buildMessage(item.getContent().getMessageJson().toStringUtf8(), MessageDirect.receive, item.getCreateTime(), item.getServerMessageId(), 0, 0, options, true);
            }
            // A null result means buildMessage rejected the JSON; that item is skipped, and no
            // other item is affected.
            if (sgMessage != null) {
                arrayList.add(sgMessage);
                // Only the first message that resolves to a conversation sets it; all later
                // messages in the batch are counted and tagged against that same conversation. If
                // resolution fails, the next message tries again.
                if (conversation == null) {
                    conversation = findConversation(sgMessage);
                }
                if (conversation != null) {
                    // A message counts as unread only if it is received, is not custom content, is
                    // newer than the conversation's unread clear time, and its server id is in
                    // collection.
                    if ((sgMessage.getDirect() == MessageDirect.receive) && (ContentType.custom != sgMessage.getContentType()) && (sgMessage.getCreateTime() > conversation.getUnreadClearTime())) {
                        if (collection.contains(sgMessage.getServerMessageId())) {
                            unreadCount++;
                        }
                    }
                    sgMessage.setTargetInfo(conversation.getTargetInfo());
                }
                // Keep the newest message; on equal create times the earlier one wins.
                if (latestMessage != null && sgMessage.getCreateTime() <= latestMessage.getCreateTime()) {
                    sgMessage = latestMessage;
                }
                latestMessage = sgMessage;
            }
        }
        // Returning a completed Task with null, rather than failing, is how an empty or
        // unresolvable batch is reported to the caller.
        if (arrayList.isEmpty()) {
            Logger.warn(strings[0], strings[16]);
            return Task.forResult(null);
        } else if (conversation == null) {
            Logger.warn(strings[0], strings[1]);
            return Task.forResult(null);
        } else {
            // The list is sorted with MessageTimeComparator before insertion, so the order of the
            // input list does not decide the insert order.
            Collections.sort(arrayList, new ApiUtils.MessageTimeComparator());
            return conversation.insertMessages(batchId, arrayList, collection, collection2, latestMessage, unreadCount).continueWith(new TaskContinuation() {
                @Override
                public final Object then(Task task) throws Exception {
                    // A null or false insert result yields null; only a true result gives the
                    // sorted message list.
                    if (task.getResult() == null || !((Boolean) task.getResult()).booleanValue()) {
                        return null;
                    }
                    return arrayList;
                }
            });
        }
    }

    /**
     * Parses one message JSON and applies the checks in order: required fields, then version, then
     * a numeric target id for group and chatroom. Each failure logs, posts its own event code only
     * when notifyOnError is set, and returns null. 871314 is for missing fields, 871313 for a
     * version other than 1, and 871315 for a bad group or chatroom id.
     */
    public static ChatMessageInternal buildMessage(String json, MessageDirect messageDirect, long createTime, long serverMessageId, int unreceiptCount, long unreceiptMtime, MessageSendingOptions messageSendingOptions, boolean notifyOnError) {
        int version;
        ChatMessageInternal message = JsonUtils.fromExposedJson(json, ChatMessageInternal.class);
        if (message == null) {
            Logger.warn(strings[0], strings[12]);
            return null;
        }
        version = message.getVersion();
        String targetID = message.getTargetID();
        String fromID = message.getFromID();
        String contentTypeName = message.getRawContentType();
        JsonElement contentJson = message.getContentJson();
        // The message is rejected if the version is not positive, if either id is empty by
        // MessageKeys.isEmpty, or if the raw content type or content JSON is missing.
        if (version <= 0 || MessageKeys.isEmpty(targetID) || MessageKeys.isEmpty(fromID) || contentTypeName == null || contentJson == null) {
            String reason = strings[11];
            Logger.error(strings[0], strings[13] + reason + strings[6] + version + strings[9] + targetID + strings[5] + fromID + strings[10] + contentTypeName + strings[2] + contentJson);
            if (notifyOnError) {
                MessageNotifier.getInstance();
                MessageNotifier.postMessageEvent(871314, reason, null);
            }
            return null;
        } else if (1 != message.getVersion()) {
            String reason = strings[4];
            Logger.error(strings[0], strings[13] + reason + strings[6] + message.getVersion());
            if (notifyOnError) {
                MessageNotifier.getInstance();
                MessageNotifier.postMessageEvent(871313, reason, null);
            }
            return null;
        } else {
            // This check runs before the null target type is defaulted, so a message with no
            // target type skips it and is then treated as single.
            if (ConversationType.group == message.getTargetType() || ConversationType.chatroom == message.getTargetType()) {
                try {
                    Long.parseLong(targetID);
                } catch (NumberFormatException e) {
                    String reason = strings[3];
                    Logger.error(strings[0], strings[8]);
                    if (notifyOnError) {
                        MessageNotifier.getInstance();
                        MessageNotifier.postMessageEvent(871315, reason, null);
                    }
                    return null;
                }
            }
            ConversationType targetType = message.getTargetType();
            String targetAppKey = message.getTargetAppKey();
            String fromAppKey = message.getFromAppKey();
            if (targetType == null) {
                Logger.info(strings[0], strings[14]);
                targetType = ConversationType.single;
                message.setTargetType(targetType);
            }
            // For single chats, empty app keys default to this app's JCore app key; the target key
            // is filled only for single chats, and the from key for every type.
            if ((targetType == ConversationType.single) && (MessageKeys.isEmpty(targetAppKey))) {
                message.setTargetAppKey(JCoreInterface.getAppKey());
            }
            if (MessageKeys.isEmpty(fromAppKey)) {
                Logger.info(strings[0], strings[7]);
                message.setFromAppKey(JCoreInterface.getAppKey());
            }
            // The create time and server id from the envelope replace whatever the JSON carried.
            message.setCreateTime(createTime);
            message.setServerMessageId(Long.valueOf(serverMessageId));
            ContentType contentType;
            try {
                // An unrecognized content type name does not reject the message: it becomes
                // ContentType.unknown, the full JSON is kept in rawJson, and the raw name is still
                // stored below.
                contentType = ContentType.valueOf(contentTypeName);
            } catch (IllegalArgumentException e2) {
                Logger.warn(strings[0], strings[15]);
                contentType = ContentType.unknown;
                message.rawJson = json;
            }
            message.setContentType(contentType);
            message.setRawContentType(contentTypeName);
            message.setContent(MessageContent.fromJson(contentJson, contentType));
            message.setDirect(messageDirect);
            message.setMessageSendingOptions(messageSendingOptions);
            if (messageDirect == MessageDirect.send) {
                message.setStatus(MessageStatus.send_success);
                message.setUnreceiptCnt(unreceiptCount);
                // A zero unreceipt mtime falls back to the create time; for example, mtime 0 with
                // create time 1000 gives 1000.
                message.setUnreceiptMtime(0 != unreceiptMtime ? unreceiptMtime : createTime);
            } else {
                // In a received single chat the target fields are overwritten with the sender's,
                // so the conversation is keyed by the other party rather than by the current user.
                if (targetType == ConversationType.single) {
                    message.setTargetAppKey(message.getFromAppKey());
                    message.setTargetID(message.getFromID());
                    message.setTargetName(message.getFromName());
                }
                // Content that reports it needs auto download on receipt gets status receive_fail;
                // all other received content, including null content, gets receive_success.
                if (message.getContent() == null || !message.getContent().needAutoDownloadWhenRecv()) {
                    message.setStatus(MessageStatus.receive_success);
                } else {
                    message.setStatus(MessageStatus.receive_fail);
                }
            }
            return message;
        }
    }

    /**
     * Stores one built message in its conversation. It passes null through and returns null if no
     * conversation resolves; otherwise it returns what insertMessage returns.
     */
    private static Message toMessage(ChatMessageInternal message) {
        if (message == null) {
            return null;
        }
        ConversationImpl conversation = findConversation(message);
        if (conversation == null) {
            Logger.warn(strings[0], strings[1]);
            return null;
        }
        // Same unread rule as the batch path, but with no membership check: received, not custom,
        // and newer than the unread clear time.
        boolean countAsUnread = !(message.getDirect() != MessageDirect.receive || message.getContentType() == ContentType.custom || message.getCreateTime() <= conversation.getUnreadClearTime());
        ChatMessageInternal inserted = conversation.insertMessage(message, countAsUnread);
        if (inserted != null) {
            inserted.setTargetInfo(conversation.getTargetInfo());
        }
        return inserted;
    }

    /**
     * Direction comes from comparing the sender uid with the current user. An empty body, a null
     * packet, or any exception while building posts event 871315 and returns null. The packet
     * create time is also passed as the unreceipt mtime, and the sending options are null.
     */
    public static Message buildMessageFromPacket(MessageProtoOuter.MessagePacket messagePacket, int unreceiptCount) {
        if (messagePacket != null) {
            MessageDirect messageDirect = messagePacket.getSenderUid() == BizConfig.getMyUid() ? MessageDirect.send : MessageDirect.receive;
            String json = messagePacket.getMessageJson().toStringUtf8();
            if (TextUtils.isEmpty(json)) {
                Logger.error(strings[0], strings[20]);
                MessageNotifier.getInstance();
                MessageNotifier.postMessageEvent(871315, strings[3], null);
            } else {
                try {
                    Logger.debug(strings[0], strings[21] + json);
                    Message result = toMessage(buildMessage(json, messageDirect, messagePacket.getCreateTime(), messagePacket.getServerMessageId(), unreceiptCount, messagePacket.getCreateTime(), null, true));
                    Logger.debug(strings[0], strings[19] + result);
                    return result;
                } catch (Exception e) {
                    Logger.exception(strings[0], strings[22] + e.getMessage(), e);
                    MessageNotifier.getInstance();
                    MessageNotifier.postMessageEvent(871315, strings[3], null);
                }
            }
        } else {
            Logger.error(strings[0], strings[20]);
            MessageNotifier.getInstance();
            MessageNotifier.postMessageEvent(871315, strings[3], null);
        }
        return null;
    }

    /**
     * Same as buildMessageFromPacket, except that notification options are built from the item, as
     * sendMessages does, and the JSON is read from the item's content.
     */
    public static Message buildMessageFromProto(MessageProto.MessageProtoItem messageProtoItem, int unreceiptCount) {
        if (messageProtoItem != null) {
            MessageDirect messageDirect = messageProtoItem.getSenderUid() == BizConfig.getMyUid() ? MessageDirect.send : MessageDirect.receive;
            String json = messageProtoItem.getContent().getMessageJson().toStringUtf8();
            if (TextUtils.isEmpty(json)) {
                Logger.error(strings[0], strings[20]);
                MessageNotifier.getInstance();
                MessageNotifier.postMessageEvent(871315, strings[3], null);
            } else {
                try {
                    Logger.debug(strings[0], strings[21] + json);
                    MessageSendingOptions messageSendingOptions = new MessageSendingOptions();
                    messageSendingOptions.setShowNotification(!messageProtoItem.getOptions().getNoNotification());
                    messageSendingOptions.setCustomNotificationEnabled(messageProtoItem.getContent().getNotification().getCustomEnabled());
                    messageSendingOptions.setNotificationTitle(messageProtoItem.getContent().getNotification().getTitle().toStringUtf8());
                    messageSendingOptions.setNotificationText(messageProtoItem.getContent().getNotification().getAlert().toStringUtf8());
                    messageSendingOptions.setNotificationAtPrefix(messageProtoItem.getContent().getNotification().getAtPrefix().toStringUtf8());
                    Message result = toMessage(buildMessage(json, messageDirect, messageProtoItem.getCreateTime(), messageProtoItem.getServerMessageId(), unreceiptCount, messageProtoItem.getCreateTime(), messageSendingOptions, true));
                    Logger.debug(strings[0], strings[19] + result);
                    return result;
                } catch (Exception e) {
                    Logger.exception(strings[0], strings[22] + e.getMessage(), e);
                    MessageNotifier.getInstance();
                    MessageNotifier.postMessageEvent(871315, strings[3], null);
                }
            }
        } else {
            Logger.error(strings[0], strings[20]);
            MessageNotifier.getInstance();
            MessageNotifier.postMessageEvent(871315, strings[3], null);
        }
        return null;
    }

    /**
     * Uses the message's target type, id, app key, name and create time to get or create a
     * conversation. Single chats are titled with the sender's name and other types with the target
     * name. A null from the cache is returned unchanged.
     */
    private static ConversationImpl findConversation(ChatMessageInternal message) {
        ConversationImpl conversation = null;
        ConversationImpl createConversation = ConversationCache.getInstance().createConversation(message.getTargetType(), message.getTargetID(), message.getTargetAppKey(), message.getTargetName(), message.getCreateTime());
        if (createConversation != null) {
            conversation = createConversation;
            if (message.getTargetType() == ConversationType.single) {
                conversation.setTitle(message.getFromName());
            } else {
                conversation.setTitle(message.getTargetName());
            }
        }
        return conversation;
    }
}

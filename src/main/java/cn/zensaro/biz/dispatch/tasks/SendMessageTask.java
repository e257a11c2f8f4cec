/*
 * Builds the request from a target id, the message's JSON text and, optionally, a notification
 * flag, with the rid doubling as the message id. On an answer, code 0 stores the server id and
 * time on the message, and every code sets its status. These changes go through the cached
 * conversation when one is found. The result is reported to the message's own send-complete
 * callback. When there is no connection, that callback and the task's callback both get the
 * failure code.
 */
package cn.zensaro.biz.dispatch.tasks;

import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.zensaro.biz.cache.ConversationCache;
import cn.zensaro.biz.chatroom.ChatMessage;
import cn.zensaro.biz.chatroom.ConversationImpl;
import cn.zensaro.biz.send.ApiUtils;
import com.google.gson.JsonObject;

/**
 * Sends one message (its wire form) to a user, group or chat room. The answer gives the message
 * its server id and time, and the message's send-complete callback gets the result.
 */
public abstract class SendMessageTask extends MessageHandler {

    protected final long targetId;
    protected final String content;
    protected final MessageSendingOptions options;
    protected final Message message;

    protected SendMessageTask(long targetId, String content, long rid, long uid, MessageSendingOptions options,
                              Message message) {
        super(rid, uid);
        this.targetId = targetId;
        this.content = content;
        this.options = options;
        this.message = message;
    }

    @Override
    protected void writeRequest(JsonObject request) {
        request.addProperty("targetId", targetId);
        // The request id is sent as the message id, so one number both matches the answer and
        // names the message.
        request.addProperty("messageId", rid);
        request.addProperty("messageJson", content);
        // With null options the key is left out; otherwise it holds the inverse of
        // isShowNotification.
        if (options != null) {
            request.addProperty("noNotification", !options.isShowNotification());
        }
    }

    @Override
    protected void onAnswer(int code, String desc, JsonObject answer) {
        // message must be a ChatMessage, or this cast throws before any status is set.
        ChatMessage sent = (ChatMessage) message;
        ConversationImpl conv = ConversationCache.getInstance().getConversation(sent.getTargetType(),
                sent.getTargetID(), sent.getTargetAppKey());
        if (code == 0) {
            // A success answer must carry serverMessageId and ctime; a missing key makes get
            // return null and the call throw.
            long serverMessageId = answer.get("serverMessageId").getAsLong();
            long createTime = answer.get("ctime").getAsLong();
            // With a cached conversation, its update methods change the message; otherwise the
            // setters act on the message alone.
            if (conv != null) {
                conv.updateMessageServerId(sent, serverMessageId);
                conv.updateMessageTime(sent, createTime);
            } else {
                sent.setServerMessageId(serverMessageId);
                sent.setCreateTime(createTime);
            }
        }
        // Any non-zero code, including CODE_NO_CONNECTION values the server might send, counts as
        // send_fail.
        MessageStatus status = code == 0 ? MessageStatus.send_success : MessageStatus.send_fail;
        if (conv != null) {
            conv.updateMessageStatus(sent, status);
        } else {
            sent.setStatus(status);
        }
        // The message's send-complete callback is used here, not the task's callback field.
        ApiUtils.callbackWithResult(sent.getSendCompleteCallback(), code, desc);
    }

    @Override
    public void onNoConnection(String reason) {
        ((ChatMessage) message).setStatus(MessageStatus.send_fail);
        // Removes the rid from pending tasks and, unless cancelled, gives the task's callback
        // CODE_NO_CONNECTION.
        super.onNoConnection(reason);
        // The send-complete callback then gets the same code and reason; unlike the base call,
        // this step does not check cancelled.
        ApiUtils.callbackWithResult(((ChatMessage) message).getSendCompleteCallback(), CODE_NO_CONNECTION, reason);
    }
}

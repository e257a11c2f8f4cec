/*
 * Asks for a retraction by sending the targetId, the conversation's id and the message's server
 * id. Only ids are read from the two objects. The answer goes to the callback unchanged.
 */
package cn.zensaro.biz.dispatch.tasks;

import cn.zensaro.biz.chatroom.ChatMessage;
import cn.zensaro.biz.chatroom.ConversationImpl;
import com.google.gson.JsonObject;

/**
 * Asks the server to take back a sent message of the conversation.
 */
public final class RetractMessageTask extends MessageHandler {

    private final long targetId;
    private final ConversationImpl conversation;
    private final ChatMessage message;

    /**
     * Takes uid before rid, opposite to the superclass order.
     */
    public RetractMessageTask(long targetId, long uid, long rid, ConversationImpl conversation, ChatMessage message) {
        super(rid, uid);
        this.targetId = targetId;
        this.conversation = conversation;
        this.message = message;
    }

    @Override
    protected String getOp() {
        return "retractMessage";
    }

    @Override
    protected void writeRequest(JsonObject request) {
        request.addProperty("targetId", targetId);
        request.addProperty("conversation", conversation.getId());
        // This is the id that SendMessageTask.onAnswer sets on code 0, so it is only meaningful
        // for a message the server accepted.
        request.addProperty("serverMessageId", message.getServerMessageId());
    }
}

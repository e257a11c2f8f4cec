// Part of the JMessage stand-in (jmessage-android is not served by any registry): a message of a single conversation.
package cn.jpush.im.android.internal;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ImMessage extends Message {

    private ImMessage() {
        targetType = ConversationType.single;
    }

    /**
     * A message this user is about to send to target.
     */
    static ImMessage outgoing(ImUser me, String target, String targetAppKey, MessageContent content) {
        ImMessage m = new ImMessage();
        m.direct = MessageDirect.send;
        m.status = MessageStatus.created;
        m.contentType = content.getContentType();
        m.content = content;
        m.targetID = target;
        m.targetAppKey = targetAppKey;
        m.createTime = System.currentTimeMillis();
        if (me != null) {
            m.setSender(me);
        }
        return m;
    }

    /**
     * A message in the server's wire form, seen by the user named me. A received message's target
     * is its sender, the other side of the conversation.
     */
    static ImMessage fromWire(JsonObject wire, String me) {
        ImMessage m = new ImMessage();
        m.serverMessageId = wire.get("id").getAsLong();
        m.createTime = wire.get("createTime").getAsLong();
        m.fromID = string(wire, "from");
        m.fromAppKey = string(wire, "fromAppKey");
        m.fromUser = new ImUser(m.fromID, wire.get("fromUid").getAsLong(), m.fromAppKey, string(wire, "fromNickname"));
        String rawType = string(wire, "contentType");
        ContentType type;
        try {
            type = ContentType.valueOf(rawType);
        } catch (RuntimeException e) {
            type = ContentType.unknown;
        }
        m.contentType = type;
        m.content = MessageContent.fromJson(wire.get("content"), type);
        if (m.fromID != null && m.fromID.equals(me)) {
            m.direct = MessageDirect.send;
            m.status = MessageStatus.send_success;
            m.targetID = string(wire, "target");
            m.targetAppKey = string(wire, "targetAppKey");
        } else {
            m.direct = MessageDirect.receive;
            m.status = MessageStatus.receive_success;
            m.targetID = m.fromID;
            m.targetAppKey = m.fromAppKey;
        }
        return m;
    }

    private static String string(JsonObject object, String name) {
        JsonElement e = object.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    void setSender(ImUser me) {
        fromID = me.getUserName();
        fromAppKey = me.getAppKey();
        fromUser = me;
    }

    /**
     * The user name of the other side.
     */
    String peer() {
        return targetID;
    }

    String targetAppKey() {
        return targetAppKey;
    }

    void setStatus(MessageStatus status) {
        this.status = status;
    }

    void markSent(long serverMessageId, long createTime) {
        this.serverMessageId = serverMessageId;
        this.createTime = createTime;
        this.status = MessageStatus.send_success;
    }

    BasicCallback sendCompleteCallback() {
        return onSendCompleteCallback;
    }
}

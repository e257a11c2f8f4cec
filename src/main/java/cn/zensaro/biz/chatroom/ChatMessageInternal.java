package cn.zensaro.biz.chatroom;

import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import com.google.gson.JsonElement;

/**
 * A message as read from the server, before it is stored: its wire fields can still be set.
 */
public class ChatMessageInternal extends ChatMessage {

    /** The wire form, kept when its content type is unknown to this SDK. */
    public String rawJson;

    public int getVersion() {
        return version;
    }

    public String getFromAppKey() {
        return fromKey;
    }

    public void setFromAppKey(String appKey) {
        this.fromKey = appKey;
    }

    public void setTargetID(String targetId) {
        this.target = targetId;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String name) {
        this.targetName = name;
    }

    public void setTargetType(ConversationType type) {
        this.convType = type == null ? null : type.toString();
    }

    public String getRawContentType() {
        return typeName;
    }

    public void setRawContentType(String name) {
        this.typeName = name;
    }

    public JsonElement getContentJson() {
        return body;
    }

    public void setDirect(MessageDirect direct) {
        this.direct = direct;
    }

    public void setMessageSendingOptions(MessageSendingOptions options) {
        this.sendingOptions = options;
    }
}

// Stand-in for the JMessage SDK's Message (jmessage-android, not served by any registry): only the members callers use.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.api.BasicCallback;

/**
 * One chat message. Users are named by their user name; the server gives each sent message its
 * id and time.
 */
public abstract class Message {

    protected ContentType contentType;
    protected MessageContent content;
    protected volatile MessageStatus status;
    protected MessageDirect direct;
    protected String fromID;
    protected String fromAppKey;
    protected UserInfo fromUser;
    protected ConversationType targetType;
    protected String targetID;
    protected String targetAppKey;
    protected volatile long createTime;
    protected volatile Long serverMessageId;
    protected volatile BasicCallback onSendCompleteCallback;

    public ContentType getContentType() {
        return contentType;
    }

    public MessageContent getContent() {
        return content;
    }

    public MessageStatus getStatus() {
        return status;
    }

    public MessageDirect getDirect() {
        return direct;
    }

    /**
     * The user name of the sender.
     */
    public String getFromID() {
        return fromID;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public ConversationType getTargetType() {
        return targetType;
    }

    public String getTargetID() {
        return targetID;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * Null until the server has taken the message.
     */
    public Long getServerMessageId() {
        return serverMessageId;
    }

    /**
     * May be set after sendMessage: the result is always delivered later.
     */
    public void setOnSendCompleteCallback(BasicCallback callback) {
        this.onSendCompleteCallback = callback;
    }

    @Override
    public String toString() {
        return "Message{contentType=" + contentType + ", from=" + fromID + ", target=" + targetID
                + ", status=" + status + ", serverMessageId=" + serverMessageId
                + ", createTime=" + createTime + ", content=" + content + "}";
    }
}

/*
 * Adds to the library's Message the fields this SDK sends and stores: the fields marked @Expose
 * are serialized by JsonUtils.toExposedJson as the wire form, while target info, sending options,
 * receipt counts and the read flag stay on this device. Getters read the wire fields directly, so
 * a message read from the server answers with what it carried. toSendContent refreshes the type
 * name and body from the content before serializing, and clone gives the copy its own content and
 * mention list.
 */
package cn.zensaro.biz.chatroom;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;
import cn.zensaro.biz.BizConfig;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.annotations.Expose;
import cn.zensaro.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A message of the SDK. The exposed fields are its wire form (see toSendContent); the rest is
 * what this device knows about it.
 */
public class ChatMessage extends Message implements Cloneable {

    /** Wire format version; only 1 is read. */
    @Expose
    protected int version = 1;
    /**
     * Held as the enum's name; getTargetType turns it back with valueOf.
     */
    @Expose
    protected String convType;
    @Expose
    protected String target;
    @Expose
    protected String targetKey;
    @Expose
    protected String targetName;
    @Expose
    protected String from;
    @Expose
    protected String fromKey;
    @Expose
    protected String fromName;
    /** 1 when fromName is the name the sender chose to show. */
    @Expose
    protected Integer fromNameType;
    /** The sender's user info time, so receivers can tell their copy is old. */
    @Expose
    protected long senderMTime;
    @Expose
    protected String typeName;
    @Expose
    protected JsonElement body;
    /**
     * May be null; isAtMe treats null as no mention.
     */
    @Expose
    protected List<Long> atList;
    @Expose
    protected boolean atAll;

    protected Object targetInfo;
    protected MessageSendingOptions sendingOptions;
    /**
     * Receipt state on this device; never sent because it is not exposed.
     */
    protected int unreceiptCnt;
    protected long unreceiptMtime;
    protected int haveRead;

    @Override
    public String getFromID() {
        return from;
    }

    @Override
    public String getTargetID() {
        return target;
    }

    public String getTargetAppKey() {
        return targetKey;
    }

    public void setTargetAppKey(String targetAppKey) {
        this.targetKey = targetAppKey;
    }

    public String getFromName() {
        return fromName;
    }

    public Integer getFromNameType() {
        // A message without the field reads as 0, so callers never unbox a null.
        return fromNameType == null ? 0 : fromNameType;
    }

    public long getSenderUserInfoMTime() {
        return senderMTime;
    }

    @Override
    public ConversationType getTargetType() {
        // valueOf throws IllegalArgumentException for a name that is no ConversationType constant;
        // a missing type gives null.
        return convType == null ? null : ConversationType.valueOf(convType);
    }

    @Override
    public UserInfo getFromUser() {
        return fromUser;
    }

    public void setFromUser(UserInfo user) {
        this.fromUser = user;
    }

    public MessageDirect getDirect() {
        return direct;
    }

    public void setContent(MessageContent content) {
        this.content = content;
    }

    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    public void setContentTypeName(String name) {
        this.typeName = name;
    }

    public void setStatus(MessageStatus status) {
        this.status = status;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setServerMessageId(Long serverMessageId) {
        this.serverMessageId = serverMessageId;
    }

    public BasicCallback getSendCompleteCallback() {
        return onSendCompleteCallback;
    }

    public Object getTargetInfo() {
        return targetInfo;
    }

    public void setTargetInfo(Object targetInfo) {
        this.targetInfo = targetInfo;
    }

    public MessageSendingOptions getMessageSendingOptions() {
        return sendingOptions;
    }

    public long getUnreceiptMtime() {
        return unreceiptMtime;
    }

    public void setUnreceiptCnt(int count) {
        this.unreceiptCnt = count;
    }

    public void setUnreceiptMtime(long mtime) {
        this.unreceiptMtime = mtime;
    }

    public void setHaveRead(int haveRead) {
        this.haveRead = haveRead;
    }

    /**
     * Whether the logged-in user is among those the sender mentioned.
     */
    public boolean isAtMe() {
        // atList holds Long values and the uid is boxed to Long for contains, so equal ids match
        // by value; before login the uid is 0.
        return atList != null && atList.contains(BizConfig.getMyUid());
    }

    public boolean isAtAll() {
        return atAll;
    }

    /**
     * The wire form: the exposed fields, with the body as JSON.
     */
    public String toSendContent() {
        if (content != null) {
            // Refreshed from content on every call so edits to the content reach the wire form;
            // without content, the typeName and body read from the server are sent as they are.
            typeName = content.getContentType().toString();
            // Parsed into a JsonElement so the body is nested as JSON, not escaped as a string.
            body = new JsonParser().parse(content.toJson().toString());
        }
        return JsonUtils.toExposedJson(this);
    }

    /**
     * A copy with its own body and mention list, so a copy about to be sent can drop local paths.
     */
    @Override
    public Object clone() {
        try {
            // Shallow copy first: fromUser, targetInfo, sendingOptions and body are still shared
            // with the original.
            ChatMessage copy = (ChatMessage) super.clone();
            if (content != null) {
                // A JSON round trip gives the copy a content object of its own, so changes to it
                // leave the original's content alone.
                copy.content = MessageContent.fromJson(content.toJson(), content.getContentType());
            }
            if (atList != null) {
                copy.atList = new ArrayList<>(atList);
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            // Cannot happen, since the class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}

/*
 * Chat row model for a multi-type list. getItemType hands the adapter the type field, so the value
 * stored through setType picks the row layout. It also stores the text, the sender avatar URL, the
 * creation time, an optional image file, the JMessage content type and send status, and a message
 * id.
 */
package com.obnevio.module.bean.normalbean;

import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageStatus;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.File;

/**
 * A chat message row; type 1 is a received message and 2 a sent one.
 */
public class MessageInfo implements MultiItemEntity {

    private String textContent;
    /**
     * Values other than the two documented ones reach the adapter unchanged as item types.
     */
    private int type;
    private String headerUrl;
    /**
     * Primitive long, so it is 0 when never set.
     */
    private long createMessageTime;
    /**
     * Set-only here; no getter exposes the file.
     */
    private File imageFile;
    private ContentType contentType;
    /**
     * Null until setSendState runs, so code that shows send progress must allow for a missing
     * status.
     */
    private MessageStatus sendState;
    /**
     * Boxed Long, so a row can have a null id, and unboxing that null into a long throws
     * NullPointerException.
     */
    private Long msgId;

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public long getCreateMessageTime() {
        return createMessageTime;
    }

    public void setCreateMessageTime(long createMessageTime) {
        this.createMessageTime = createMessageTime;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public ContentType getContentType() {
        return contentType;
    }

    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    public MessageStatus getSendState() {
        return sendState;
    }

    public void setSendState(MessageStatus sendState) {
        this.sendState = sendState;
    }

    public Long getMsgId() {
        return msgId;
    }

    public void setMsgId(Long msgId) {
        this.msgId = msgId;
    }

    @Override
    public int getItemType() {
        // 1 = received message, 2 = sent message
        return type;
    }
}

/*
 * Sends the room id with op enterChatRoom. When the answer arrives, it hands the caller a chat
 * room conversation from ConversationCache, or null on failure.
 */
package cn.zensaro.biz.dispatch.tasks;

import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.ChatRoomInfo;
import cn.zensaro.biz.cache.ConversationCache;
import cn.zensaro.biz.chatroom.ConversationImpl;
import cn.zensaro.biz.send.ApiUtils;
import com.google.gson.JsonObject;

/**
 * Enters a chat room; the callback gets the room's conversation.
 */
public final class EnterChatRoomTask extends MessageHandler {

    private final long roomId;
    private final String roomName;

    /**
     * The id and name are read from info once here, so the request and the conversation use the
     * values it held at construction.
     */
    public EnterChatRoomTask(ChatRoomInfo info, long uid, long rid) {
        super(rid, uid);
        this.roomId = info.getRoomID();
        this.roomName = info.getName();
    }

    @Override
    protected String getOp() {
        return "enterChatRoom";
    }

    @Override
    protected void writeRequest(JsonObject request) {
        request.addProperty("roomId", roomId);
    }

    @Override
    protected void onAnswer(int code, String desc, JsonObject answer) {
        ConversationImpl conv = null;
        // The conversation is created only on success. It is keyed by the room id as text and
        // stamped with the current time, and on failure the callback gets null.
        if (code == 0) {
            conv = ConversationCache.getInstance().createConversation(ConversationType.chatroom,
                    String.valueOf(roomId), "", roomName, System.currentTimeMillis());
        }
        ApiUtils.callbackWithResult(callback, code, desc, conv);
    }
}

/*
 * Sends a leaveChatRoom request carrying only the roomId beside op and uid.
 */
package cn.zensaro.biz.dispatch.tasks;

import com.google.gson.JsonObject;

/**
 * Leaves a chat room.
 */
public final class LeaveChatRoomTask extends MessageHandler {

    private final long roomId;

    /**
     * Takes uid before rid, opposite to the superclass order.
     */
    public LeaveChatRoomTask(long roomId, long uid, long rid) {
        super(rid, uid);
        this.roomId = roomId;
    }

    @Override
    protected String getOp() {
        return "leaveChatRoom";
    }

    @Override
    protected void writeRequest(JsonObject request) {
        request.addProperty("roomId", roomId);
    }
}

/*
 * Builds a friend request: MessageHandler.toRequest writes op and uid, then writeRequest adds the
 * target user, type and reason; the answer's code and text reach the callback through the
 * inherited onAnswer.
 */
package cn.zensaro.biz.dispatch.tasks;

import com.google.gson.JsonObject;

/**
 * Asks another user to be friends.
 */
public final class SendFriendRequestTask extends MessageHandler {

    private final long targetUid;
    private final int type;
    private final String reason;

    public SendFriendRequestTask(long targetUid, int type, String reason, long rid, long uid) {
        super(rid, uid);
        this.targetUid = targetUid;
        this.type = type;
        this.reason = reason;
    }

    @Override
    protected String getOp() {
        return "sendFriendRequest";
    }

    @Override
    protected void writeRequest(JsonObject request) {
        request.addProperty("targetUid", targetUid);
        request.addProperty("type", type);
        // Gson writes a null reason as JSON null.
        request.addProperty("reason", reason);
    }
}

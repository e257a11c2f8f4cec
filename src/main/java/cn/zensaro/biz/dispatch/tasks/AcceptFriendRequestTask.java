/*
 * A request task whose op is acceptFriendRequest. The only field it writes into the request is the
 * uid of the user who asked.
 */
package cn.zensaro.biz.dispatch.tasks;

import com.google.gson.JsonObject;

/**
 * Accepts a friend request.
 */
public final class AcceptFriendRequestTask extends MessageHandler {

    private final long fromUid;

    public AcceptFriendRequestTask(long fromUid, long rid, long uid) {
        super(rid, uid);
        this.fromUid = fromUid;
    }

    @Override
    protected String getOp() {
        return "acceptFriendRequest";
    }

    @Override
    protected void writeRequest(JsonObject request) {
        request.addProperty("fromUid", fromUid);
    }
}

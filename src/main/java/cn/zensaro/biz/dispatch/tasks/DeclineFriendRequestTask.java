/*
 * A request task whose op is declineFriendRequest. The only field it writes is the uid of the user
 * who asked.
 */
package cn.zensaro.biz.dispatch.tasks;

import com.google.gson.JsonObject;

/**
 * Declines a friend request.
 */
public final class DeclineFriendRequestTask extends MessageHandler {

    private final long fromUid;

    public DeclineFriendRequestTask(long fromUid, long rid, long uid) {
        super(rid, uid);
        this.fromUid = fromUid;
    }

    @Override
    protected String getOp() {
        return "declineFriendRequest";
    }

    @Override
    protected void writeRequest(JsonObject request) {
        request.addProperty("fromUid", fromUid);
    }
}

/*
 * Sends a removeFriend request with the friendUid beside op and uid; the answer's code and text
 * reach the callback.
 */
package cn.zensaro.biz.dispatch.tasks;

import com.google.gson.JsonObject;

/**
 * Ends a friendship.
 */
public final class RemoveFriendTask extends MessageHandler {

    private final long friendUid;

    public RemoveFriendTask(long friendUid, long rid, long uid) {
        super(rid, uid);
        this.friendUid = friendUid;
    }

    @Override
    protected String getOp() {
        return "removeFriend";
    }

    @Override
    protected void writeRequest(JsonObject request) {
        request.addProperty("friendUid", friendUid);
    }
}

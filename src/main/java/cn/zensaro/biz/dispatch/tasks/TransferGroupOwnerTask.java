/*
 * Sends a transferGroupOwner request naming a gid and the newOwnerUid. The answer's code and text
 * go to the callback.
 */
package cn.zensaro.biz.dispatch.tasks;

import com.google.gson.JsonObject;

/**
 * Hands a group to another member.
 */
public final class TransferGroupOwnerTask extends MessageHandler {

    private final long gid;
    private final long newOwnerUid;

    public TransferGroupOwnerTask(long gid, long newOwnerUid, long rid, long uid) {
        super(rid, uid);
        this.gid = gid;
        this.newOwnerUid = newOwnerUid;
    }

    @Override
    protected String getOp() {
        return "transferGroupOwner";
    }

    @Override
    protected void writeRequest(JsonObject request) {
        request.addProperty("gid", gid);
        request.addProperty("newOwnerUid", newOwnerUid);
    }
}

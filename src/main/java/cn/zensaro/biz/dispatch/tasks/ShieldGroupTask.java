/*
 * Sends a shieldGroup request with the gid beside op and uid; the callback receives the answer's
 * code and text.
 */
package cn.zensaro.biz.dispatch.tasks;

import com.google.gson.JsonObject;

/**
 * Shields a group's messages.
 */
public final class ShieldGroupTask extends MessageHandler {

    private final long gid;

    public ShieldGroupTask(long gid, long rid, long uid) {
        super(rid, uid);
        this.gid = gid;
    }

    @Override
    protected String getOp() {
        return "shieldGroup";
    }

    @Override
    protected void writeRequest(JsonObject request) {
        request.addProperty("gid", gid);
    }
}

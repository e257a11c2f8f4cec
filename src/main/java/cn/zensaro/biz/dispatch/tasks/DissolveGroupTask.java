/*
 * A request task whose op is dissolveGroup. The only field it writes is the group id.
 */
package cn.zensaro.biz.dispatch.tasks;

import com.google.gson.JsonObject;

/**
 * Dissolves a group.
 */
public final class DissolveGroupTask extends MessageHandler {

    private final long gid;

    public DissolveGroupTask(long gid, long rid, long uid) {
        super(rid, uid);
        this.gid = gid;
    }

    @Override
    protected String getOp() {
        return "dissolveGroup";
    }

    @Override
    protected void writeRequest(JsonObject request) {
        request.addProperty("gid", gid);
    }
}

/*
 * A request task whose op is applyJoinGroup. The only field it writes is the id of the group to
 * join.
 */
package cn.zensaro.biz.dispatch.tasks;

import com.google.gson.JsonObject;

/**
 * Asks to join a group.
 */
public final class ApplyJoinGroupTask extends MessageHandler {

    private final long gid;

    public ApplyJoinGroupTask(long gid, long rid, long uid) {
        super(rid, uid);
        this.gid = gid;
    }

    @Override
    protected String getOp() {
        return "applyJoinGroup";
    }

    @Override
    protected void writeRequest(JsonObject request) {
        request.addProperty("gid", gid);
    }
}

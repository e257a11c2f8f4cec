/*
 * A request task whose op is exitGroup. The only field it writes is the id of the group to leave.
 */
package cn.zensaro.biz.dispatch.tasks;

import com.google.gson.JsonObject;

/**
 * Leaves a group.
 */
public final class ExitGroupTask extends MessageHandler {

    private final long gid;

    public ExitGroupTask(long gid, long rid, long uid) {
        super(rid, uid);
        this.gid = gid;
    }

    @Override
    protected String getOp() {
        return "exitGroup";
    }

    @Override
    protected void writeRequest(JsonObject request) {
        request.addProperty("gid", gid);
    }
}

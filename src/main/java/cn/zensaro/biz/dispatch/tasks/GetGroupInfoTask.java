/*
 * A request task whose op is getGroupInfo. The only field it writes is the id of the group asked
 * about.
 */
package cn.zensaro.biz.dispatch.tasks;

import com.google.gson.JsonObject;

/**
 * Asks for a group's info.
 */
public final class GetGroupInfoTask extends MessageHandler {

    private final long gid;

    public GetGroupInfoTask(long gid, long rid, long uid) {
        super(rid, uid);
        this.gid = gid;
    }

    @Override
    protected String getOp() {
        return "getGroupInfo";
    }

    @Override
    protected void writeRequest(JsonObject request) {
        request.addProperty("gid", gid);
    }
}

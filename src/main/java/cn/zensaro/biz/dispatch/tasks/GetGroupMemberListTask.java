/*
 * A request task whose op is getGroupMemberList. The only field it writes is the id of the group
 * whose members are wanted.
 */
package cn.zensaro.biz.dispatch.tasks;

import com.google.gson.JsonObject;

/**
 * Asks for a group's members.
 */
public final class GetGroupMemberListTask extends MessageHandler {

    private final long gid;

    public GetGroupMemberListTask(long gid, long rid, long uid) {
        super(rid, uid);
        this.gid = gid;
    }

    @Override
    protected String getOp() {
        return "getGroupMemberList";
    }

    @Override
    protected void writeRequest(JsonObject request) {
        request.addProperty("gid", gid);
    }
}

/*
 * Builds the updateGroupType request. The constructor keeps the group id and the new type number,
 * and writeRequest writes them into the JSON request as gid and type; rid and uid are passed to
 * MessageHandler.
 */
package cn.zensaro.biz.dispatch.tasks;

import com.google.gson.JsonObject;

/**
 * Changes a group's type.
 */
public final class UpdateGroupTypeTask extends MessageHandler {

    private final long gid;
    private final int type;

    public UpdateGroupTypeTask(long gid, int type, long rid, long uid) {
        super(rid, uid);
        this.gid = gid;
        this.type = type;
    }

    @Override
    protected String getOp() {
        return "updateGroupType";
    }

    @Override
    protected void writeRequest(JsonObject request) {
        request.addProperty("gid", gid);
        request.addProperty("type", type);
    }
}

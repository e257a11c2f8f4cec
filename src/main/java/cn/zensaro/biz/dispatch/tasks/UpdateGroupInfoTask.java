/*
 * Builds the updateGroupInfo request for one change to a group. The constructor keeps the group
 * id, a field number and the new value, and writeRequest copies them into the JSON request under
 * gid, field and value.
 */
package cn.zensaro.biz.dispatch.tasks;

import com.google.gson.JsonObject;

/**
 * Changes one field of a group.
 */
public final class UpdateGroupInfoTask extends MessageHandler {

    private final long gid;
    private final int field;
    private final String value;

    public UpdateGroupInfoTask(long gid, int field, String value, long rid, long uid) {
        super(rid, uid);
        this.gid = gid;
        this.field = field;
        this.value = value;
    }

    @Override
    protected String getOp() {
        return "updateGroupInfo";
    }

    @Override
    protected void writeRequest(JsonObject request) {
        request.addProperty("gid", gid);
        request.addProperty("field", field);
        request.addProperty("value", value);
    }
}

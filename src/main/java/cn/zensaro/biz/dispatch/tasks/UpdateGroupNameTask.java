/*
 * Builds the updateGroupName request. The group id and new name given to the constructor are
 * written unchanged into the JSON request under gid and name, and rid and uid go to
 * MessageHandler.
 */
package cn.zensaro.biz.dispatch.tasks;

import com.google.gson.JsonObject;

/**
 * Renames a group.
 */
public final class UpdateGroupNameTask extends MessageHandler {

    private final long gid;
    private final String name;

    public UpdateGroupNameTask(long gid, String name, long rid, long uid) {
        super(rid, uid);
        this.gid = gid;
        this.name = name;
    }

    @Override
    protected String getOp() {
        return "updateGroupName";
    }

    @Override
    protected void writeRequest(JsonObject request) {
        request.addProperty("gid", gid);
        request.addProperty("name", name);
    }
}

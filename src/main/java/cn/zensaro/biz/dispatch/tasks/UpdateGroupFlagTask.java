/*
 * Sends an updateGroupFlag request carrying a gid and an int flag beside op and uid; the answer's
 * code and text reach the callback.
 */
package cn.zensaro.biz.dispatch.tasks;

import com.google.gson.JsonObject;

/**
 * Sets a group's flag.
 */
public final class UpdateGroupFlagTask extends MessageHandler {

    private final long gid;
    private final int flag;

    public UpdateGroupFlagTask(long gid, int flag, long rid, long uid) {
        super(rid, uid);
        this.gid = gid;
        this.flag = flag;
    }

    @Override
    protected String getOp() {
        return "updateGroupFlag";
    }

    @Override
    protected void writeRequest(JsonObject request) {
        request.addProperty("gid", gid);
        // The flag is written as the raw int, with no check of its range.
        request.addProperty("flag", flag);
    }
}

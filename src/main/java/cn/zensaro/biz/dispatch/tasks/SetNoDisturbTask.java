/*
 * Builds a setNoDisturb request from a targetId, a type value and an on/off flag. The answer
 * reaches the callback through the default handling.
 */
package cn.zensaro.biz.dispatch.tasks;

import com.google.gson.JsonObject;

/**
 * Turns no disturb on or off for a user or group.
 */
public final class SetNoDisturbTask extends MessageHandler {

    private final long targetId;
    /**
     * The type is sent as the raw int; nothing here checks its value against the target.
     */
    private final int type;
    private final boolean enabled;

    public SetNoDisturbTask(long targetId, int type, boolean enabled, long rid, long uid) {
        super(rid, uid);
        this.targetId = targetId;
        this.type = type;
        this.enabled = enabled;
    }

    @Override
    protected String getOp() {
        return "setNoDisturb";
    }

    @Override
    protected void writeRequest(JsonObject request) {
        request.addProperty("targetId", targetId);
        request.addProperty("type", type);
        request.addProperty("enabled", enabled);
    }
}

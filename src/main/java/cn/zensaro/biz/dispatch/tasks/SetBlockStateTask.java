/*
 * Sends a setBlockState request naming a targetUid, its appKey and whether to block. The answer's
 * code and text go to the callback.
 */
package cn.zensaro.biz.dispatch.tasks;

import com.google.gson.JsonObject;

/**
 * Blocks or unblocks a user.
 */
public final class SetBlockStateTask extends MessageHandler {

    private final long targetUid;
    private final String appKey;
    private final boolean block;

    public SetBlockStateTask(long targetUid, String appKey, boolean block, long rid, long uid) {
        super(rid, uid);
        this.targetUid = targetUid;
        this.appKey = appKey;
        this.block = block;
    }

    @Override
    protected String getOp() {
        return "setBlockState";
    }

    @Override
    protected void writeRequest(JsonObject request) {
        request.addProperty("targetUid", targetUid);
        // A null appKey is written as a JSON null, not omitted.
        request.addProperty("appKey", appKey);
        request.addProperty("block", block);
    }
}

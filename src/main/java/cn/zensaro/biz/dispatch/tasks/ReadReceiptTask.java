/*
 * Builds a readReceipt request with a target id, its target type and a count of read messages. The
 * answer takes the default path to the callback.
 */
package cn.zensaro.biz.dispatch.tasks;

import com.google.gson.JsonObject;

/**
 * Tells the sender that messages were read.
 */
public final class ReadReceiptTask extends MessageHandler {

    private final long targetId;
    private final int targetType;
    /**
     * The count is written as given; no range is checked before it is sent.
     */
    private final int count;

    public ReadReceiptTask(long targetId, int targetType, int count, long rid, long uid) {
        super(rid, uid);
        this.targetId = targetId;
        this.targetType = targetType;
        this.count = count;
    }

    @Override
    protected String getOp() {
        return "readReceipt";
    }

    @Override
    protected void writeRequest(JsonObject request) {
        request.addProperty("targetId", targetId);
        request.addProperty("targetType", targetType);
        request.addProperty("count", count);
    }
}

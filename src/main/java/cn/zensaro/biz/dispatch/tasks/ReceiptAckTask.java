/*
 * Sends a receiptAck request with one syncKey beside op and uid. The callback gets the server's
 * code and text.
 */
package cn.zensaro.biz.dispatch.tasks;

import com.google.gson.JsonObject;

/**
 * Tells the server which read receipts have arrived.
 */
public final class ReceiptAckTask extends MessageHandler {

    private final long syncKey;

    public ReceiptAckTask(long syncKey, long rid, long uid) {
        super(rid, uid);
        this.syncKey = syncKey;
    }

    @Override
    protected String getOp() {
        return "receiptAck";
    }

    @Override
    protected void writeRequest(JsonObject request) {
        request.addProperty("syncKey", syncKey);
    }
}

/*
 * Sends a syncAck request with one syncKey beside op and uid; the answer goes to the callback
 * unchanged.
 */
package cn.zensaro.biz.dispatch.tasks;

import com.google.gson.JsonObject;

/**
 * Tells the server which messages have arrived.
 */
public final class SyncAckTask extends MessageHandler {

    private final long syncKey;

    public SyncAckTask(long syncKey, long rid, long uid) {
        super(rid, uid);
        this.syncKey = syncKey;
    }

    @Override
    protected String getOp() {
        return "syncAck";
    }

    @Override
    protected void writeRequest(JsonObject request) {
        request.addProperty("syncKey", syncKey);
    }
}

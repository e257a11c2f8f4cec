/*
 * A request task whose op is eventAck. Its single field is the sync key up to which events are
 * acknowledged.
 */
package cn.zensaro.biz.dispatch.tasks;

import com.google.gson.JsonObject;

/**
 * Tells the server which events have arrived.
 */
public final class EventAckTask extends MessageHandler {

    private final long syncKey;

    public EventAckTask(long syncKey, long rid, long uid) {
        super(rid, uid);
        this.syncKey = syncKey;
    }

    @Override
    protected String getOp() {
        return "eventAck";
    }

    @Override
    protected void writeRequest(JsonObject request) {
        request.addProperty("syncKey", syncKey);
    }
}

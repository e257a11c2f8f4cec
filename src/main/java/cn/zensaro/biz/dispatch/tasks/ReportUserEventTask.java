/*
 * Sends the three keys the client holds, plus a syncType, as a reportUserEvent request. All four
 * are written as given after op and uid. The answer itself takes the default path to the callback.
 */
package cn.zensaro.biz.dispatch.tasks;

import com.google.gson.JsonObject;

/**
 * The heartbeat: reports the sync keys, and the server sends what came after them.
 */
public final class ReportUserEventTask extends MessageHandler {

    private final long syncKey;
    private final long eventKey;
    private final long receiptKey;
    private final int syncType;

    public ReportUserEventTask(long syncKey, long eventKey, long receiptKey, int syncType, long rid, long uid) {
        super(rid, uid);
        this.syncKey = syncKey;
        this.eventKey = eventKey;
        this.receiptKey = receiptKey;
        this.syncType = syncType;
    }

    @Override
    protected String getOp() {
        return "reportUserEvent";
    }

    @Override
    protected void writeRequest(JsonObject request) {
        // The order of the keys in the JSON object carries no meaning, since each is read by its
        // name.
        request.addProperty("syncKey", syncKey);
        request.addProperty("eventKey", eventKey);
        request.addProperty("receiptKey", receiptKey);
        request.addProperty("syncType", syncType);
    }
}

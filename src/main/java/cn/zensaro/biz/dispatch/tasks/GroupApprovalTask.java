/*
 * Builds a groupApproval request from an event id, a gid, two user ids, an approval type and a
 * reason. MessageHandler.toRequest writes op and uid first, then these fields. The answer takes
 * the default path, so the callback gets the server's code and text.
 */
package cn.zensaro.biz.dispatch.tasks;

import com.google.gson.JsonObject;

/**
 * Accepts or refuses one request to join a group.
 */
public final class GroupApprovalTask extends MessageHandler {

    private final long eventId;
    private final long gid;
    private final long fromUid;
    private final long toUid;
    private final int approvalType;
    private final String reason;

    /**
     * Unlike the chat room tasks, rid comes before uid here, the same order as the superclass
     * constructor.
     */
    public GroupApprovalTask(long eventId, long gid, long fromUid, long toUid, int approvalType, String reason, long rid, long uid) {
        super(rid, uid);
        this.eventId = eventId;
        this.gid = gid;
        this.fromUid = fromUid;
        this.toUid = toUid;
        this.approvalType = approvalType;
        this.reason = reason;
    }

    @Override
    protected String getOp() {
        return "groupApproval";
    }

    @Override
    protected void writeRequest(JsonObject request) {
        request.addProperty("eventId", eventId);
        request.addProperty("gid", gid);
        request.addProperty("fromUid", fromUid);
        request.addProperty("toUid", toUid);
        request.addProperty("approvalType", approvalType);
        // A null reason is stored by Gson as a JSON null, not as a missing key.
        request.addProperty("reason", reason);
    }
}

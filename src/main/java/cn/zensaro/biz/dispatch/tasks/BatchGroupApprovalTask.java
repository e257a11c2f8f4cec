/*
 * Builds a batchGroupApproval request listing every given approval event, so several join requests
 * are answered in one round trip.
 */
package cn.zensaro.biz.dispatch.tasks;

import cn.jpush.im.android.api.event.GroupApprovalEvent;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collection;

/**
 * Accepts several requests to join groups at once.
 */
public final class BatchGroupApprovalTask extends MessageHandler {

    private final Collection<GroupApprovalEvent> events;

    public BatchGroupApprovalTask(Collection<GroupApprovalEvent> events, long uid, long rid) {
        super(rid, uid);
        this.events = events;
    }

    @Override
    protected String getOp() {
        return "batchGroupApproval";
    }

    @Override
    protected void writeRequest(JsonObject request) {
        JsonArray list = new JsonArray();
        // Writes one object per event, in the collection's iteration order, carrying eventId, gid
        // and fromUid. An empty collection sends "events": [].
        for (GroupApprovalEvent event : events) {
            JsonObject item = new JsonObject();
            item.addProperty("eventId", event.getEventId());
            item.addProperty("gid", event.getGid());
            item.addProperty("fromUid", event.getFromUid());
            list.add(item);
        }
        request.add("events", list);
    }
}

/*
 * Sends a removeFromBlacklist request whose only own field is the uids array. The answer goes to
 * the callback through the default path.
 */
package cn.zensaro.biz.dispatch.tasks;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Takes users off the blacklist.
 */
public final class RemoveFromBlacklistTask extends MessageHandler {

    private final List<Long> uids;

    public RemoveFromBlacklistTask(List<Long> uids, long rid, long uid) {
        super(rid, uid);
        this.uids = uids;
    }

    @Override
    protected String getOp() {
        return "removeFromBlacklist";
    }

    @Override
    protected void writeRequest(JsonObject request) {
        JsonArray uidsJson = new JsonArray();
        // Ids are copied in list order; an empty list sends an empty array.
        for (Long id : uids) {
            uidsJson.add(id);
        }
        request.add("uids", uidsJson);
    }
}

/*
 * Builds an addToBlacklist request whose only field is the given uids as a JSON array.
 */
package cn.zensaro.biz.dispatch.tasks;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Puts users on the blacklist.
 */
public final class AddToBlacklistTask extends MessageHandler {

    private final List<Long> uids;

    public AddToBlacklistTask(List<Long> uids, long rid, long uid) {
        super(rid, uid);
        this.uids = uids;
    }

    @Override
    protected String getOp() {
        return "addToBlacklist";
    }

    @Override
    protected void writeRequest(JsonObject request) {
        JsonArray uidsJson = new JsonArray();
        // List order and duplicates are kept, and an empty list sends [].
        for (Long id : uids) {
            uidsJson.add(id);
        }
        request.add("uids", uidsJson);
    }
}

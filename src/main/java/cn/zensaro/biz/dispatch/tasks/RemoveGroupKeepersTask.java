/*
 * Builds a removeGroupKeepers request holding a gid and the ids that lose the keeper role. The
 * callback gets the server's code and text.
 */
package cn.zensaro.biz.dispatch.tasks;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Takes the keeper role from members.
 */
public final class RemoveGroupKeepersTask extends MessageHandler {

    private final long gid;
    private final List<Long> uids;

    public RemoveGroupKeepersTask(long gid, List<Long> uids, long rid, long uid) {
        super(rid, uid);
        this.gid = gid;
        this.uids = uids;
    }

    @Override
    protected String getOp() {
        return "removeGroupKeepers";
    }

    @Override
    protected void writeRequest(JsonObject request) {
        request.addProperty("gid", gid);
        // Ids keep list order; an empty list gives "uids": [], and a null list throws after gid is
        // added.
        JsonArray uidsJson = new JsonArray();
        for (Long id : uids) {
            uidsJson.add(id);
        }
        request.add("uids", uidsJson);
    }
}

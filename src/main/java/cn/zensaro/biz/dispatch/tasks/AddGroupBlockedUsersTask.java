/*
 * Builds an addGroupBlockedUsers request carrying the group id and the given uids as a JSON array.
 */
package cn.zensaro.biz.dispatch.tasks;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Blocks users from a group.
 */
public final class AddGroupBlockedUsersTask extends MessageHandler {

    private final long gid;
    private final List<Long> uids;

    public AddGroupBlockedUsersTask(long gid, List<Long> uids, long rid, long uid) {
        super(rid, uid);
        this.gid = gid;
        this.uids = uids;
    }

    @Override
    protected String getOp() {
        return "addGroupBlockedUsers";
    }

    @Override
    protected void writeRequest(JsonObject request) {
        request.addProperty("gid", gid);
        JsonArray uidsJson = new JsonArray();
        // List order is kept, so [3, 1, 3] goes out as [3,1,3]. An empty list sends [].
        for (Long id : uids) {
            uidsJson.add(id);
        }
        request.add("uids", uidsJson);
    }
}

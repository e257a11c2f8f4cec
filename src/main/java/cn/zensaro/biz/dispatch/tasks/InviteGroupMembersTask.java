/*
 * Builds an inviteGroupMembers request holding the gid, the invited ids and a reason. The ids are
 * written as a JSON array after op and uid. The answer goes to the callback unchanged.
 */
package cn.zensaro.biz.dispatch.tasks;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Invites users to a group.
 */
public final class InviteGroupMembersTask extends MessageHandler {

    private final long gid;
    private final List<Long> uids;
    private final String reason;

    public InviteGroupMembersTask(long gid, List<Long> uids, String reason, long rid, long uid) {
        super(rid, uid);
        this.gid = gid;
        this.uids = uids;
        this.reason = reason;
    }

    @Override
    protected String getOp() {
        return "inviteGroupMembers";
    }

    @Override
    protected void writeRequest(JsonObject request) {
        request.addProperty("gid", gid);
        JsonArray uidsJson = new JsonArray();
        // The list must not be null, because the loop iterates it before uids or reason are added;
        // an empty list gives an empty array.
        for (Long id : uids) {
            uidsJson.add(id);
        }
        request.add("uids", uidsJson);
        // A null reason becomes a JSON null value.
        request.addProperty("reason", reason);
    }
}

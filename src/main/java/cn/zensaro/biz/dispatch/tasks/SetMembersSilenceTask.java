/*
 * Builds a setMembersSilence request: a gid, a silence flag, and the affected ids as a JSON array.
 * The flag decides whether the ids are silenced or freed. The callback gets the server's code and
 * text.
 */
package cn.zensaro.biz.dispatch.tasks;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Silences or frees members of a group.
 */
public final class SetMembersSilenceTask extends MessageHandler {

    private final long gid;
    private final boolean silence;
    private final List<Long> uids;

    public SetMembersSilenceTask(long gid, boolean silence, List<Long> uids, long rid, long uid) {
        super(rid, uid);
        this.gid = gid;
        this.silence = silence;
        this.uids = uids;
    }

    @Override
    protected String getOp() {
        return "setMembersSilence";
    }

    @Override
    protected void writeRequest(JsonObject request) {
        request.addProperty("gid", gid);
        request.addProperty("silence", silence);
        JsonArray uidsJson = new JsonArray();
        // Ids keep list order; an empty list sends an empty array, and a null list throws after
        // gid and silence are added.
        for (Long id : uids) {
            uidsJson.add(id);
        }
        request.add("uids", uidsJson);
    }
}

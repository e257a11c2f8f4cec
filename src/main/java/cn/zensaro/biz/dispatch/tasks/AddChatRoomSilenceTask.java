/*
 * Builds an addChatRoomSilence request carrying the room id, the silence time and the given uids
 * as a JSON array.
 */
package cn.zensaro.biz.dispatch.tasks;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Silences users in a chat room for a time.
 */
public final class AddChatRoomSilenceTask extends MessageHandler {

    private final long roomId;
    private final long time;
    private final List<Long> uids;

    /**
     * Takes uid before rid, unlike most tasks here, but still passes them to super as rid, uid.
     */
    public AddChatRoomSilenceTask(long roomId, long time, List<Long> uids, long uid, long rid) {
        super(rid, uid);
        this.roomId = roomId;
        this.time = time;
        this.uids = uids;
    }

    @Override
    protected String getOp() {
        return "addChatRoomSilence";
    }

    @Override
    protected void writeRequest(JsonObject request) {
        request.addProperty("roomId", roomId);
        // The time is sent exactly as given, with no unit conversion.
        request.addProperty("time", time);
        JsonArray uidsJson = new JsonArray();
        for (Long id : uids) {
            uidsJson.add(id);
        }
        request.add("uids", uidsJson);
    }
}

/*
 * Builds an addChatRoomBlacklist request carrying the room id and the given uids as a JSON array.
 */
package cn.zensaro.biz.dispatch.tasks;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Puts users on a chat room's blacklist.
 */
public final class AddChatRoomBlacklistTask extends MessageHandler {

    private final long roomId;
    private final List<Long> uids;

    /**
     * Takes uid before rid, unlike most tasks here, but still passes them to super as rid, uid.
     */
    public AddChatRoomBlacklistTask(long roomId, List<Long> uids, long uid, long rid) {
        super(rid, uid);
        this.roomId = roomId;
        this.uids = uids;
    }

    @Override
    protected String getOp() {
        return "addChatRoomBlacklist";
    }

    @Override
    protected void writeRequest(JsonObject request) {
        request.addProperty("roomId", roomId);
        JsonArray uidsJson = new JsonArray();
        // Each id goes out in list order, and duplicates are not removed.
        for (Long id : uids) {
            uidsJson.add(id);
        }
        request.add("uids", uidsJson);
    }
}

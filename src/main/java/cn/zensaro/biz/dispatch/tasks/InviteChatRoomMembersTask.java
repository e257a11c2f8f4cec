/*
 * Turns a roomId and a list of user ids into an inviteChatRoomMembers request; the answer's code
 * and text go to the callback through the default handling.
 */
package cn.zensaro.biz.dispatch.tasks;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Invites users to a chat room.
 */
public final class InviteChatRoomMembersTask extends MessageHandler {

    private final long roomId;
    private final List<Long> uids;

    /**
     * Callers pass uid before rid, the reverse of the superclass constructor, so the super call
     * swaps them back.
     */
    public InviteChatRoomMembersTask(long roomId, List<Long> uids, long uid, long rid) {
        super(rid, uid);
        this.roomId = roomId;
        this.uids = uids;
    }

    @Override
    protected String getOp() {
        return "inviteChatRoomMembers";
    }

    @Override
    protected void writeRequest(JsonObject request) {
        request.addProperty("roomId", roomId);
        // Ids are copied in list order; an empty list sends "uids": [].
        JsonArray uidsJson = new JsonArray();
        for (Long id : uids) {
            uidsJson.add(id);
        }
        request.add("uids", uidsJson);
    }
}

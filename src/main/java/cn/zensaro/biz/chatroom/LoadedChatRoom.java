/*
 * Reads a chat room from a server JSON object into the fields of ChatRoomDetail, tolerating
 * missing or JSON-null keys.
 */
package cn.zensaro.biz.chatroom;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * A chat room as the server's answer describes it.
 */
public final class LoadedChatRoom extends ChatRoomDetail {

    public LoadedChatRoom(JsonObject json) {
        // roomId must be present; any other absent or null key leaves null for text and 0 for
        // numbers.
        super(json.get("roomId").getAsLong());
        name = string(json, "name");
        appkey = string(json, "appKey");
        desc = string(json, "description");
        ownerUID = number(json, "ownerUid");
        // The counts are read as longs and then cast to int.
        maxMemberCount = (int) number(json, "maxMemberCount");
        totalMemberCount = (int) number(json, "totalMemberCount");
        createTime = number(json, "ctime");
    }

    private static String string(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static long number(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? 0L : value.getAsLong();
    }
}

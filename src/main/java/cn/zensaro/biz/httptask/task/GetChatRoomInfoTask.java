/*
 * Asks for the info of the given chat room ids and wraps each returned room JSON in a
 * LoadedChatRoom. The callback gets the rooms in the answer's order, or an empty list when the
 * code is not 0.
 */
package cn.zensaro.biz.httptask.task;

import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.model.ChatRoomInfo;
import cn.zensaro.biz.chatroom.LoadedChatRoom;
import cn.zensaro.biz.send.ApiUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Loads chat rooms' info; the callback gets the list of rooms.
 */
public final class GetChatRoomInfoTask extends AbstractTask {

    private final Set<Long> roomIds;
    private final RequestCallback<List<ChatRoomInfo>> callback;

    public GetChatRoomInfoTask(Set<Long> roomIds, RequestCallback<List<ChatRoomInfo>> callback, boolean sync) {
        super(sync);
        this.roomIds = roomIds;
        this.callback = callback;
    }

    @Override
    protected String getOp() {
        return "getChatRoomInfo";
    }

    @Override
    protected void writeParams(JsonObject request) {
        // The ids are written in the set's iteration order; an empty set sends an empty roomIds
        // array.
        JsonArray ids = new JsonArray();
        for (Long id : roomIds) {
            ids.add(id);
        }
        request.add("roomIds", ids);
    }

    @Override
    protected void onResult(int code, String desc, JsonObject answer) {
        // Created before the check so that a failed call, including CODE_NO_CONNECTION with a null
        // answer, still passes a non-null list.
        List<ChatRoomInfo> rooms = new ArrayList<>();
        if (code == 0) {
            for (JsonElement item : answer.get("rooms").getAsJsonArray()) {
                rooms.add(new LoadedChatRoom(item.getAsJsonObject()));
            }
        }
        ApiUtils.callbackWithResult(callback, code, desc, rooms);
    }
}

/*
 * Requests several groups at once for the given uid, sending the keys of the groups map as gids.
 * Each returned group that matches a key has its info stored in that key's GroupEntity and in
 * GroupInfoCache, and the matched entities go to the callback.
 */
package cn.zensaro.biz.httptask.task;

import cn.zensaro.biz.cache.GroupInfoCache;
import cn.zensaro.biz.chatroom.GroupInfo2;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Loads the info of several groups and keeps it; the callback gets the groups that loaded.
 */
public final class GetGroupInfoListTask extends AbstractTask {

    /**
     * The groups that loaded, by id.
     */
    public abstract static class GetGroupInfoInBatchCallback {
        /**
         * successMap holds only the requested groups the answer returned; it is empty when the
         * code is not 0.
         */
        public abstract void gotResult(int responseCode, String responseMessage,
                                       Map<Long, GetGroupInfoListTaskMng.GroupEntity> successMap);
    }

    private final long uid;
    private final Map<Long, GetGroupInfoListTaskMng.GroupEntity> groups;
    private final GetGroupInfoInBatchCallback callback;

    public GetGroupInfoListTask(long uid, Map<Long, GetGroupInfoListTaskMng.GroupEntity> groups,
                                GetGroupInfoInBatchCallback callback, boolean sync) {
        super(sync);
        this.uid = uid;
        this.groups = groups;
        this.callback = callback;
    }

    @Override
    protected String getOp() {
        return "getGroupInfoList";
    }

    @Override
    protected void writeParams(JsonObject request) {
        request.addProperty("uid", uid);
        JsonArray gids = new JsonArray();
        for (Long gid : groups.keySet()) {
            gids.add(gid);
        }
        request.add("gids", gids);
    }

    @Override
    protected void onResult(int code, String desc, JsonObject answer) {
        Map<Long, GetGroupInfoListTaskMng.GroupEntity> loaded = new LinkedHashMap<>();
        if (code == 0) {
            for (JsonElement item : answer.get("groups").getAsJsonArray()) {
                GroupInfo2 group = GroupInfo2.fromJson(item.getAsJsonObject());
                // Groups the server returns that were not asked for are skipped. Asking for 1, 2
                // and 3 and getting 2 and 5 back yields a successMap holding only 2.
                GetGroupInfoListTaskMng.GroupEntity entity = groups.get(group.getGroupID());
                if (entity != null) {
                    // The entity in the caller's map is changed in place, so the caller sees the
                    // new info even without reading successMap.
                    entity.info = group;
                    // Both flags are false here, whereas GetGroupInfoTask passes its withMembers
                    // as the second.
                    GroupInfoCache.getInstance().updateGroup(group, false, false);
                    loaded.put(group.getGroupID(), entity);
                }
            }
        }
        if (callback != null) {
            callback.gotResult(code, desc, loaded);
        }
    }
}

/*
 * Requests one group by gid with the withMembers flag, builds a GroupInfo2 from the answer's group
 * object and stores it in GroupInfoCache. The callback gets the group, or null when the code is
 * not 0.
 */
package cn.zensaro.biz.httptask.task;

import cn.jpush.im.api.BasicCallback;
import cn.zensaro.biz.cache.GroupInfoCache;
import cn.zensaro.biz.chatroom.GroupInfo2;
import cn.zensaro.biz.send.ApiUtils;
import com.google.gson.JsonObject;

/**
 * Loads a group's info and keeps it; its members too when asked for.
 */
public final class GetGroupInfoTask extends AbstractTask {

    private final long gid;
    private final BasicCallback callback;
    private final boolean withMembers;

    public GetGroupInfoTask(long gid, BasicCallback callback, boolean withMembers, boolean sync) {
        super(sync);
        this.gid = gid;
        this.callback = callback;
        this.withMembers = withMembers;
    }

    @Override
    protected String getOp() {
        return "getGroupInfo";
    }

    @Override
    protected void writeParams(JsonObject request) {
        request.addProperty("gid", gid);
        request.addProperty("withMembers", withMembers);
    }

    @Override
    protected void onResult(int code, String desc, JsonObject answer) {
        GroupInfo2 group = null;
        if (code == 0) {
            group = GroupInfo2.fromJson(answer.get("group").getAsJsonObject());
            // withMembers is passed to the cache as well, matching what the request asked the
            // server to include.
            GroupInfoCache.getInstance().updateGroup(group, withMembers, false);
        }
        ApiUtils.callbackWithResult(callback, code, desc, group);
    }
}

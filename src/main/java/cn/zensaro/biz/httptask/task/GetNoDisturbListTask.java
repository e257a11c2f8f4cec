/*
 * Fetches the uids set to no disturb, calls setNoDisturb(1) on each such user already held by
 * UserInfoManager, and stores the user back. There is no callback.
 */
package cn.zensaro.biz.httptask.task;

import cn.zensaro.biz.cache.UserInfoManager;
import cn.zensaro.biz.chatroom.CachedUser;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Loads who is set to no disturb and keeps the flag on those users.
 */
public final class GetNoDisturbListTask extends AbstractTask {

    public GetNoDisturbListTask(boolean sync) {
        super(sync);
    }

    @Override
    protected String getOp() {
        return "getNoDisturbList";
    }

    @Override
    protected void writeParams(JsonObject request) {
    }

    @Override
    protected void onResult(int code, String desc, JsonObject answer) {
        if (code == 0) {
            for (JsonElement uid : answer.get("uids").getAsJsonArray()) {
                CachedUser user = UserInfoManager.getInstance().getUser(uid.getAsLong());
                // Uids not yet in UserInfoManager are skipped rather than loaded, and users
                // missing from the answer keep whatever flag they had.
                if (user != null) {
                    user.setNoDisturb(1);
                    UserInfoManager.getInstance().updateUser(user);
                }
            }
        }
    }
}

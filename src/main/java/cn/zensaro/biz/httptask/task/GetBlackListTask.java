/*
 * Asks the server for the blacklist with no parameters. On success, each user is built from JSON,
 * flagged with setBlacklist(1) and stored in UserInfoManager before the list is ordered. The
 * callback always gets code and desc, with an empty list on failure.
 */
package cn.zensaro.biz.httptask.task;

import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.model.UserInfo;
import cn.zensaro.biz.cache.UserInfoManager;
import cn.zensaro.biz.chatroom.CachedUser;
import cn.zensaro.biz.send.ApiUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads the blacklist, newest first, and marks its users as blocked.
 */
public final class GetBlackListTask extends AbstractTask {

    private final GetUserInfoListCallback callback;

    public GetBlackListTask(GetUserInfoListCallback callback, boolean sync) {
        super(sync);
        this.callback = callback;
    }

    @Override
    protected String getOp() {
        return "getBlackList";
    }

    @Override
    protected void writeParams(JsonObject request) {
    }

    @Override
    protected void onResult(int code, String desc, JsonObject answer) {
        List<UserInfo> users = new ArrayList<>();
        if (code == 0) {
            List<JsonModels.BlacklistEntity> entries = new ArrayList<>();
            for (JsonElement item : answer.get("users").getAsJsonArray()) {
                JsonObject json = item.getAsJsonObject();
                CachedUser user = JsonModels.toUser(json);
                // The flag is set before updateUser, so the stored user already carries it.
                user.setBlacklist(1);
                UserInfoManager.getInstance().updateUser(user);
                // The entry's ctime travels with its user so BlacklistComparator can order the
                // list; only the users, in that order, reach the callback.
                entries.add(new JsonModels.BlacklistEntity(json.get("ctime").getAsLong(), user));
            }
            Collections.sort(entries, new ApiUtils.BlacklistComparator());
            for (JsonModels.BlacklistEntity entry : entries) {
                users.add(entry.userInfo);
            }
        }
        ApiUtils.callbackWithResult(callback, code, desc, users);
    }
}

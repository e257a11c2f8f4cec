/*
 * Fetches the friend list. Each returned user is converted by JsonModels.toUser, marked with
 * setFriend(true), stored in UserInfoManager and added, in the answer's order, to the list given
 * to the callback.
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
import java.util.List;

/**
 * Loads the friend list and marks its users as friends.
 */
public final class GetFriendListTask extends AbstractTask {

    private final GetUserInfoListCallback callback;

    public GetFriendListTask(GetUserInfoListCallback callback, boolean sync) {
        super(sync);
        this.callback = callback;
    }

    @Override
    protected String getOp() {
        return "getFriendList";
    }

    @Override
    protected void writeParams(JsonObject request) {
    }

    @Override
    protected void onResult(int code, String desc, JsonObject answer) {
        // Stays empty when the code is not 0, so the callback gets an empty list rather than null
        // on failure. The answer is not read then, since it is null when no answer came.
        List<UserInfo> friends = new ArrayList<>();
        if (code == 0) {
            for (JsonElement item : answer.get("users").getAsJsonArray()) {
                CachedUser user = JsonModels.toUser(item.getAsJsonObject());
                user.setFriend(true);
                UserInfoManager.getInstance().updateUser(user);
                friends.add(user);
            }
        }
        ApiUtils.callbackWithResult(callback, code, desc, friends);
    }
}

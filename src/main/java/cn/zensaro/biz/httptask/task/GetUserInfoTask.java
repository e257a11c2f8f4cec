/*
 * Looks a user up either by uid or by user name and app key; a null userName selects the uid form
 * in both the cache lookup and the request. A successful answer's user is stored, can retitle the
 * single conversation, and reaches the callback.
 */
package cn.zensaro.biz.httptask.task;

import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.zensaro.biz.cache.ConversationCache;
import cn.zensaro.biz.cache.UserInfoManager;
import cn.zensaro.biz.chatroom.CachedUser;
import cn.zensaro.biz.send.ApiUtils;
import com.google.gson.JsonObject;

/**
 * Loads a user's info by id, or by name and app key, and keeps it. Without forceUpdate a user
 * already kept is answered from there; with updateConversation the single conversation with the
 * user takes the new name.
 */
public final class GetUserInfoTask extends AbstractTask {

    private final long uid;
    private final String userName;
    private final String appKey;
    private final GetUserInfoCallback callback;
    private final boolean forceUpdate;
    private final boolean updateConversation;

    public GetUserInfoTask(long uid, GetUserInfoCallback callback, boolean forceUpdate, boolean sync,
                           boolean updateConversation) {
        this(uid, null, null, callback, forceUpdate, sync, updateConversation);
    }

    public GetUserInfoTask(String userName, String appKey, GetUserInfoCallback callback, boolean forceUpdate,
                           boolean sync, boolean updateConversation) {
        // uid is left at 0 here; writeParams and execute read it only when userName is null.
        this(0L, userName, appKey, callback, forceUpdate, sync, updateConversation);
    }

    private GetUserInfoTask(long uid, String userName, String appKey, GetUserInfoCallback callback,
                            boolean forceUpdate, boolean sync, boolean updateConversation) {
        super(sync);
        this.uid = uid;
        this.userName = userName;
        this.appKey = appKey;
        this.callback = callback;
        this.forceUpdate = forceUpdate;
        this.updateConversation = updateConversation;
    }

    @Override
    public void execute() {
        if (!forceUpdate) {
            // A cache hit is answered on the caller's thread with code 0 and a null desc, even
            // when the task was built with sync false.
            CachedUser kept = userName == null ? UserInfoManager.getInstance().getUser(uid)
                    : UserInfoManager.getInstance().getUserInfo(userName, appKey);
            if (kept != null) {
                ApiUtils.callbackWithResult(callback, 0, null, kept);
                return;
            }
        }
        super.execute();
    }

    @Override
    protected String getOp() {
        return "getUserInfo";
    }

    @Override
    protected void writeParams(JsonObject request) {
        if (userName == null) {
            request.addProperty("uid", uid);
        } else {
            request.addProperty("username", userName);
            request.addProperty("appKey", appKey);
        }
    }

    @Override
    protected void onResult(int code, String desc, JsonObject answer) {
        CachedUser user = null;
        // A failure, including no connection, gives the callback null and leaves UserInfoManager
        // and the conversation untouched.
        if (code == 0) {
            user = JsonModels.toUser(answer.get("user").getAsJsonObject());
            UserInfoManager.getInstance().updateUser(user);
            if (updateConversation) {
                // The title is the user's display name from getDisplayName(true). The conversation
                // is found by the user name and app key in the answer, not by those in the
                // request.
                ConversationCache.getInstance().updateConversationTitle(ConversationType.single,
                        user.getUserName(), user.getAppKey(), user.getDisplayName(true));
            }
        }
        ApiUtils.callbackWithResult(callback, code, desc, user);
    }
}

/*
 * Logs in by sending the user name, password, app key and SDK version, and waits on frame type 1
 * instead of the usual answer type. On code 0 it stores the returned uid with the name and
 * password, plus the token and server time when the answer has them. It then starts the heartbeat
 * and drains the message queue. The callback is reached for failures as well.
 */
package cn.zensaro.biz.dispatch.tasks;

import cn.jiguang.api.JCoreInterface;
import cn.zensaro.biz.BizConfig;
import cn.zensaro.biz.dispatch.TaskDispatcher;
import cn.zensaro.biz.message.MessageNotifier;
import cn.zensaro.biz.send.ApiUtils;
import com.google.gson.JsonObject;

/**
 * Logs a user in. On success the account and the server's clock are kept, the heartbeat starts
 * and the messages that came meanwhile are handed on.
 */
public final class LoginTask extends MessageHandler {

    /** Frame type 1 is read while nobody is logged in. */
    private static final int TYPE_LOGIN_ANSWER = 1;

    private final String userName;
    private final String password;
    private final String sdkVersion;

    /**
     * The uid is fixed at 0, since the account's uid only arrives in the answer and is then kept
     * in BizConfig.
     */
    public LoginTask(String userName, String password, String sdkVersion, long rid) {
        super(rid, 0L);
        this.userName = userName;
        this.password = password;
        this.sdkVersion = sdkVersion;
    }

    @Override
    public int getResponseType() {
        return TYPE_LOGIN_ANSWER;
    }

    @Override
    protected String getOp() {
        return "login";
    }

    @Override
    protected void writeRequest(JsonObject request) {
        request.addProperty("username", userName);
        request.addProperty("password", password);
        request.addProperty("appKey", JCoreInterface.getAppKey());
        request.addProperty("sdkVersion", sdkVersion);
    }

    @Override
    protected void onAnswer(int code, String desc, JsonObject answer) {
        if (code == 0) {
            // A success answer must carry uid; if it is missing, get returns null and the call
            // throws before any other value is stored.
            BizConfig.setUid(answer.get("uid").getAsLong());
            BizConfig.setUsername(userName);
            BizConfig.setPassword(password);
            // token and serverTime are optional; when absent, the earlier stored values are left
            // as they were.
            if (answer.has("token")) {
                BizConfig.setToken(answer.get("token").getAsString());
            }
            if (answer.has("serverTime")) {
                BizConfig.setServerTime(answer.get("serverTime").getAsLong());
            }
            // This step and the queue drain run only on code 0, after the account fields are set.
            TaskDispatcher.startHeartbeat();
            MessageNotifier.getInstance().drainQueue();
        }
        // Runs for every code the handler passes on, so a refused login still gives its code and
        // text to the callback.
        ApiUtils.callbackWithResult(callback, code, desc);
    }
}

/*
 * Sends the session token with op auth and records the outcome in SessionStateHolder.
 */
package cn.zensaro.biz.dispatch.tasks;

import cn.zensaro.biz.dispatch.session.SessionStateHolder;
import com.google.gson.JsonObject;

/**
 * Resumes the session with its token after the connection came back.
 */
public final class AuthTask extends MessageHandler {

    private final String token;

    public AuthTask(String token, long rid, long uid) {
        super(rid, uid);
        this.token = token;
    }

    @Override
    protected String getOp() {
        return "auth";
    }

    @Override
    protected void writeRequest(JsonObject request) {
        request.addProperty("token", token);
    }

    @Override
    protected void onAnswer(int code, String desc, JsonObject answer) {
        // Code 0 marks the session authenticated and clears reconnecting. Any other code marks it
        // unauthenticated and leaves reconnecting set.
        SessionStateHolder.getInstance().setAuthenticated(code == 0);
    }
}

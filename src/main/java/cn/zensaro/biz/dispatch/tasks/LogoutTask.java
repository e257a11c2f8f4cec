/*
 * Sends a logout request naming the user; uid comes in through toRequest, and the answer's code
 * and text go to the callback.
 */
package cn.zensaro.biz.dispatch.tasks;

import com.google.gson.JsonObject;

/**
 * Ends the user's session on the server.
 */
public final class LogoutTask extends MessageHandler {

    private final String userName;

    public LogoutTask(String userName, long rid, long uid) {
        super(rid, uid);
        this.userName = userName;
    }

    @Override
    protected String getOp() {
        return "logout";
    }

    @Override
    protected void writeRequest(JsonObject request) {
        request.addProperty("username", userName);
    }
}

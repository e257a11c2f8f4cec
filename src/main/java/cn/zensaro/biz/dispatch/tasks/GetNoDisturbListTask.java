package cn.zensaro.biz.dispatch.tasks;

import com.google.gson.JsonObject;

/**
 * Asks for the users and groups set to no disturb.
 */
public final class GetNoDisturbListTask extends MessageHandler {


    public GetNoDisturbListTask(long rid, long uid) {
        super(rid, uid);
    }

    @Override
    protected String getOp() {
        return "getNoDisturbList";
    }

    @Override
    protected void writeRequest(JsonObject request) {
    }
}

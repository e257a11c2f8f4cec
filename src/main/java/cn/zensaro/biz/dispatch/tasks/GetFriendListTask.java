/*
 * A request task whose op is getFriendList. Its writeRequest adds no fields, leaving the request
 * as it was given.
 */
package cn.zensaro.biz.dispatch.tasks;

import com.google.gson.JsonObject;

/**
 * Asks for the friend list.
 */
public final class GetFriendListTask extends MessageHandler {


    public GetFriendListTask(long rid, long uid) {
        super(rid, uid);
    }

    @Override
    protected String getOp() {
        return "getFriendList";
    }

    @Override
    protected void writeRequest(JsonObject request) {
    }
}

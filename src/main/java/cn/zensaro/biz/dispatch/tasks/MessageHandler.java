package cn.zensaro.biz.dispatch.tasks;

import cn.jpush.im.api.BasicCallback;
import cn.zensaro.biz.dispatch.TaskDispatcher;
import cn.zensaro.biz.dispatch.packet.ProtoMessage;
import cn.zensaro.biz.send.ApiUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * One request of the SDK to the IM server: its name ("op") and fields on the wire, the request id
 * it waits under, and what is done with the answer {code, desc, ...}.
 */
public abstract class MessageHandler extends cn.zensaro.biz.dispatch.packet.MessageHandler {

    /** The answer did not come: no connection, or none in time. */
    public static final int CODE_NO_CONNECTION = 871104;

    /** Frame type of the answers; MessageDispatcher hands them to the waiting request. */
    static final int TYPE_ANSWER = 2;

    protected final long rid;
    protected final long uid;
    protected BasicCallback callback;

    protected MessageHandler(long rid, long uid) {
        this.rid = rid;
        this.uid = uid;
    }

    public void setCallback(BasicCallback callback) {
        this.callback = callback;
    }

    public long getRid() {
        return rid;
    }

    public int getResponseType() {
        return TYPE_ANSWER;
    }

    /**
     * The request's name on the wire.
     */
    protected abstract String getOp();

    /**
     * Writes the request's own fields.
     */
    protected abstract void writeRequest(JsonObject request);

    public JsonObject toRequest() {
        JsonObject request = new JsonObject();
        request.addProperty("op", getOp());
        request.addProperty("uid", uid);
        writeRequest(request);
        return request;
    }

    @Override
    public void handle(ProtoMessage msg) {
        TaskDispatcher.pendingTasks.remove(rid);
        if (cancelled || !(msg.getPayload() instanceof JsonObject)) {
            return;
        }
        JsonObject answer = (JsonObject) msg.getPayload();
        JsonElement desc = answer.get("desc");
        onAnswer(answer.get("code").getAsInt(), desc == null || desc.isJsonNull() ? null : desc.getAsString(), answer);
    }

    /**
     * The server's answer; by default the callback gets its code and text.
     */
    protected void onAnswer(int code, String desc, JsonObject answer) {
        ApiUtils.callbackWithResult(callback, code, desc);
    }

    /**
     * The request could not be sent or got no answer.
     */
    public void onNoConnection(String reason) {
        TaskDispatcher.pendingTasks.remove(rid);
        if (!cancelled) {
            ApiUtils.callbackWithResult(callback, CODE_NO_CONNECTION, reason);
        }
    }
}

package cn.zensaro.biz.dispatch.tasks;

import cn.zensaro.biz.send.ApiUtils;
import com.google.gson.JsonObject;
import com.google.protobuf.ByteString;

/**
 * Sends bytes the SDK does not read (a call's signalling) and hands back the bytes of the answer.
 */
public final class RawRequestTask extends MessageHandler {

    private final boolean needAck;
    private final ByteString data;

    public RawRequestTask(long uid, long rid, boolean needAck, ByteString data) {
        super(rid, uid);
        this.needAck = needAck;
        this.data = data;
    }

    @Override
    protected String getOp() {
        return "raw";
    }

    @Override
    protected void writeRequest(JsonObject request) {
        request.addProperty("needAck", needAck);
        request.addProperty("data", data.toStringUtf8());
    }

    @Override
    protected void onAnswer(int code, String desc, JsonObject answer) {
        ByteString result = code == 0 && answer.has("data")
                ? ByteString.copyFromUtf8(answer.get("data").getAsString()) : ByteString.EMPTY;
        ApiUtils.callbackWithResult(callback, code, desc, result);
    }
}

package cn.zensaro.biz.dispatch.tasks;

import android.util.Base64;

import cn.zensaro.biz.send.ApiUtils;
import com.google.gson.JsonObject;
import com.google.protobuf.ByteString;

/**
 * Sends bytes the SDK does not read (a call's signalling) and hands back the bytes of the answer;
 * on the wire both are base64, as the IM protocol's other binary data.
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
        request.addProperty("data", Base64.encodeToString(data.toByteArray(), Base64.NO_WRAP));
    }

    @Override
    protected void onAnswer(int code, String desc, JsonObject answer) {
        ByteString result = code == 0 && answer.has("data")
                ? ByteString.copyFrom(Base64.decode(answer.get("data").getAsString(), Base64.NO_WRAP)) : ByteString.EMPTY;
        ApiUtils.callbackWithResult(callback, code, desc, result);
    }
}

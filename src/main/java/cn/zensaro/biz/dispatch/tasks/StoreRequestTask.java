/*
 * Copies the params' string map into a nested "values" object and sends it as a store request. The
 * answer's code and text go to the callback.
 */
package cn.zensaro.biz.dispatch.tasks;

import cn.zensaro.biz.store.StoreRequest;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Stores the user's values on the server.
 */
public final class StoreRequestTask extends MessageHandler {

    private final StoreRequest.Params params;

    /**
     * uid comes first and rid last, unlike the superclass order.
     */
    public StoreRequestTask(long uid, StoreRequest.Params params, long rid) {
        super(rid, uid);
        this.params = params;
    }

    @Override
    protected String getOp() {
        return "store";
    }

    @Override
    protected void writeRequest(JsonObject request) {
        JsonObject values = new JsonObject();
        // Entries follow the map's iteration order; a null value becomes a JSON null, and an empty
        // map sends an empty object.
        for (Map.Entry<String, String> entry : params.getValues().entrySet()) {
            values.addProperty(entry.getKey(), entry.getValue());
        }
        request.add("values", values);
    }
}

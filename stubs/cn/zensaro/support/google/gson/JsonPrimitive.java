// Stand-in for Gson's JsonPrimitive as relocated into the IM SDK (not served by any registry): a view of the served Gson's com.google.gson.JsonPrimitive.
package cn.zensaro.support.google.gson;

public final class JsonPrimitive extends JsonElement {

    JsonPrimitive(com.google.gson.JsonPrimitive primitive) {
        super(primitive);
    }
}

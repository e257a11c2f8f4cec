// Stand-in for Gson's JsonParser as relocated into the IM SDK (not served by any registry): parses JSON text into the relocated tree types.
package cn.zensaro.support.google.gson;

public final class JsonParser {

    public JsonElement parse(String json) throws JsonSyntaxException {
        try {
            return JsonElement.wrap(new com.google.gson.JsonParser().parse(json));
        } catch (RuntimeException e) {
            throw new JsonSyntaxException(e);
        }
    }
}

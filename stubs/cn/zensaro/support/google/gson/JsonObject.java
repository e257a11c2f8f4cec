// Stand-in for Gson's JsonObject as relocated into the IM SDK (not served by any registry): a view of the served Gson's com.google.gson.JsonObject.
package cn.zensaro.support.google.gson;

public final class JsonObject extends JsonElement {

    public JsonObject() {
        this(new com.google.gson.JsonObject());
    }

    JsonObject(com.google.gson.JsonObject object) {
        super(object);
    }

    private com.google.gson.JsonObject object() {
        return (com.google.gson.JsonObject) element;
    }

    public boolean has(String memberName) {
        return object().has(memberName);
    }

    public JsonElement get(String memberName) {
        return wrap(object().get(memberName));
    }

    public JsonPrimitive getAsJsonPrimitive(String memberName) {
        com.google.gson.JsonPrimitive primitive = object().getAsJsonPrimitive(memberName);
        return primitive == null ? null : new JsonPrimitive(primitive);
    }

    public void addProperty(String property, String value) {
        object().addProperty(property, value);
    }

    public void addProperty(String property, Number value) {
        object().addProperty(property, value);
    }

    public void addProperty(String property, Boolean value) {
        object().addProperty(property, value);
    }

    public void add(String property, JsonElement value) {
        object().add(property, value == null ? com.google.gson.JsonNull.INSTANCE : value.element);
    }
}

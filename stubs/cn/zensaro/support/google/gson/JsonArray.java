// Stand-in for Gson's JsonArray as relocated into the IM SDK (not served by any registry): a view of the served Gson's com.google.gson.JsonArray.
package cn.zensaro.support.google.gson;

import java.util.Iterator;

public final class JsonArray extends JsonElement implements Iterable<JsonElement> {

    public JsonArray() {
        this(new com.google.gson.JsonArray());
    }

    JsonArray(com.google.gson.JsonArray array) {
        super(array);
    }

    private com.google.gson.JsonArray array() {
        return (com.google.gson.JsonArray) element;
    }

    public void add(Number value) {
        array().add(value);
    }

    public void add(JsonElement value) {
        array().add(value == null ? com.google.gson.JsonNull.INSTANCE : value.element);
    }

    @Override
    public Iterator<JsonElement> iterator() {
        final Iterator<com.google.gson.JsonElement> inner = array().iterator();
        return new Iterator<JsonElement>() {
            @Override
            public boolean hasNext() {
                return inner.hasNext();
            }

            @Override
            public JsonElement next() {
                return wrap(inner.next());
            }
        };
    }
}

// Stand-in for Gson as relocated into the IM SDK (cn.zensaro.support.google.gson, not served by any registry): the served Gson (com.google.gson) does the work; the relocated tree types and @Expose are mapped onto it.
package cn.zensaro.support.google.gson;

import com.google.gson.FieldAttributes;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import cn.zensaro.support.google.gson.annotations.Expose;

import java.io.IOException;
import java.lang.reflect.Type;

public final class Gson {

    private final com.google.gson.Gson gson;

    public Gson() {
        this(false);
    }

    Gson(final boolean exposedOnly) {
        com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder()
                .registerTypeHierarchyAdapter(JsonElement.class, new TreeAdapter());
        if (exposedOnly) {
            builder.addSerializationExclusionStrategy(new ExposeStrategy(true))
                    .addDeserializationExclusionStrategy(new ExposeStrategy(false));
        }
        gson = builder.create();
    }

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    public JsonElement toJsonTree(Object src) {
        return JsonElement.wrap(gson.toJsonTree(src));
    }

    public <T> T fromJson(String json, Class<T> classOfT) throws JsonSyntaxException {
        try {
            return gson.fromJson(json, classOfT);
        } catch (RuntimeException e) {
            throw new JsonSyntaxException(e);
        }
    }

    public <T> T fromJson(String json, Type typeOfT) throws JsonSyntaxException {
        try {
            return gson.fromJson(json, typeOfT);
        } catch (RuntimeException e) {
            throw new JsonSyntaxException(e);
        }
    }

    public <T> T fromJson(JsonElement json, Class<T> classOfT) throws JsonSyntaxException {
        return json == null ? null : fromJson(json.toString(), classOfT);
    }

    public <T> T fromJson(JsonElement json, Type typeOfT) throws JsonSyntaxException {
        return json == null ? null : this.<T>fromJson(json.toString(), typeOfT);
    }

    /**
     * Reads and writes the relocated tree types as the JSON they hold.
     */
    private static final class TreeAdapter extends TypeAdapter<JsonElement> {
        @Override
        public void write(JsonWriter out, JsonElement value) throws IOException {
            TypeAdapters.JSON_ELEMENT.write(out, value == null ? com.google.gson.JsonNull.INSTANCE : value.element);
        }

        @Override
        public JsonElement read(JsonReader in) throws IOException {
            return JsonElement.wrap(TypeAdapters.JSON_ELEMENT.read(in));
        }
    }

    /**
     * Skips the fields without the relocated @Expose, or whose @Expose turns the direction off.
     */
    private static final class ExposeStrategy implements com.google.gson.ExclusionStrategy {
        private final boolean serializing;

        ExposeStrategy(boolean serializing) {
            this.serializing = serializing;
        }

        @Override
        public boolean shouldSkipField(FieldAttributes field) {
            Expose expose = field.getAnnotation(Expose.class);
            return expose == null || !(serializing ? expose.serialize() : expose.deserialize());
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }
}

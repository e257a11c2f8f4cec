/*
 * Shared accessors that turn a field of a JsonObject into a Java value. A null object, a missing
 * key and a JSON null all map to a default: 0, false, an empty string, empty bytes, an empty
 * JsonObject or an empty list.
 */
package cn.zensaro.biz.dispatch.proto;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the fields of a proto message in its JSON form; a missing field reads as its default.
 */
final class ProtoFields {

    private ProtoFields() {
    }

    /**
     * Folds the three absent cases into one null, so each accessor below needs only a single
     * check.
     */
    private static JsonElement field(JsonObject json, String name) {
        JsonElement value = json == null ? null : json.get(name);
        return value == null || value.isJsonNull() ? null : value;
    }

    static long longValue(JsonObject json, String name) {
        JsonElement value = field(json, name);
        // A present value is converted by Gson, so a non-numeric string such as "abc" throws
        // instead of defaulting to 0. The same holds for intValue.
        return value == null ? 0L : value.getAsLong();
    }

    static int intValue(JsonObject json, String name) {
        JsonElement value = field(json, name);
        return value == null ? 0 : value.getAsInt();
    }

    static boolean boolValue(JsonObject json, String name) {
        JsonElement value = field(json, name);
        return value != null && value.getAsBoolean();
    }

    static String stringValue(JsonObject json, String name) {
        JsonElement value = field(json, name);
        return value == null ? "" : value.getAsString();
    }

    /**
     * A bytes field: its text as UTF-8.
     */
    static ByteString bytesValue(JsonObject json, String name) {
        JsonElement value = field(json, name);
        if (value == null) {
            return ByteString.EMPTY;
        }
        // Objects and arrays are serialised, while strings are taken without their quotes. For
        // example, {"a":1} gives the bytes of {"a":1}, "hi" gives hi, and 5 gives 5.
        return ByteString.copyFromUtf8(value.isJsonObject() || value.isJsonArray() ? value.toString() : value.getAsString());
    }

    static JsonObject objectValue(JsonObject json, String name) {
        JsonElement value = field(json, name);
        // A present value that is not an object makes Gson throw. Only absence yields the fresh
        // empty object.
        return value == null ? new JsonObject() : value.getAsJsonObject();
    }

    static List<Long> longList(JsonObject json, String name) {
        List<Long> list = new ArrayList<>();
        JsonElement value = field(json, name);
        if (value != null) {
            for (JsonElement item : value.getAsJsonArray()) {
                list.add(item.getAsLong());
            }
        }
        return list;
    }

    static List<JsonObject> objectList(JsonObject json, String name) {
        List<JsonObject> list = new ArrayList<>();
        JsonElement value = field(json, name);
        if (value != null) {
            for (JsonElement item : value.getAsJsonArray()) {
                list.add(item.getAsJsonObject());
            }
        }
        return list;
    }
}

/*
 * Wraps two shared Gson instances, one mapping every field and one mapping only fields marked with
 * @Expose, behind static parse and serialise calls. The parse methods accept either a Class or a
 * TypeToken, so generic targets keep their type arguments. parseList splits a JSON array and hands
 * each element's text to a caller-supplied Deserializer.
 */
package cn.zensaro.util;

import cn.zensaro.core.log.Logger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class JsonUtils {

    /**
     * TAG reads index 1 of this array, so it must stay declared above TAG.
     */
    private static final String[] STRINGS = {decode(""), decode("")};

    private static final String TAG = STRINGS[1];

    private static Gson gson = new GsonBuilder().create();
    private static Gson exposedGson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    // Restores an obfuscated string literal by XOR-ing each char with a five-step key.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int mask;
            // Same five-step XOR scheme as the other utility classes, with its own key values.
            switch (index % 5) {
                case 0:
                    mask = 7;
                    break;
                case 1:
                    mask = 87;
                    break;
                case 2:
                    mask = 70;
                    break;
                case 3:
                    mask = 112;
                    break;
                default:
                    mask = 106;
                    break;
            }
            chars[index] = (char) (mask ^ chars[index]);
        }
        return new String(chars).intern();
    }

    /**
     * Callback through which parseList turns one array element's JSON text into an object;
     * returning null makes parseList return null.
     */
    public interface Deserializer<T> {
        T fromJson(String string);
    }

    public static JsonElement toJsonTree(Object object) {
        return exposedGson.toJsonTree(object);
    }

    public static <T> T fromJsonElement(JsonElement json, TypeToken<T> type) {
        return gson.fromJson(json, type.getType());
    }

    public static <T> T fromJsonElement(JsonElement json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, TypeToken<T> type) {
        return gson.fromJson(json, type.getType());
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /**
     * Re-serialises each array element to text for the deserializer. Returns null when body parses
     * to nothing or any element yields null; on an exception it logs and returns the list as far
     * as it got, which is null if the array itself failed to parse.
     */
    public static <T> Collection<T> parseList(String body, Deserializer<T> deserializer) {
        Collection<T> list = null;

        try {
            JsonArray jsonArray = fromJson(body, JsonArray.class);
            if (jsonArray == null) {
                return null;
            }

            list = new ArrayList<T>();
            for (JsonElement child : jsonArray) {
                T o = deserializer.fromJson(child.toString());
                if (o == null) {
                    return null;
                }
                list.add(o);
            }
        } catch (Exception e) {
            Logger.error(TAG, STRINGS[0] + e.getMessage());
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Expects a JSON object; malformed input throws JsonSyntaxException to the caller instead of
     * being caught here.
     */
    public static Map<String, String> parseMap(String body) throws JsonSyntaxException {
        Map<String, String> objectMap = gson.fromJson(body, new TypeToken<Map<String, String>>() {
        }.getType());
        return objectMap;
    }

    public static <T> T fromExposedJson(String json, TypeToken<T> type) {
        return exposedGson.fromJson(json, type.getType());
    }

    public static <T> T fromExposedJson(String json, Class<T> clazz) {
        return exposedGson.fromJson(json, clazz);
    }

    public static String toExposedJson(Object object) {
        return exposedGson.toJson(object);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}

// Stand-in for the JMessage SDK's MessageContent (jmessage-android, not served by any registry): only the members callers use.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

/**
 * The body of a message. On the wire (see standin.im.ImStandInServer) it is one JSON object:
 * the fields of its kind plus "stringExtras", "numExtras" and "booleanExtras".
 */
public abstract class MessageContent {

    protected ContentType contentType;
    protected Map<String, String> stringExtras = new HashMap<String, String>();
    protected Map<String, Number> numExtras = new HashMap<String, Number>();
    protected Map<String, Boolean> booleanExtras = new HashMap<String, Boolean>();

    protected MessageContent(ContentType contentType) {
        this.contentType = contentType;
    }

    public ContentType getContentType() {
        return contentType;
    }

    /**
     * Media bodies are fetched from the server when they arrive; plain ones are complete.
     */
    public boolean needAutoDownloadWhenRecv() {
        return false;
    }

    public void setStringExtra(String key, String value) {
        stringExtras.put(key, value);
    }

    public void setNumberExtra(String key, Number value) {
        numExtras.put(key, value);
    }

    public void setBooleanExtra(String key, Boolean value) {
        booleanExtras.put(key, value);
    }

    public void setExtras(Map<String, String> extras) {
        stringExtras = new HashMap<String, String>();
        if (extras != null) {
            stringExtras.putAll(extras);
        }
    }

    /**
     * Builds the body of the given kind from its JSON. json is a JSON tree (of any JSON library)
     * or a string; its text is what is read. Kinds without a body class here give null.
     */
    public static MessageContent fromJson(Object json, ContentType contentType) {
        if (json == null || contentType == null) {
            return null;
        }
        JsonObject object;
        if (json instanceof JsonObject) {
            object = (JsonObject) json;
        } else {
            JsonElement element = new JsonParser().parse(json.toString());
            if (!element.isJsonObject()) {
                return null;
            }
            object = element.getAsJsonObject();
        }
        MessageContent content;
        switch (contentType) {
            case text:
                content = new TextContent(string(object, "text"));
                break;
            case prompt:
                content = new PromptContent(string(object, "promptText"));
                break;
            case image:
                content = new ImageContent();
                break;
            case voice:
                content = new VoiceContent();
                break;
            case file:
                content = new FileContent();
                break;
            default:
                return null;
        }
        content.readJson(object);
        if (object.has("stringExtras")) {
            for (Map.Entry<String, JsonElement> e : object.getAsJsonObject("stringExtras").entrySet()) {
                content.stringExtras.put(e.getKey(), e.getValue().getAsString());
            }
        }
        if (object.has("numExtras")) {
            for (Map.Entry<String, JsonElement> e : object.getAsJsonObject("numExtras").entrySet()) {
                content.numExtras.put(e.getKey(), e.getValue().getAsNumber());
            }
        }
        if (object.has("booleanExtras")) {
            for (Map.Entry<String, JsonElement> e : object.getAsJsonObject("booleanExtras").entrySet()) {
                content.booleanExtras.put(e.getKey(), e.getValue().getAsBoolean());
            }
        }
        return content;
    }

    /**
     * The wire form of this body, sent to the stand-in server.
     */
    public JsonObject toJson() {
        JsonObject object = new JsonObject();
        writeJson(object);
        if (!stringExtras.isEmpty()) {
            JsonObject extras = new JsonObject();
            for (Map.Entry<String, String> e : stringExtras.entrySet()) {
                extras.addProperty(e.getKey(), e.getValue());
            }
            object.add("stringExtras", extras);
        }
        if (!numExtras.isEmpty()) {
            JsonObject extras = new JsonObject();
            for (Map.Entry<String, Number> e : numExtras.entrySet()) {
                extras.addProperty(e.getKey(), e.getValue());
            }
            object.add("numExtras", extras);
        }
        if (!booleanExtras.isEmpty()) {
            JsonObject extras = new JsonObject();
            for (Map.Entry<String, Boolean> e : booleanExtras.entrySet()) {
                extras.addProperty(e.getKey(), e.getValue());
            }
            object.add("booleanExtras", extras);
        }
        return object;
    }

    protected abstract void writeJson(JsonObject object);

    protected void readJson(JsonObject object) {
    }

    static String string(JsonObject object, String name) {
        JsonElement e = object.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static long number(JsonObject object, String name) {
        JsonElement e = object.get(name);
        return e == null || e.isJsonNull() ? 0L : e.getAsLong();
    }
}

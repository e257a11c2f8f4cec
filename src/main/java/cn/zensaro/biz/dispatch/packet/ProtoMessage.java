/*
 * Parses a frame body, a UTF-8 JSON object with type, meta and payload, into an unchangeable
 * holder. The type chooses how the payload is read. Known push types become the matching proto
 * class, type 1000 becomes a ByteString, and every other type keeps its JSON object. A body that
 * is not such an object, or whose parts have the wrong shape, gives null instead of an exception.
 */
package cn.zensaro.biz.dispatch.packet;

import cn.zensaro.biz.dispatch.proto.MessageProto;
import cn.zensaro.biz.dispatch.proto.MessageProtoOuter;
import cn.zensaro.biz.dispatch.proto.MetaProto;
import cn.zensaro.biz.dispatch.proto.SyncProto;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.protobuf.ByteString;

import java.nio.charset.StandardCharsets;

/**
 * The body of an IM frame: its type, its meta and its payload. On the wire it is JSON
 * {type, meta, payload}; the payload is read into the proto message of its type, or kept as
 * JSON for the answers to requests.
 */
public final class ProtoMessage {

    private final int type;
    private final MetaProto.MessageMeta meta;
    private final Object payload;

    private ProtoMessage(int type, MetaProto.MessageMeta meta, Object payload) {
        this.type = type;
        this.meta = meta;
        this.payload = payload;
    }

    /**
     * The frame body read, or null when it is not a frame body.
     */
    public static ProtoMessage parse(byte[] body) {
        try {
            // The bytes are decoded as UTF-8 before parsing.
            JsonElement element = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            if (!element.isJsonObject()) {
                return null;
            }
            JsonObject json = element.getAsJsonObject();
            if (!json.has("type")) {
                return null;
            }
            int type = json.get("type").getAsInt();
            // A missing meta becomes an empty object, so getMeta never returns null.
            JsonObject meta = json.has("meta") ? json.get("meta").getAsJsonObject() : new JsonObject();
            JsonElement payload = json.get("payload");
            return new ProtoMessage(type, new MetaProto.MessageMeta(meta), readPayload(type, payload));
        } catch (JsonSyntaxException | IllegalStateException e) {
            return null;
        }
    }

    private static Object readPayload(int type, JsonElement payload) {
        // A missing or JSON null payload leaves the payload null while type and meta are still
        // kept.
        if (payload == null || payload.isJsonNull()) {
            return null;
        }
        if (type == 1000) {
            // For type 1000 the payload is a JSON string, kept as its UTF-8 bytes.
            return ByteString.copyFromUtf8(payload.getAsString());
        }
        JsonObject json = payload.getAsJsonObject();
        // The type picks the reader: 13 and 40 become a ProtoEvent, 14 and 63 an ItemList, and 58
        // and 60 a Command.
        switch (type) {
            case 14:
            case 63:
                return new MessageProto.ItemList(json);
            case 13:
            case 40:
                return new MessageProto.ProtoEvent(json);
            case 48:
                return new MessageProtoOuter.MessagePacket(json);
            case 54:
                return new MessageProtoOuter.ChatRoomEvent(json);
            case 58:
            case 60:
                return new MessageProto.Command(json);
            case 68:
                return new SyncProto.SyncResult(json);
            default:
                // Any other type, such as the answers TaskExecutor wraps, keeps the raw
                // JsonObject.
                return json;
        }
    }

    public int getType() {
        return type;
    }

    public MetaProto.MessageMeta getMeta() {
        return meta;
    }

    public Object getPayload() {
        return payload;
    }

    @Override
    public String toString() {
        return "ProtoMessage{type=" + type + ", payload=" + payload + "}";
    }
}

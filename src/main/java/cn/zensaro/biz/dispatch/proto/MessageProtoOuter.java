/*
 * Read-only views over the JSON of a message pushed while online and of a chat room event. Every
 * getter reads its field through ProtoFields on each call, so a missing field gives 0, an empty
 * string or empty bytes.
 */
package cn.zensaro.biz.dispatch.proto;

import com.google.gson.JsonObject;
import com.google.protobuf.ByteString;

/**
 * One message pushed while online, and chat room events.
 */
public final class MessageProtoOuter {

    private MessageProtoOuter() {
    }

    /**
     * A message pushed to the logged-in user (type 48).
     */
    public static final class MessagePacket {
        private final JsonObject json;

        public MessagePacket(JsonObject json) {
            this.json = json;
        }

        public long getMessageId() {
            return ProtoFields.longValue(json, "messageId");
        }

        public long getSenderUid() {
            return ProtoFields.longValue(json, "senderUid");
        }

        public long getServerMessageId() {
            return ProtoFields.longValue(json, "serverMessageId");
        }

        public long getCreateTime() {
            return ProtoFields.longValue(json, "createTime");
        }

        /**
         * A string comes back as its UTF-8 bytes. If "messageJson" holds a JSON object or array,
         * its compact JSON text is returned instead.
         */
        public ByteString getMessageJson() {
            return ProtoFields.bytesValue(json, "messageJson");
        }

        /**
         * The message JSON, as logged on arrival.
         */
        public ByteString getContent() {
            // Delegates, so both getters always return the same bytes.
            return getMessageJson();
        }
    }

    /**
     * An admin, blacklist or silence change of a chat room (type 54).
     */
    public static final class ChatRoomEvent {
        private final JsonObject json;

        public ChatRoomEvent(JsonObject json) {
            this.json = json;
        }

        public int getEventType() {
            return ProtoFields.intValue(json, "eventType");
        }

        public long getRoomId() {
            return ProtoFields.longValue(json, "roomId");
        }

        public long getOperatorId() {
            return ProtoFields.longValue(json, "operatorId");
        }

        /**
         * An absent or null name reads as an empty string, not null. The same holds for
         * getOperatorAppKey.
         */
        public String getOperatorName() {
            return ProtoFields.stringValue(json, "operatorName");
        }

        public String getOperatorAppKey() {
            return ProtoFields.stringValue(json, "operatorAppKey");
        }

        public long getTimestamp() {
            return ProtoFields.longValue(json, "timestamp");
        }
    }
}

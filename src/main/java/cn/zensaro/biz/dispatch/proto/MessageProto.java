/*
 * Wraps the JSON form of each pushed message, event and command in a read-only view whose getters
 * look fields up through ProtoFields on every call, so a missing or null field reads as zero,
 * false, empty bytes or an empty object instead of failing. Nested getters such as getOptions,
 * getContent and getNotification build a fresh wrapper around the child object each time. A
 * missing child becomes an empty JsonObject, so a chain like
 * item.getContent().getNotification().getTitle() never meets null. Only ItemList does work up
 * front, turning its items array into MessageProtoItem views when it is constructed.
 */
package cn.zensaro.biz.dispatch.proto;

import com.google.gson.JsonObject;
import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages, events and commands the IM server pushes, each read from its JSON form.
 */
public final class MessageProto {

    private MessageProto() {
    }

    /**
     * A command from another user (type 58).
     */
    public static final class Command {
        /**
         * The JSON is kept and read lazily. A null one is tolerated, because ProtoFields treats it
         * like an object with no fields, so every getter then returns its default.
         */
        private final JsonObject json;

        public Command(JsonObject json) {
            this.json = json;
        }

        public long getSenderId() {
            return ProtoFields.longValue(json, "senderId");
        }

        public long getTargetId() {
            return ProtoFields.longValue(json, "targetId");
        }

        public int getCommandType() {
            return ProtoFields.intValue(json, "commandType");
        }

        public ByteString getContent() {
            return ProtoFields.bytesValue(json, "content");
        }
    }

    /**
     * Messages synced in one batch (type 14).
     */
    public static final class ItemList {
        private final List<MessageProtoItem> items = new ArrayList<>();

        public ItemList(JsonObject json) {
            // Built once here. Each element of "items" must be a JSON object or Gson throws, and a
            // missing or null "items" leaves the list empty.
            for (JsonObject item : ProtoFields.objectList(json, "items")) {
                items.add(new MessageProtoItem(item));
            }
        }

        /**
         * Returns the same mutable list on every call, so a change made by one caller is seen by
         * every later caller.
         */
        public List<MessageProtoItem> getItemsList() {
            return items;
        }
    }

    /**
     * One synced message: who sent it when, its JSON and how to notify of it.
     */
    public static final class MessageProtoItem {
        private final JsonObject json;

        public MessageProtoItem(JsonObject json) {
            this.json = json;
        }

        public long getUserId() {
            return ProtoFields.longValue(json, "userId");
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
         * Builds a new Options view on each call. With no "options" object, getNoNotification
         * reads false.
         */
        public Options getOptions() {
            return new Options(ProtoFields.objectValue(json, "options"));
        }

        public Content getContent() {
            return new Content(ProtoFields.objectValue(json, "content"));
        }

        /**
         * Reads the same "content" object as getContent, so getBody().getContent() and
         * getContent().getMessageJson() return the same bytes of "messageJson".
         */
        public MessageProtoBody getBody() {
            return new MessageProtoBody(ProtoFields.objectValue(json, "content"));
        }

        /**
         * Wraps this item's own JSON rather than a child, so getMsgId equals getServerMessageId
         * and getTargetUid equals getUserId. Only the sync key is read through this view alone.
         */
        public ItemMeta getMeta() {
            return new ItemMeta(json);
        }
    }

    /**
     * The message JSON of a synced message.
     */
    public static final class MessageProtoBody {
        private final JsonObject json;

        MessageProtoBody(JsonObject json) {
            this.json = json;
        }

        public ByteString getContent() {
            return ProtoFields.bytesValue(json, "messageJson");
        }
    }

    /**
     * Where a synced message sits in the sync.
     */
    public static final class ItemMeta {
        private final JsonObject json;

        ItemMeta(JsonObject json) {
            this.json = json;
        }

        public long getMsgId() {
            return ProtoFields.longValue(json, "serverMessageId");
        }

        public long getTargetUid() {
            return ProtoFields.longValue(json, "userId");
        }

        public long getSyncKey() {
            return ProtoFields.longValue(json, "syncKey");
        }
    }

    public static final class Options {
        private final JsonObject json;

        Options(JsonObject json) {
            this.json = json;
        }

        public boolean getNoNotification() {
            return ProtoFields.boolValue(json, "noNotification");
        }
    }

    public static final class Content {
        private final JsonObject json;

        Content(JsonObject json) {
            this.json = json;
        }

        public ByteString getMessageJson() {
            return ProtoFields.bytesValue(json, "messageJson");
        }

        public Notification getNotification() {
            return new Notification(ProtoFields.objectValue(json, "notification"));
        }
    }

    /**
     * The notification the sender asked for.
     */
    public static final class Notification {
        private final JsonObject json;

        Notification(JsonObject json) {
            this.json = json;
        }

        public boolean getCustomEnabled() {
            return ProtoFields.boolValue(json, "customEnabled");
        }

        public ByteString getTitle() {
            return ProtoFields.bytesValue(json, "title");
        }

        public ByteString getAlert() {
            return ProtoFields.bytesValue(json, "alert");
        }

        public ByteString getAtPrefix() {
            return ProtoFields.bytesValue(json, "atPrefix");
        }
    }

    /**
     * An event of a contact list or group (types 13 and 40).
     */
    public static final class ProtoEvent {
        private final JsonObject json;

        public ProtoEvent(JsonObject json) {
            this.json = json;
        }

        public long getEventId() {
            return ProtoFields.longValue(json, "eventId");
        }

        public int getEventType() {
            return ProtoFields.intValue(json, "eventType");
        }

        public int getExtra() {
            return ProtoFields.intValue(json, "extra");
        }

        /**
         * Boxed but never null: a missing "ctime" is boxed from the 0L default. The same holds for
         * getFromUid.
         */
        public Long getCtime() {
            return ProtoFields.longValue(json, "ctime");
        }

        public Long getFromUid() {
            return ProtoFields.longValue(json, "fromUid");
        }

        public long getGid() {
            return ProtoFields.longValue(json, "gid");
        }

        public long getFromGid() {
            return ProtoFields.longValue(json, "fromGid");
        }

        public int getReturnCode() {
            return ProtoFields.intValue(json, "returnCode");
        }

        /**
         * Returns a new list on each call, empty when "toUidList" is missing. Each element must be
         * numeric or Gson throws.
         */
        public List<Long> getToUidList() {
            return ProtoFields.longList(json, "toUidList");
        }

        public ByteString getDescription() {
            return ProtoFields.bytesValue(json, "description");
        }
    }
}

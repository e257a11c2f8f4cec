package cn.zensaro.biz.dispatch.proto;

import com.google.gson.JsonObject;

/**
 * Read receipts and sync results.
 */
public final class SyncProto {

    private SyncProto() {
    }

    /**
     * How many receivers have not read a sent message yet.
     */
    public static final class ReceiptInfo {
        private final JsonObject json;

        public ReceiptInfo(JsonObject json) {
            this.json = json;
        }

        public long getServerMsgId() {
            return ProtoFields.longValue(json, "serverMsgId");
        }

        public int getUnreceiptCount() {
            return ProtoFields.intValue(json, "unreceiptCount");
        }

        public long getUnreceiptMtime() {
            return ProtoFields.longValue(json, "unreceiptMtime");
        }
    }

    /**
     * A conversation's owner changed on another device (type 68): operation 3 single, 4 group.
     */
    public static final class SyncResult {
        private final JsonObject json;

        public SyncResult(JsonObject json) {
            this.json = json;
        }

        public int getOperation() {
            return ProtoFields.intValue(json, "operation");
        }

        public long getUserId() {
            return ProtoFields.longValue(json, "userId");
        }

        public String getOwnerName() {
            return ProtoFields.stringValue(json, "ownerName");
        }
    }
}

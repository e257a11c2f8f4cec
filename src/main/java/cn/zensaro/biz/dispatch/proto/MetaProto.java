package cn.zensaro.biz.dispatch.proto;

import com.google.gson.JsonObject;

/**
 * What a pushed frame says about itself.
 */
public final class MetaProto {

    private MetaProto() {
    }

    public static final class MessageMeta {
        private final JsonObject json;

        public MessageMeta(JsonObject json) {
            this.json = json;
        }

        public Roster getRoster() {
            return new Roster(ProtoFields.objectValue(json, "roster"));
        }
    }

    /**
     * How many items a sync batch holds, and from which offset.
     */
    public static final class Roster {
        private final JsonObject json;

        Roster(JsonObject json) {
            this.json = json;
        }

        public int getCount() {
            return ProtoFields.intValue(json, "count");
        }

        public int getOffset() {
            return ProtoFields.intValue(json, "offset");
        }
    }
}

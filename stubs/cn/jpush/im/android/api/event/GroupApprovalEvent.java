// Stand-in for the JMessage SDK's GroupApprovalEvent (jmessage-android, not served by any registry): only the members callers use.
package cn.jpush.im.android.api.event;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A request to join a group, for its owner to approve.
 */
public class GroupApprovalEvent {

    private final long eventId;
    private final int eventType;
    private final long cTime;
    private final String desc;
    private final int extra;
    private final long gid;
    private final long fromGid;
    private final long fromUid;
    private final List<Long> toUidList;
    private final int returnCode;

    private GroupApprovalEvent(Builder builder) {
        this.eventId = builder.eventId;
        this.eventType = builder.eventType;
        this.cTime = builder.cTime;
        this.desc = builder.desc;
        this.extra = builder.extra;
        this.gid = builder.gid;
        this.fromGid = builder.fromGid;
        this.fromUid = builder.fromUid;
        this.toUidList = builder.toUidList;
        this.returnCode = builder.returnCode;
    }

    public long getEventId() {
        return eventId;
    }

    public long getGid() {
        return gid;
    }

    public long getFromUid() {
        return fromUid;
    }

    public static class Builder {
        private long eventId;
        private int eventType;
        private long cTime;
        private String desc;
        private int extra;
        private long gid;
        private long fromGid;
        private long fromUid;
        private List<Long> toUidList = new ArrayList<Long>();
        private int returnCode;

        public Builder setEventId(long eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder setEventType(int eventType) {
            this.eventType = eventType;
            return this;
        }

        public Builder setcTime(long cTime) {
            this.cTime = cTime;
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder setExtra(int extra) {
            this.extra = extra;
            return this;
        }

        public Builder setGid(long gid) {
            this.gid = gid;
            return this;
        }

        public Builder setFromGid(long fromGid) {
            this.fromGid = fromGid;
            return this;
        }

        public Builder setFromUid(long fromUid) {
            this.fromUid = fromUid;
            return this;
        }

        public Builder setToUidList(Collection<? extends Long> toUidList) {
            this.toUidList = new ArrayList<Long>();
            if (toUidList != null) {
                this.toUidList.addAll(toUidList);
            }
            return this;
        }

        public Builder setReturnCode(int returnCode) {
            this.returnCode = returnCode;
            return this;
        }

        public GroupApprovalEvent build() {
            return new GroupApprovalEvent(this);
        }
    }
}

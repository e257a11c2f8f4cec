// Stand-in for the JMessage SDK's GroupApprovedNotificationEvent (jmessage-android, not served by any registry): only the members callers use.
package cn.jpush.im.android.api.event;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Tells a group's members that a join request was approved.
 */
public class GroupApprovedNotificationEvent {

    private final boolean approved;
    private final long approvalEventId;
    private final long gid;
    private final long operatorUid;
    private final List<Long> approvedUids;

    public GroupApprovedNotificationEvent(boolean approved, long approvalEventId, long gid, long operatorUid,
            Collection<? extends Long> approvedUids) {
        this.approved = approved;
        this.approvalEventId = approvalEventId;
        this.gid = gid;
        this.operatorUid = operatorUid;
        this.approvedUids = approvedUids == null ? new ArrayList<Long>() : new ArrayList<Long>(approvedUids);
    }
}

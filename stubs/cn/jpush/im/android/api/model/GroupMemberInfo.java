// Stand-in for the JMessage SDK's GroupMemberInfo (jmessage-android, not served by any registry): only the members callers use.
package cn.jpush.im.android.api.model;

public class GroupMemberInfo {

    protected String displayName;
    protected long joinGroupTime;

    public String getDisplayName() {
        return displayName;
    }

    public long getJoinGroupTime() {
        return joinGroupTime;
    }
}

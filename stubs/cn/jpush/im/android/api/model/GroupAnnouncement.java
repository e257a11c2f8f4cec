// Stand-in for the JMessage SDK's GroupAnnouncement (jmessage-android, not served by any registry): only the members callers use.
package cn.jpush.im.android.api.model;

public class GroupAnnouncement {

    protected long ctime;
    protected long topTime;
    protected String text;

    public long getCtime() {
        return ctime;
    }

    public long getTopTime() {
        return topTime;
    }

    public String getText() {
        return text;
    }
}

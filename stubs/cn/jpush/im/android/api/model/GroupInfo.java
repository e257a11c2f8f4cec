// Stand-in for the JMessage SDK's GroupInfo (jmessage-android, not served by any registry): only the members callers use.
package cn.jpush.im.android.api.model;

/**
 * A group; this app holds no group chats, the SDK internals in the tree subclass it.
 */
public abstract class GroupInfo {

    protected long groupID;
    protected int noDisturb;

    public long getGroupID() {
        return groupID;
    }

    public int getNoDisturb() {
        return noDisturb;
    }
}

// Stand-in for the JMessage SDK's ChatRoomInfo (jmessage-android, not served by any registry): only the members callers use.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.callback.GetUserInfoCallback;

/**
 * A chat room; this app uses none, the SDK internals in the tree subclass it.
 */
public abstract class ChatRoomInfo {

    protected long roomID;
    protected String name;
    protected String appkey;
    protected long ownerUID;
    protected int maxMemberCount;
    protected String desc;
    protected int totalMemberCount;
    protected long createTime;

    public long getRoomID() {
        return roomID;
    }

    public String getName() {
        return name;
    }

    public abstract void getOwnerInfo(GetUserInfoCallback callback);
}

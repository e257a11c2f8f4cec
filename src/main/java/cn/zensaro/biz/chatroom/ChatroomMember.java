package cn.zensaro.biz.chatroom;

import cn.jpush.im.android.api.model.GroupMemberInfo;

/**
 * A member of a chat room or group: the user's id with the member info.
 */
public class ChatroomMember extends GroupMemberInfo {

    protected long uid;

    public long getUid() {
        return uid;
    }
}

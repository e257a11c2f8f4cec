package cn.zensaro.biz.chatroom;

/**
 * A group as one row of the group list.
 */
public class GroupEntity extends GroupInfo2 {

    public GroupEntity(long groupId) {
        super(groupId);
    }
}

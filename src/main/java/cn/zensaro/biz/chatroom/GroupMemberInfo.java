package cn.zensaro.biz.chatroom;

/**
 * A group member as the SDK keeps it: level (0 member, 1 owner, 2 keeper) and whether the owner
 * silenced the member.
 */
public class GroupMemberInfo extends ChatroomMember {

    protected int level;
    protected boolean silenced;

    public GroupMemberInfo(long uid, String displayName, long joinGroupTime, int level) {
        this.uid = uid;
        this.displayName = displayName;
        this.joinGroupTime = joinGroupTime;
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isSilenced() {
        return silenced;
    }

    public void setSilenced(boolean silenced) {
        this.silenced = silenced;
    }
}

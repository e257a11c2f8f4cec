package cn.zensaro.biz.httptask.task;

import cn.zensaro.biz.chatroom.GroupInfo2;

/**
 * The groups of one GetGroupInfoListTask.
 */
public final class GetGroupInfoListTaskMng {

    private GetGroupInfoListTaskMng() {
    }

    /**
     * A group asked for, and its info once loaded.
     */
    public static final class GroupEntity {
        public final long gid;
        public GroupInfo2 info;

        public GroupEntity(long gid, GroupInfo2 info) {
            this.gid = gid;
            this.info = info;
        }
    }
}

/*
 * An announcement row as read by GroupDao.listAnnouncements. gid and text are held here, while
 * ctime and topTime go into fields inherited from GroupAnnouncement.
 */
package cn.zensaro.biz.db;

import cn.jpush.im.android.api.model.GroupAnnouncement;

/**
 * An announcement of a group as stored.
 */
public final class GroupNotice extends GroupAnnouncement {

    private final long gid;
    private final String text;

    public GroupNotice(long gid, String text, long ctime, long topTime) {
        this.gid = gid;
        this.text = text;
        this.ctime = ctime;
        this.topTime = topTime;
    }

    public long getGid() {
        return gid;
    }

    public String getText() {
        return text;
    }
}

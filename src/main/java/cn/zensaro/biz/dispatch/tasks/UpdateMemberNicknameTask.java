/*
 * Builds the updateMemberNickname request for one member of one group, and writeRequest puts gid,
 * memberUid and nickname into the JSON request. memberUid names the member whose nickname changes
 * and is kept apart from the uid handed to MessageHandler.
 */
package cn.zensaro.biz.dispatch.tasks;

import com.google.gson.JsonObject;

/**
 * Sets a member's nickname in a group.
 */
public final class UpdateMemberNicknameTask extends MessageHandler {

    private final long gid;
    private final long memberUid;
    private final String nickname;

    public UpdateMemberNicknameTask(long gid, long memberUid, String nickname, long rid, long uid) {
        super(rid, uid);
        this.gid = gid;
        this.memberUid = memberUid;
        this.nickname = nickname;
    }

    @Override
    protected String getOp() {
        return "updateMemberNickname";
    }

    @Override
    protected void writeRequest(JsonObject request) {
        request.addProperty("gid", gid);
        request.addProperty("memberUid", memberUid);
        request.addProperty("nickname", nickname);
    }
}

/*
 * Sends the new group's name, description, member limit, flag, type and avatar with op
 * createGroup. When the answer arrives, it passes the new group's id to the callback.
 */
package cn.zensaro.biz.dispatch.tasks;

import cn.zensaro.biz.send.ApiUtils;
import com.google.gson.JsonObject;

/**
 * Creates a group; the callback gets the new group's id.
 */
public final class CreateGroupTask extends MessageHandler {

    private final String name;
    private final String description;
    private final Integer maxMemberCount;
    private final int groupFlag;
    private final int groupType;
    private final String avatar;

    public CreateGroupTask(String name, String description, Integer maxMemberCount, int groupFlag, int groupType,
                           String avatar, long rid, long uid) {
        super(rid, uid);
        this.name = name;
        this.description = description;
        this.maxMemberCount = maxMemberCount;
        this.groupFlag = groupFlag;
        this.groupType = groupType;
        this.avatar = avatar;
    }

    @Override
    protected String getOp() {
        return "createGroup";
    }

    @Override
    protected void writeRequest(JsonObject request) {
        request.addProperty("name", name);
        request.addProperty("description", description);
        // A null maxMemberCount, name, description or avatar is written by Gson as JSON null
        // rather than left out.
        request.addProperty("maxMemberCount", maxMemberCount);
        request.addProperty("groupFlag", groupFlag);
        request.addProperty("groupType", groupType);
        request.addProperty("avatar", avatar);
    }

    @Override
    protected void onAnswer(int code, String desc, JsonObject answer) {
        // Only a zero code reads "gid" from the answer. For example, code 0 with {"gid":42} passes
        // 42, and any other code passes 0.
        long gid = code == 0 ? answer.get("gid").getAsLong() : 0L;
        ApiUtils.callbackWithResult(callback, code, desc, gid);
    }
}

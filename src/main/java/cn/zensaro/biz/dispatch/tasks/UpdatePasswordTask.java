/*
 * Builds the updatePassword request. targetUid, the old password and the new one are written as
 * given into the JSON request under targetUid, oldPwd and newPwd.
 */
package cn.zensaro.biz.dispatch.tasks;

import com.google.gson.JsonObject;

/**
 * Changes the user's password.
 */
public final class UpdatePasswordTask extends MessageHandler {

    private final long targetUid;
    private final String oldPwd;
    private final String newPwd;

    /**
     * targetUid is the account whose password changes and is what the request carries; the uid
     * passed on to MessageHandler is kept separately.
     */
    public UpdatePasswordTask(long targetUid, String oldPwd, String newPwd, long rid, long uid) {
        super(rid, uid);
        this.targetUid = targetUid;
        this.oldPwd = oldPwd;
        this.newPwd = newPwd;
    }

    @Override
    protected String getOp() {
        return "updatePassword";
    }

    @Override
    protected void writeRequest(JsonObject request) {
        request.addProperty("targetUid", targetUid);
        request.addProperty("oldPwd", oldPwd);
        request.addProperty("newPwd", newPwd);
    }
}

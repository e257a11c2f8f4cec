/*
 * Fetches the ids of blocked groups and sets the blocked column to 1 on their rows through
 * ContactDao. Rows not in the answer are left unchanged, and the callback gets code and desc in
 * either case.
 */
package cn.zensaro.biz.httptask.task;

import android.content.ContentValues;

import cn.jpush.im.api.BasicCallback;
import cn.zensaro.biz.conversation.ContactDao;
import cn.zensaro.biz.send.ApiUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Loads the groups whose messages are blocked and keeps the flag on them.
 */
public final class GetBlockedGroupsTask extends AbstractTask {

    private final BasicCallback callback;

    public GetBlockedGroupsTask(BasicCallback callback, boolean sync) {
        super(sync);
        this.callback = callback;
    }

    @Override
    protected String getOp() {
        return "getBlockedGroups";
    }

    @Override
    protected void writeParams(JsonObject request) {
    }

    @Override
    protected void onResult(int code, String desc, JsonObject answer) {
        if (code == 0) {
            // The LinkedHashSet drops repeated ids while keeping the answer's order, so an answer
            // of [5, 7, 5] updates the set {5, 7}.
            Set<Long> gids = new LinkedHashSet<>();
            for (JsonElement gid : answer.get("gids").getAsJsonArray()) {
                gids.add(gid.getAsLong());
            }
            ContentValues values = new ContentValues();
            values.put(ContactDao.COLUMN_BLOCKED, 1);
            ContactDao.update(gids, values);
        }
        ApiUtils.callbackWithResult(callback, code, desc);
    }
}

/*
 * Fetches the members of one group and replaces that group's members in GroupInfoCache. loadedGids
 * remembers which groups loaded successfully, and execute skips the request for them unless force
 * is set, until clearGidCache empties it.
 */
package cn.zensaro.biz.httptask.task;

import cn.zensaro.biz.cache.GroupInfoCache;
import cn.zensaro.biz.chatroom.GroupInfo2;
import cn.zensaro.biz.chatroom.GroupMemberInfo;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Loads a group's members and keeps them. A group is loaded once per login unless forced.
 */
public final class GetGroupMembersTask extends AbstractTask {

    private static final Set<Long> loadedGids = Collections.synchronizedSet(new HashSet<Long>());

    private final long gid;
    private final boolean force;

    public GetGroupMembersTask(long gid, boolean sync, boolean force) {
        super(sync);
        this.gid = gid;
        this.force = force;
    }

    /**
     * Login and logout: every group's members are loaded again when next asked for.
     */
    public static void clearGidCache() {
        loadedGids.clear();
    }

    @Override
    public void execute() {
        // A failed load never adds the gid, so the next call tries again. Two calls made before
        // the first answer arrives both send a request.
        if (force || !loadedGids.contains(gid)) {
            super.execute();
        }
    }

    @Override
    protected String getOp() {
        return "getGroupMembers";
    }

    @Override
    protected void writeParams(JsonObject request) {
        request.addProperty("gid", gid);
    }

    @Override
    protected void onResult(int code, String desc, JsonObject answer) {
        if (code != 0) {
            return;
        }
        // The members array is wrapped with the gid in a group-shaped object so that
        // GroupInfo2.fromJson can parse it.
        JsonObject json = new JsonObject();
        json.addProperty("gid", gid);
        json.add("members", answer.get("members"));
        GroupInfo2 loaded = GroupInfo2.fromJson(json);
        Map<Long, GroupMemberInfo> members = new LinkedHashMap<>();
        for (GroupMemberInfo member : loaded.getMembers()) {
            // A uid listed twice keeps its first position in the map but holds the later entry's
            // data.
            members.put(member.getUid(), member);
        }
        GroupInfoCache.getInstance().replaceMembers(gid, members);
        loadedGids.add(gid);
    }
}

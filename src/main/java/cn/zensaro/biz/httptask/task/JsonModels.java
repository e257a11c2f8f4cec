package cn.zensaro.biz.httptask.task;

import cn.zensaro.biz.chatroom.CachedUser;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;

/**
 * The JSON shapes of the REST answers.
 */
public final class JsonModels {

    private JsonModels() {
    }

    /**
     * A user of the blacklist and when it was put there.
     */
    public static final class BlacklistEntity {
        public long ctime;
        public CachedUser userInfo;

        BlacklistEntity(long ctime, CachedUser userInfo) {
            this.ctime = ctime;
            this.userInfo = userInfo;
        }
    }

    /**
     * This user's note about a contact.
     */
    public static final class ContactInfoEntity {
        @Expose
        public String memo_name;
        @Expose
        public String memo_others;
    }

    /**
     * A user as the REST answers give it.
     */
    static CachedUser toUser(JsonObject json) {
        CachedUser user = new CachedUser();
        user.setUserID(json.get("uid").getAsLong());
        user.setUserName(string(json, "username"));
        user.setAppKey(string(json, "appKey"));
        user.setNickname(string(json, "nickname"));
        user.setAvatar(string(json, "avatar"));
        user.setSignature(string(json, "signature"));
        user.setRegion(string(json, "region"));
        user.setAddress(string(json, "address"));
        if (json.has("mtime")) {
            user.setmTime(json.get("mtime").getAsInt());
        }
        return user;
    }

    static String string(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}

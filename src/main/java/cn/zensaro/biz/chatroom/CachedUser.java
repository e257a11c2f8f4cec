/*
 * Extends UserInfo with the rest of a user's profile and this user's own data about them, filling
 * the inherited fields through setters. getDisplayName chooses which name to show, and updateFrom
 * merges a newer copy into this object in place, leaving alone the local data it never copies,
 * such as the note name, note text, tags, blacklist and friend flag.
 */
package cn.zensaro.biz.chatroom;

import android.text.TextUtils;

import cn.jpush.im.android.api.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * A user as the SDK keeps it: the profile from the server plus this user's notes on it.
 */
public class CachedUser extends UserInfo {

    private String signature;
    private String genderString;
    /**
     * Starts as unknown rather than null.
     */
    private Gender gender = Gender.unknown;
    private String birthday;
    private String region;
    private String address;
    private String avatar;
    private String noteText;
    private String extrasJson;
    private String tags;
    private int star;
    private int blacklist;
    private int level;
    private int flag;
    private boolean friend;
    private boolean notenameFlag;
    /**
     * Kept non-null by setUserExtras, which stores its own copy of the map, or an empty one for
     * null.
     */
    private Map<String, String> userExtras = new HashMap<>();

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNotename(String notename) {
        this.notename = notename;
    }

    /** Whether the note name was set by this user (not only taken over). */
    public void setNotenameFlag(boolean notenameFlag) {
        this.notenameFlag = notenameFlag;
    }

    public void setNoDisturb(int noDisturb) {
        this.noDisturb = noDisturb;
    }

    public void setmTime(int mTime) {
        this.mTime = mTime;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getGenderString() {
        return genderString;
    }

    public void setGenderString(String genderString) {
        this.genderString = genderString;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public String getBirthdayString() {
        return birthday;
    }

    public void setBirthdayString(String birthday) {
        this.birthday = birthday;
    }

    /**
     * Writes the same field as setBirthdayString.
     */
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /** The media id of the avatar on the server. */
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNoteText() {
        return noteText;
    }

    public void setNoteText(String noteText) {
        this.noteText = noteText;
    }

    public String getExtrasJson() {
        return extrasJson;
    }

    public void setExtrasJson(String extrasJson) {
        this.extrasJson = extrasJson;
    }

    public void setUserExtras(Map<String, String> extras) {
        userExtras = extras == null ? new HashMap<String, String>() : new HashMap<>(extras);
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public int getBlacklist() {
        return blacklist;
    }

    public void setBlacklist(int blacklist) {
        this.blacklist = blacklist;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public boolean isFriend() {
        return friend;
    }

    public void setFriend(boolean friend) {
        this.friend = friend;
    }

    /**
     * The name to show: the note name first when asked for, then the nickname, then the user name.
     */
    public String getDisplayName(boolean withNotename) {
        // TextUtils.isEmpty treats null and "" alike, so an empty note name or nickname falls
        // through; e.g. note name "Boss" and nickname "Ann" give "Boss" with withNotename and
        // "Ann" without, and with no nickname either, the user name.
        if (withNotename && !TextUtils.isEmpty(notename)) {
            return notename;
        }
        if (!TextUtils.isEmpty(nickname)) {
            return nickname;
        }
        return userName;
    }

    /**
     * Takes the profile of a newer copy of this user. A partial update keeps what the copy leaves
     * empty; the signature and avatar only change when asked for or on a full update.
     */
    public void updateFrom(CachedUser other, boolean partialUpdate, boolean updateSignature, boolean updateAvatar) {
        // In a partial update a null field in other keeps ours, while "" is a value and
        // overwrites; a full update copies nulls too.
        if (!partialUpdate || other.nickname != null) {
            nickname = other.nickname;
        }
        if (!partialUpdate || other.genderString != null) {
            // Gender travels with genderString: when a partial copy lacks genderString,
            // other.gender is ignored even if it differs.
            genderString = other.genderString;
            gender = other.gender;
        }
        if (!partialUpdate || other.birthday != null) {
            birthday = other.birthday;
        }
        if (!partialUpdate || other.region != null) {
            region = other.region;
        }
        if (!partialUpdate || other.address != null) {
            address = other.address;
        }
        if (!partialUpdate || other.extrasJson != null) {
            // The parsed extras follow the JSON they came from, so the two stay in step.
            extrasJson = other.extrasJson;
            userExtras = other.userExtras;
        }
        if (!partialUpdate || updateSignature) {
            // Unlike the fields above, a partial update copies the signature even when other's is
            // null, as long as updateSignature is set.
            signature = other.signature;
        }
        if (!partialUpdate || updateAvatar) {
            // The media id and the local file path change together.
            avatar = other.avatar;
            avatarPath = other.avatarPath;
        }
        // Copied on every update, partial or not.
        star = other.star;
        mTime = other.mTime;
        appKey = other.appKey;
    }
}

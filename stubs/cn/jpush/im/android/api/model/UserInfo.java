// Stand-in for the JMessage SDK's UserInfo (jmessage-android, not served by any registry): only the members callers use.
package cn.jpush.im.android.api.model;

import java.io.File;

public abstract class UserInfo {

    public enum Field {
        nickname,
        birthday,
        signature,
        gender,
        region,
        address,
        extras
    }

    public enum Gender {
        unknown,
        male,
        female;

        /**
         * 1 is male, 2 is female, anything else unknown.
         */
        public static Gender get(Integer value) {
            if (value == null) {
                return unknown;
            }
            switch (value) {
                case 1:
                    return male;
                case 2:
                    return female;
                default:
                    return unknown;
            }
        }
    }

    protected long userID;
    protected String userName;
    protected String appKey;
    protected String nickname;
    protected String notename;
    protected int noDisturb;
    protected int mTime;
    protected String avatarPath;

    public long getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNotename() {
        return notename;
    }

    public int getNoDisturb() {
        return noDisturb;
    }

    public int getmTime() {
        return mTime;
    }

    public File getAvatarFile() {
        return avatarPath == null ? null : new File(avatarPath);
    }

    @Override
    public String toString() {
        return "UserInfo{userName=" + userName + ", userID=" + userID + "}";
    }
}

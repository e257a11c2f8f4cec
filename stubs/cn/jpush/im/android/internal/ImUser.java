// Part of the JMessage stand-in (jmessage-android is not served by any registry): a user as the IM stand-in server names it.
package cn.jpush.im.android.internal;

import cn.jpush.im.android.api.model.UserInfo;

final class ImUser extends UserInfo {

    ImUser(String userName, long userID, String appKey, String nickname) {
        this.userName = userName;
        this.userID = userID;
        this.appKey = appKey;
        this.nickname = nickname;
    }
}

// Stand-in for the JMessage SDK's GetUserInfoCallback (jmessage-android, not served by any registry): only the members callers use.
package cn.jpush.im.android.api.callback;

import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

public abstract class GetUserInfoCallback extends BasicCallback {

    public abstract void gotResult(int responseCode, String responseMessage, UserInfo info);

    @Override
    public void gotResult(int responseCode, String responseMessage) {
        gotResult(responseCode, responseMessage, (UserInfo) null);
    }

    @Override
    public void gotResult(int responseCode, String responseMessage, Object... params) {
        UserInfo info = params != null && params.length > 0 ? (UserInfo) params[0] : null;
        gotResult(responseCode, responseMessage, info);
    }
}

// Stand-in for the JMessage SDK's CreateGroupCallback (jmessage-android, not served by any registry): only the members callers use.
package cn.jpush.im.android.api.callback;

import cn.jpush.im.api.BasicCallback;

public abstract class CreateGroupCallback extends BasicCallback {

    public abstract void gotResult(int responseCode, String responseMessage, long groupId);

    @Override
    public void gotResult(int responseCode, String responseMessage) {
        gotResult(responseCode, responseMessage, 0L);
    }

    @Override
    public void gotResult(int responseCode, String responseMessage, Object... params) {
        long groupId = params != null && params.length > 0 && params[0] instanceof Number
                ? ((Number) params[0]).longValue() : 0L;
        gotResult(responseCode, responseMessage, groupId);
    }
}

// Stand-in for the JMessage SDK's ProgressUpdateCallback (jmessage-android, not served by any registry): only the members callers use.
package cn.jpush.im.android.api.callback;

import cn.jpush.im.api.BasicCallback;

public abstract class ProgressUpdateCallback extends BasicCallback {

    public abstract void onProgressUpdate(double percent);

    @Override
    public void gotResult(int responseCode, String responseMessage) {
    }

    @Override
    public void gotResult(int responseCode, String responseMessage, Object... params) {
        if (params != null && params.length > 0 && params[0] instanceof Number) {
            onProgressUpdate(((Number) params[0]).doubleValue());
        }
    }
}

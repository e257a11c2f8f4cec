// Stand-in for the JMessage SDK's DownloadCompletionCallback (jmessage-android, not served by any registry): only the members callers use.
package cn.jpush.im.android.api.callback;

import cn.jpush.im.api.BasicCallback;

import java.io.File;

public abstract class DownloadCompletionCallback extends BasicCallback {

    public DownloadCompletionCallback(boolean isRunInUIThread) {
        super(isRunInUIThread);
    }

    public abstract void onComplete(int responseCode, String responseMessage, File file);

    @Override
    public void gotResult(int responseCode, String responseMessage) {
        onComplete(responseCode, responseMessage, null);
    }

    @Override
    public void gotResult(int responseCode, String responseMessage, Object... params) {
        File file = params != null && params.length > 0 ? (File) params[0] : null;
        onComplete(responseCode, responseMessage, file);
    }
}

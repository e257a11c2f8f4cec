// Stand-in for the JMessage SDK's BasicCallback (jmessage-android, not served by any registry): only the members callers use.
package cn.jpush.im.api;

/**
 * Result callback of an IM call. Runs on the main thread unless built with {@code false}.
 */
public abstract class BasicCallback {

    private boolean runInUIThread = true;

    public BasicCallback() {
    }

    public BasicCallback(boolean isRunInUIThread) {
        this.runInUIThread = isRunInUIThread;
    }

    public abstract void gotResult(int responseCode, String responseMessage);

    /**
     * Entry point used by the SDK: subclasses that carry a result take it from params.
     */
    public void gotResult(int responseCode, String responseMessage, Object... params) {
        gotResult(responseCode, responseMessage);
    }

    public boolean isRunInUIThread() {
        return runInUIThread;
    }
}

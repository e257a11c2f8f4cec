// Stand-in for the JCore SDK's JCoreInterface (jcore-android, not served by any registry): only the members callers use.
package cn.jiguang.api;

import cn.jpush.im.android.internal.ImClient;

/**
 * The connection layer under JMessage: here the IM stand-in client holds the session.
 */
public class JCoreInterface {

    /**
     * The app key from the manifest meta-data JPUSH_APPKEY, or null.
     */
    public static String getAppKey() {
        return ImClient.get().getAppKey();
    }

    /**
     * The IM server's id of the logged-in user, 0 when logged out.
     */
    public static long getUid() {
        return ImClient.get().getUid();
    }

    /**
     * Sends a request (JSON text with "op") on the IM connection and returns the server's answer
     * (JSON text with "code" and "desc"). Throws when there is no connection or no answer.
     */
    public static String request(String requestJson) throws java.io.IOException {
        return ImClient.get().request(requestJson);
    }
}

/*
 * Looks up the send callbacks and progress callbacks kept for one target user, app key and message
 * type, in two maps that share one string key. Readers get copies of the stored lists, and
 * removeCallbacks drops both lists for that key in one call.
 */
package cn.zensaro.biz.send;

import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The callbacks waiting on the messages in flight, by target and message type.
 */
public final class MessageCallbacks {

    private static final Map<String, List<BasicCallback>> CALLBACKS = new ConcurrentHashMap<>();
    private static final Map<String, List<ProgressUpdateCallback>> PROGRESS_CALLBACKS = new ConcurrentHashMap<>();

    private MessageCallbacks() {
    }

    private static String key(String username, String appkey, int msgType) {
        // Example: user "bob", app key "k1" and message type 3 give the key "bob/k1/3", the same
        // key in both maps.
        return username + "/" + appkey + "/" + msgType;
    }

    public static Collection<BasicCallback> getCallbacks(String username, String appkey, int msgType) {
        List<BasicCallback> callbacks = CALLBACKS.get(key(username, appkey, msgType));
        // Returns a copy, so the caller can iterate it while the stored list changes; null, not an
        // empty collection, means there is no entry for the key.
        return callbacks == null ? null : new ArrayList<>(callbacks);
    }

    public static Collection<ProgressUpdateCallback> getProgressCallbacks(String username, String appkey, int msgType) {
        List<ProgressUpdateCallback> callbacks = PROGRESS_CALLBACKS.get(key(username, appkey, msgType));
        return callbacks == null ? null : new ArrayList<>(callbacks);
    }

    public static void removeCallbacks(String username, String appkey, int msgType) {
        CALLBACKS.remove(key(username, appkey, msgType));
        PROGRESS_CALLBACKS.remove(key(username, appkey, msgType));
    }
}

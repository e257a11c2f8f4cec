package cn.zensaro.biz;

import android.content.Context;

import cn.zensaro.biz.cache.ConversationCache;

/**
 * Process-wide state of the SDK: set by JMessageClient.init, the session part cleared at logout.
 */
public final class ApiState {

    /** Non-null once the SDK is initialized. */
    public static ApiState instance;

    public static Context context;

    /** targetId + appKey of the conversation on screen; its messages post no notification. */
    public static volatile String chattingTargetKey;

    public static volatile boolean notificationDisabled;

    private ApiState() {
    }

    public static synchronized void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        BizConfig.appContext = context;
        if (instance == null) {
            instance = new ApiState();
        }
    }

    public static long getMyUid() {
        return BizConfig.getMyUid();
    }

    /**
     * A user's no-disturb flag changed: the cached conversations are reloaded with the new
     * target info when next asked for.
     */
    public static void onNoDisturbChanged() {
        ConversationCache.getInstance().clearCache();
    }

    /**
     * Logout: nothing is on screen and notifications are allowed again.
     */
    public static void reset() {
        chattingTargetKey = null;
        notificationDisabled = false;
    }
}

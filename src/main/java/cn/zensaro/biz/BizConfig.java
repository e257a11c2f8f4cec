/*
 * Stores the SDK's settings in one private SharedPreferences file reached through appContext, so
 * appContext must be set before any setter or sync-key read. The uid getters all read the same
 * stored uid and fall back to 0 while no context is set. Writes go through apply(), so they reach
 * disk later, but later reads in this process already see them. Sync keys are kept per user by
 * appending the uid to a prefix.
 */
package cn.zensaro.biz;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicLong;

/**
 * The SDK's stored settings: the logged-in account, the sync keys per user, the server's clock
 * and the notification settings.
 */
public final class BizConfig {

    /**
     * Key names of the stored values; the sync prefixes get the uid appended, e.g. uid 42 reads
     * "sync_key_42".
     */
    private static final String PREFS = "jmessage_sdk_config";
    private static final String KEY_UID = "uid";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_SYNC_KEY = "sync_key_";
    private static final String KEY_SYNC_EVENT_KEY = "sync_event_key_";
    private static final String KEY_SYNC_RECEIPT_KEY = "sync_receipt_key_";
    private static final String KEY_SYNC_TYPE = "sync_type";
    private static final String KEY_SERVER_TIME = "server_time";
    private static final String KEY_LOCAL_TIME = "local_time";
    private static final String KEY_SILENCE_MODE = "silence_mode";
    private static final String KEY_NOTIFICATION_FLAGS = "notification_flags";
    private static final String KEY_ROAMING = "roaming";

    public static Context appContext;

    /** Request sequence numbers: unique and rising within the process. */
    private static final AtomicLong SEQUENCE = new AtomicLong(System.currentTimeMillis());

    private BizConfig() {
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * Opened anew on each call; it throws a NullPointerException while appContext is unset, which
     * is why the uid and user name getters check isInitialized first.
     */
    private static SharedPreferences prefs() {
        return appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Whether the settings can be read, i.e. the SDK has its context.
     */
    public static boolean isInitialized() {
        return appContext != null;
    }

    public static long getUid() {
        // 0 stands for no logged-in account, both before init and before any setUid.
        return isInitialized() ? prefs().getLong(KEY_UID, 0L) : 0L;
    }

    public static long getMyUid() {
        return getUid();
    }

    public static long getCurrentUid() {
        return getUid();
    }

    public static long getLocalUserId() {
        return getUid();
    }

    public static long getUserId() {
        return getUid();
    }

    public static void setUid(long uid) {
        prefs().edit().putLong(KEY_UID, uid).apply();
    }

    public static String getUsername() {
        return isInitialized() ? prefs().getString(KEY_USERNAME, "") : "";
    }

    public static void setUsername(String username) {
        prefs().edit().putString(KEY_USERNAME, username).apply();
    }

    public static void setPassword(String password) {
        prefs().edit().remove(KEY_PASSWORD).apply();
    }

    public static void setToken(String token) {
        prefs().edit().putString(KEY_TOKEN, token).apply();
    }

    /**
     * Does not read the clock: it returns the next counter value, which started at the time the
     * class was loaded in milliseconds, so two calls in the same millisecond still differ.
     */
    public static long getSyncTime() {
        return SEQUENCE.incrementAndGet();
    }

    /**
     * 0 when nothing was ever synced for this uid; each uid has its own message, event and receipt
     * keys, so switching accounts does not reuse another user's position.
     */
    public static long getSyncKey(long uid) {
        return prefs().getLong(KEY_SYNC_KEY + uid, 0L);
    }

    public static long getSyncEventKey(long uid) {
        return prefs().getLong(KEY_SYNC_EVENT_KEY + uid, 0L);
    }

    public static long getSyncReceiptKey(long uid) {
        return prefs().getLong(KEY_SYNC_RECEIPT_KEY + uid, 0L);
    }

    public static int getSyncType() {
        return prefs().getInt(KEY_SYNC_TYPE, 0);
    }

    /**
     * The server's clock at the local time of the last answer (see ApiUtils.getServerTimeNow).
     */
    public static void setServerTime(long serverTime) {
        // Both times go into one edit, so the stored pair belongs to the same answer.
        prefs().edit().putLong(KEY_SERVER_TIME, serverTime).putLong(KEY_LOCAL_TIME, System.currentTimeMillis()).apply();
    }

    public static long getServerTime() {
        // Before the first setServerTime both getters return the current clock, so their
        // difference is about zero.
        return prefs().getLong(KEY_SERVER_TIME, System.currentTimeMillis());
    }

    public static long getLocalTime() {
        return prefs().getLong(KEY_LOCAL_TIME, System.currentTimeMillis());
    }

    /** 1: notifications come without sound and vibration. */
    public static int getSilenceMode() {
        return prefs().getInt(KEY_SILENCE_MODE, 0);
    }

    /** Notification.DEFAULT_* flags of message notifications. */
    public static int getNotificationFlags() {
        // Without a stored value all default sound, vibration and light flags apply.
        return prefs().getInt(KEY_NOTIFICATION_FLAGS, android.app.Notification.DEFAULT_ALL);
    }

    public static void setRoamingFlag(int flag) {
        prefs().edit().putInt(KEY_ROAMING, flag).apply();
    }
}

// Stand-in for the JPush SDK's JPushInterface (jpush-android, not served by any registry): only the members callers use; no network.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.jpush.android.service.JPushMessageReceiver;

import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

/**
 * Registers this device with a registration id made and kept on the device, keeps the alias and
 * tags, and answers each call through the app's JPushMessageReceiver (a broadcast in the app's
 * package with action {@link JPushMessageReceiver#ACTION}), later, on the main thread.
 */
public class JPushInterface {

    private static final String TAG = "JPush";
    private static final String PREFS = "jpush_standin";
    private static boolean debug;

    public static void setDebugMode(boolean enabled) {
        debug = enabled;
    }

    public static void init(Context context) {
        final Context app = appContext(context);
        SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String registrationId = prefs.getString("registration_id", null);
        if (registrationId == null) {
            registrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 18);
            prefs.edit().putString("registration_id", registrationId).apply();
        }
        log("init, registration id " + registrationId);
        final String id = registrationId;
        new Handler(Looper.getMainLooper()).post(() -> {
            JPushMessageReceiver.send(app, JPushMessageReceiver.KIND_REGISTER, id);
            JPushMessageReceiver.send(app, JPushMessageReceiver.KIND_CONNECTED, Boolean.TRUE);
        });
    }

    public static void setAlias(Context context, int sequence, String alias) {
        final Context app = appContext(context);
        app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("alias", alias).apply();
        log("alias " + alias);
        final JPushMessage result = new JPushMessage(sequence, alias, null, 0);
        new Handler(Looper.getMainLooper()).post(() ->
                JPushMessageReceiver.send(app, JPushMessageReceiver.KIND_ALIAS, result));
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        final Context app = appContext(context);
        Set<String> kept = tags == null ? new TreeSet<String>() : new TreeSet<String>(tags);
        app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putStringSet("tags", kept).apply();
        log("tags " + kept);
        final JPushMessage result = new JPushMessage(sequence, null, kept, 0);
        new Handler(Looper.getMainLooper()).post(() ->
                JPushMessageReceiver.send(app, JPushMessageReceiver.KIND_TAGS, result));
    }

    private static Context appContext(Context context) {
        return context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private static void log(String text) {
        if (debug) {
            Log.d(TAG, text);
        }
    }
}

// Stand-in for the Tencent XG push SDK's XGPushManager (xinge, not served by any registry): only the members callers use; no network.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

/**
 * Registers this device under an account with a token made and kept on the device, and keeps
 * the tags. Results reach the app's XGPushBaseReceiver and the callback later, on the main thread.
 */
public class XGPushManager {

    private static final String PREFS = "xg_push_standin";

    public static void bindAccount(Context context, String account) {
        bindAccount(context, account, null);
    }

    public static void bindAccount(Context context, final String account, final XGIOperateCallback callback) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        prefs.edit().putString("token", token).putString("account", account).apply();
        final String registered = token;
        new Handler(Looper.getMainLooper()).post(() -> {
            XGPushBaseReceiver.send(app, XGPushBaseReceiver.KIND_REGISTER, 0, null,
                    new XGPushRegisterResult(registered, account));
            if (callback != null) {
                callback.onSuccess(registered, 0);
            }
        });
    }

    public static void delAccount(Context context, String account) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (account != null && account.equals(prefs.getString("account", null))) {
            prefs.edit().remove("account").apply();
        }
    }

    public static void setTag(Context context, final String tagName) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        Set<String> tags = new TreeSet<String>(prefs.getStringSet("tags", new TreeSet<String>()));
        tags.add(tagName);
        prefs.edit().putStringSet("tags", tags).apply();
        new Handler(Looper.getMainLooper()).post(() ->
                XGPushBaseReceiver.send(app, XGPushBaseReceiver.KIND_SET_TAG, 0, tagName, null));
    }
}

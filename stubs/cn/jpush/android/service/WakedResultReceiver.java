// Stand-in for the JPush SDK's WakedResultReceiver (jpush-android, not served by any registry): only the members callers use.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Told when another app woke this one; declared in the manifest with action {@link #ACTION}.
 */
public class WakedResultReceiver extends BroadcastReceiver {

    public static final String ACTION = "cn.jpush.android.intent.WakedReceiver";
    private static final String EXTRA_WAKE_TYPE = "cn.jpush.android.WAKE_TYPE";

    public static void send(Context context, int wakeType) {
        Intent intent = new Intent(ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_WAKE_TYPE, wakeType);
        context.sendBroadcast(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        onWake(intent.getIntExtra(EXTRA_WAKE_TYPE, 0));
    }

    public void onWake(int wakeType) {
    }
}

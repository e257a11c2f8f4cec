// Stand-in for the JPush SDK's WakedResultReceiver (jpush-android, not served by any registry): only the members callers use.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Told when another app woke this one; declared in the manifest with action
 * cn.jpush.android.intent.WakedReceiver.
 */
public class WakedResultReceiver extends BroadcastReceiver {

    private static final String EXTRA_WAKE_TYPE = "cn.jpush.android.WAKE_TYPE";

    @Override
    public void onReceive(Context context, Intent intent) {
        onWake(intent.getIntExtra(EXTRA_WAKE_TYPE, 0));
    }

    public void onWake(int wakeType) {
    }
}

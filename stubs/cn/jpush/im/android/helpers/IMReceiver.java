// Stand-in for the JMessage SDK's IMReceiver (jmessage-android, not served by any registry): the receiver of message notification taps.
package cn.jpush.im.android.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.im.android.internal.ImClient;

/**
 * Target of the PendingIntent of each message notification (declared in the manifest, with
 * action {@link #ACTION}).
 */
public class IMReceiver extends BroadcastReceiver {

    public static final String ACTION = "cn.jpush.im.android.action.NOTIFICATION_CLICK";

    @Override
    public void onReceive(Context context, Intent intent) {
        ImClient.get().onNotificationClick(context, intent);
    }
}

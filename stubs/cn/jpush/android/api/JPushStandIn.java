// Part of the JPush stand-in (jpush-android is not served by any registry), not of the SDK: tells the stand-in to deliver a push, as the push server would.
package cn.jpush.android.api;

import android.content.Context;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * Deliveries for tests. Each reaches the app's receivers as a broadcast in its package.
 */
public final class JPushStandIn {

    private static int nextNotificationId = 1;

    private JPushStandIn() {
    }

    /**
     * A notification arrives: the receiver shows it (its getNotification, or a plain one) and
     * gets onNotifyMessageArrived. Tapping or dismissing the shown notification calls
     * onNotifyMessageOpened or onNotifyMessageDismiss.
     */
    public static synchronized NotificationMessage notification(Context context, String title, String content, String extrasJson) {
        NotificationMessage message = new NotificationMessage();
        message.notificationId = nextNotificationId++;
        message.notificationTitle = title;
        message.notificationContent = content;
        message.notificationExtras = extrasJson;
        JPushMessageReceiver.send(context, JPushMessageReceiver.KIND_NOTIFICATION_ARRIVED, message);
        return message;
    }
}

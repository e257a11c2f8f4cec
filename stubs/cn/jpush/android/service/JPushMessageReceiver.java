// Stand-in for the JPush SDK's JPushMessageReceiver (jpush-android, not served by any registry): only the members callers use.
package cn.jpush.android.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

import java.io.Serializable;

/**
 * Gets the push results and pushes as broadcasts in the app's package with action
 * {@link #ACTION} (declared in the manifest) and turns each into its callback. The callbacks do
 * nothing here; getNotification returning null means "show the plain notification".
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    public static final String KIND_REGISTER = "register";
    public static final String KIND_CONNECTED = "connected";
    public static final String KIND_ALIAS = "alias";
    public static final String KIND_TAGS = "tags";
    public static final String KIND_NOTIFICATION_ARRIVED = "notification_arrived";
    public static final String KIND_NOTIFICATION_OPENED = "notification_opened";
    public static final String KIND_NOTIFICATION_DISMISSED = "notification_dismissed";

    private static final String EXTRA_KIND = "cn.jpush.android.KIND";
    private static final String EXTRA_DATA = "cn.jpush.android.DATA";
    private static final String CHANNEL_ID = "jpush";

    /**
     * Broadcasts one result or push to the app's receivers.
     */
    public static void send(Context context, String kind, Serializable data) {
        context.sendBroadcast(intent(context, kind, data));
    }

    private static Intent intent(Context context, String kind, Serializable data) {
        Intent intent = new Intent(ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_KIND, kind);
        intent.putExtra(EXTRA_DATA, data);
        return intent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String kind = intent.getStringExtra(EXTRA_KIND);
        Serializable data = intent.getSerializableExtra(EXTRA_DATA);
        if (kind == null) {
            return;
        }
        switch (kind) {
            case KIND_REGISTER:
                onRegister(context, (String) data);
                break;
            case KIND_CONNECTED:
                onConnected(context, Boolean.TRUE.equals(data));
                break;
            case KIND_ALIAS:
                onAliasOperatorResult(context, (JPushMessage) data);
                break;
            case KIND_TAGS:
                onTagOperatorResult(context, (JPushMessage) data);
                break;
            case KIND_NOTIFICATION_ARRIVED: {
                NotificationMessage message = (NotificationMessage) data;
                Notification notification = getNotification(context, message);
                if (notification == null) {
                    notification = plainNotification(context, message);
                }
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.notify(message.notificationId, notification);
                onNotifyMessageArrived(context, message);
                break;
            }
            case KIND_NOTIFICATION_OPENED:
                onNotifyMessageOpened(context, (NotificationMessage) data);
                break;
            case KIND_NOTIFICATION_DISMISSED:
                onNotifyMessageDismiss(context, (NotificationMessage) data);
                break;
            default:
                break;
        }
    }

    private static Notification plainNotification(Context context, NotificationMessage message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "推送通知", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent open = PendingIntent.getBroadcast(context, message.notificationId * 2,
                intent(context, KIND_NOTIFICATION_OPENED, message), flags);
        PendingIntent dismiss = PendingIntent.getBroadcast(context, message.notificationId * 2 + 1,
                intent(context, KIND_NOTIFICATION_DISMISSED, message), flags);
        int icon = context.getApplicationInfo().icon;
        return builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(message.notificationTitle)
                .setContentText(message.notificationContent)
                .setAutoCancel(true)
                .setContentIntent(open)
                .setDeleteIntent(dismiss)
                .build();
    }

    /**
     * The notification to show for the push; null shows the plain one.
     */
    public Notification getNotification(Context context, NotificationMessage message) {
        return null;
    }

    /**
     * No kind in onReceive leads here, so this stub never calls onMessage, unlike JPush, which
     * calls it for each custom (pass-through) message.
     */
    public void onMessage(Context context, CustomMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    /**
     * onReceive has no kind for command results, so this stub never calls onCommandResult, unlike
     * JPush.
     */
    public void onCommandResult(Context context, CmdMessage message) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }

    /**
     * onReceive routes tag results only to onTagOperatorResult, so this stub never calls
     * onCheckTagOperatorResult, unlike JPush, which calls it for tag checks.
     */
    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    /**
     * onReceive has no kind for mobile number results, so this stub never calls
     * onMobileNumberOperatorResult, unlike JPush.
     */
    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
    }
}

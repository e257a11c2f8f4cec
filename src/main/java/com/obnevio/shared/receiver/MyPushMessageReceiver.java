/*
 * Receives JPush callbacks for notifications, custom messages, registration, connection state and
 * tag, alias and phone-number operations. Every override first hands the call to the
 * JPushMessageReceiver default and then writes a verbose log line. Only the custom-message and
 * notification-arrival callbacks read fields from the payload, and nothing is stored or returned
 * beyond what the base class provides.
 */
package com.obnevio.shared.receiver;

import android.app.Notification;
import android.content.Context;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.obnevio.shared.util.LogUtils;

public class MyPushMessageReceiver extends JPushMessageReceiver {

    private static final String TAG = MyPushMessageReceiver.class.getSimpleName();

    @Override
    public Notification getNotification(Context context, NotificationMessage notificationMessage) {
        LogUtils.verbose(TAG, "收到通知回调");
        // Returns the base class's notification unchanged, so this override only adds a log line
        // before the default is built.
        return super.getNotification(context, notificationMessage);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // Reads title, message and extra straight from the custom message after the default
        // handling and puts all three into one log line; a null field shows as "null".
        super.onMessage(context, customMessage);
        String title = customMessage.title;//保存title
        String message = customMessage.message;//保存自定义消息内容
        String extraField = customMessage.extra;//保存extra的内容
        LogUtils.verbose(TAG, "收到自定义消息回调--标题=" + title + " 内容=" + message + "  附加内容=" + extraField);

    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        LogUtils.verbose(TAG, "点击通知回调");
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);

        // Notification title, content and extras are logged the same way as custom-message fields,
        // after the default arrival handling has run.
        String title = notificationMessage.notificationTitle;//保存title
        String message = notificationMessage.notificationContent;//保存通知内容
        String extraField = notificationMessage.notificationExtras;//保存extra的内容
        LogUtils.verbose(TAG, "收到通知回调");
        LogUtils.verbose(TAG, "收到自定义消息回调--标题=" + title + " 内容=" + message + "  附加内容=" + extraField);


    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageDismiss(context, notificationMessage);
        LogUtils.verbose(TAG, "清除通知回调");
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        super.onRegister(context, registrationId);

        LogUtils.verbose(TAG, "注册成功回调");
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        // isConnected is passed to the base class but not included in the log, so the line reads
        // the same for connect and disconnect.
        super.onConnected(context, isConnected);
        LogUtils.verbose(TAG, "长连接状态回调");

    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        super.onCommandResult(context, cmdMessage);
        LogUtils.verbose(TAG, "注册失败回调");
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
        LogUtils.verbose(TAG, "tag 增删查改的操作会在此方法中回调结果");
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
        LogUtils.verbose(TAG, "查询某个 tag 与当前用户的绑定状态的操作会在此方法中回调结果");
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        LogUtils.verbose(TAG, "alias 相关的操作会在此方法中回调结果");
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
        LogUtils.verbose(TAG, "设置手机号码会在此方法中回调结果");
    }
}

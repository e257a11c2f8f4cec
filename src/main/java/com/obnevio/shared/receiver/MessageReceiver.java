/*
 * Handles callbacks from the Tencent push SDK. When a notification is shown, it stores a record
 * through NotificationService and broadcasts a list-refresh intent. When one is clicked, it clears
 * the app's notifications and reads an Activity name from the custom content. Registration,
 * unregistration, tag and pass-through message callbacks only build a success or failure text and
 * write it to the log. The receiver keeps no state beyond the one refresh intent reused for every
 * broadcast.
 */
package com.obnevio.shared.receiver;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.obnevio.module.bean.XGNotification;
import com.obnevio.shared.service.NotificationService;
import com.obnevio.shared.util.LogUtils;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageReceiver extends XGPushBaseReceiver {
    public static final String TAG = MessageReceiver.class.getSimpleName();
    /**
     * Built once per receiver instance and sent unchanged after each saved notification, so any
     * component registered for this action can reload its list.
     */
    private Intent updateListIntent = new Intent("com.obnevio.module.UPDATE_LISTVIEW");


    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult xgPushShowedResult) {
        // Returns before a record is created, so a null context or result leaves storage untouched
        // and sends no broadcast.
        if (context == null || xgPushShowedResult == null) {
            return;
        }
        //保存通知
        XGNotification xgNotification = new XGNotification();
        xgNotification.setMsg_id(xgPushShowedResult.getMsgId());
        xgNotification.setTitle(xgPushShowedResult.getTitle());
        xgNotification.setContent(xgPushShowedResult.getContent());

        xgNotification.setNotificationActionType(xgPushShowedResult.getNotificationActionType());
        xgNotification.setActivity(xgPushShowedResult.getActivity());

        // Stamps the record with the device's local time when the callback runs, as a four-digit
        // year, month, day and a 24-hour clock with seconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        xgNotification.setUpdate_time(sdf.format(Calendar.getInstance().getTime()));
        // The record is saved before the broadcast goes out, so a listener that reloads on the
        // refresh action already finds the new row.
        NotificationService notificationService = NotificationService.getInstance(context);
        notificationService.save(xgNotification);
        context.sendBroadcast(updateListIntent);

        LogUtils.debug(TAG, "TPush: onNotifactionShowedResult +++++++++++++++++++++++++++++展示通知的回调");
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        String text = "";
        // A code of 0 counts as success; any other value is appended to the failure text. The tag
        // callbacks below follow the same rule and also quote the tag name.
        if (errorCode == 0) {
            text = "反注册成功";
        } else {
            text = "反注册失败" + errorCode;
        }
        LogUtils.debug(TAG, "TPush:  onUnregisterResult " + text);
    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"设置成功";
        } else {
            text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
        }
        LogUtils.debug(TAG, "TPush: onSetTagResult " + text);
    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"删除成功";
        } else {
            text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
        }
        LogUtils.debug(TAG, "TPush: onDeleteTagResult " + text);
    }

    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult message) {
        String classname = "";
        LogUtils.warning(TAG, "TPush: onNotifactionClickedResult +++++++++++++++ 通知被点击 跳转到指定页面。");

        //取消通知
        NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // Removes every notification this app has posted in the status bar, not only the one that
        // was clicked.
        manager.cancelAll();

        if (context == null || message == null) {
            return;
        }

        //获取自定义key-value
        String customContent = message.getCustomContent();
        if (customContent != null && customContent.length() != 0) {
            JSONArray array = null;
            try {
                // Custom content must be a JSON array of objects. A single object or malformed
                // text throws JSONException, which is caught and leaves classname empty.
                array = new JSONArray(customContent);
                // 获取自定义key-value
                if (array != null) {
                    // Every element with a non-null Activity value overwrites classname, so the
                    // last one wins: for [{"Activity":"A"},{"x":1},{"Activity":"B"}] the result is
                    // B.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject json = array.getJSONObject(i);
                        if (!json.isNull("Activity")) {
                            classname = json.getString("Activity");
                            LogUtils.warning(TAG, "get custom value:" + classname);

                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        String text = "";

        // Only action type 0 builds the opened text and logs the class name found above; for any
        // other type the final log line carries an empty text.
        if (message.getActionType() == 0L) {
            // 通知在通知栏被点击
            text = "通知被打开 :" + message;
            String activityName = message.getActivityName();

            LogUtils.warning(TAG, " ++++++++++++" + classname);
        }
        LogUtils.debug(TAG, "TPush: onNotifactionClickedResult  " + text);
        String text2 = "通知被清除 :" + message;

    }

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        LogUtils.warning(TAG, "TPush: onRegisterResult +++++++++++++++ 注册的回调");
        if (context == null || message == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = message + "注册成功";
            // 在这里拿token
            String token = message.getToken();


        } else {
            text = message + "注册失败" + "错误码：" + errorCode;
        }
        LogUtils.debug(TAG, "TPush: onRegisterResult  " + text);

    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage xgPushTextMessage) {
        LogUtils.warning(TAG, "TPush: onTextMessage +++++++++++++++ 消息透传的回调");
        String text = "收到消息:" + xgPushTextMessage.toString();
        // 获取自定义key-value
        String customContent = xgPushTextMessage.getCustomContent();


        if (customContent != null && customContent.length() != 0) {
            try {
                // Unlike the click handler, this expects the custom content to be one JSON object
                // and looks only at its "key" entry; a parse failure is caught, and only the
                // closing log line follows.
                JSONObject obj = new JSONObject(customContent);
                if (!obj.isNull("key")) {
                    String value = obj.getString("key");
                    LogUtils.debug(TAG, "get custom value:" + value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        LogUtils.debug(TAG, "TPush: onTextMessage 透传消息 " + text);
    }

}

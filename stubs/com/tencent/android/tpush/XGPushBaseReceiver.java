// Stand-in for the Tencent XG push SDK's XGPushBaseReceiver (xinge, not served by any registry): only the members callers use.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

/**
 * Gets the push results and pushes as broadcasts in the app's package with action
 * {@link #ACTION} (declared in the manifest) and turns each into its callback.
 */
public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    public static final String ACTION = "com.tencent.android.tpush.action.FEEDBACK";

    static final String KIND_REGISTER = "register";
    static final String KIND_SET_TAG = "set_tag";
    static final String KIND_SHOWED = "notification_showed";
    static final String KIND_CLICKED = "notification_clicked";

    private static final String EXTRA_KIND = "com.tencent.android.tpush.KIND";
    private static final String EXTRA_CODE = "com.tencent.android.tpush.CODE";
    private static final String EXTRA_TEXT = "com.tencent.android.tpush.TEXT";
    private static final String EXTRA_DATA = "com.tencent.android.tpush.DATA";

    static void send(Context context, String kind, int code, String text, Serializable data) {
        Intent intent = new Intent(ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_KIND, kind);
        intent.putExtra(EXTRA_CODE, code);
        intent.putExtra(EXTRA_TEXT, text);
        intent.putExtra(EXTRA_DATA, data);
        context.sendBroadcast(intent);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String kind = intent.getStringExtra(EXTRA_KIND);
        int code = intent.getIntExtra(EXTRA_CODE, 0);
        String text = intent.getStringExtra(EXTRA_TEXT);
        Serializable data = intent.getSerializableExtra(EXTRA_DATA);
        if (kind == null) {
            return;
        }
        switch (kind) {
            case KIND_REGISTER:
                onRegisterResult(context, code, (XGPushRegisterResult) data);
                break;
            case KIND_SET_TAG:
                onSetTagResult(context, code, text);
                break;
            case KIND_SHOWED:
                onNotifactionShowedResult(context, (XGPushShowedResult) data);
                break;
            case KIND_CLICKED:
                onNotifactionClickedResult(context, (XGPushClickedResult) data);
                break;
            default:
                break;
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult notifiShowedRlt);
}

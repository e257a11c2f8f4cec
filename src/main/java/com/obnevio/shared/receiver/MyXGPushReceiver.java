/*
 * Extends the Tencent push SDK's broadcast receiver, letting the base class process each incoming
 * intent first and then logging under the TPush tag.
 */
package com.obnevio.shared.receiver;

import android.content.Context;
import android.content.Intent;

import com.obnevio.shared.util.LogUtils;
import com.tencent.android.tpush.XGPushReceiver;

public class MyXGPushReceiver extends XGPushReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        LogUtils.debug("TPush", "MyXGPushReceiver onReceive");
    }
}

// Stand-in for the Tencent XG push SDK's XGPushReceiver (xinge, not served by any registry): the SDK's own system-event receiver; it has nothing to do here.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class XGPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}

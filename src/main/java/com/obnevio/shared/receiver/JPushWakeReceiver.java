/*
 * Receives the JPush wake callback and leaves its handling entirely to WakedResultReceiver.
 */
package com.obnevio.shared.receiver;

import cn.jpush.android.service.WakedResultReceiver;

public class JPushWakeReceiver extends WakedResultReceiver {


    @Override
    public void onWake(int wakeType) {
        super.onWake(wakeType);
    }
}

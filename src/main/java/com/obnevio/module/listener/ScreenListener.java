/*
 * Wraps a broadcast receiver for screen on, screen off and user present. register stores the
 * listener and registers the receiver with the context given at construction, and the receiver
 * passes each matching action to that listener. unregister removes the receiver and clears the
 * listener; it does nothing when the stored listener is null.
 */
package com.obnevio.module.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 锁屏监听：reports screen on, screen off and unlock (user present) to the registered listener
 * until unregister.
 */
public class ScreenListener {

    private Context context;
    private ScreenBroadcastReceiver receiver;
    private ScreenStateListener listener;

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }

    public ScreenListener(Context context) {
        this.context = context;
        receiver = new ScreenBroadcastReceiver();
    }

    public void register(ScreenStateListener listener) {
        this.listener = listener;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        context.registerReceiver(receiver, filter);
    }

    public void unregister() {
        // Unregistering a receiver that was never registered throws; there is nothing to undo then.
        if (listener != null) {
            context.unregisterReceiver(receiver);
            listener = null;
        }
    }

    private class ScreenBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Drops broadcasts that arrive after unregister has cleared the listener.
            if (listener == null) {
                return;
            }
            String action = intent.getAction();
            // Only the three actions in register's filter are delivered, so any other action falls
            // through every branch and is ignored.
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                listener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                listener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                listener.onUserPresent();
            }
        }
    }
}

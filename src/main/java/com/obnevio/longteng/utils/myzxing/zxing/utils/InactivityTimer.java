/*
 * Finishes the scan activity after INACTIVITY_DELAY_MS (5*60*1000 = 300000 ms) with no call to
 * onActivity, but only while the phone is on battery. A battery-change receiver, registered in
 * onResume and removed in onPause, updates onBattery and restarts or cancels the countdown. While
 * paused, no countdown is pending.
 */
package com.obnevio.longteng.utils.myzxing.zxing.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Closes the scan screen after five minutes without a scan while the phone runs on battery, so
 * the camera doesn't drain it. On a charger the screen stays open.
 */
public final class InactivityTimer {

    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set on register and cleared on unregister, so a second onPause or onResume does not
     * unregister or register the receiver twice.
     */
    private boolean registered = false;
    /**
     * True at start, so the countdown runs until the first battery broadcast says otherwise.
     */
    private boolean onBattery = true;

    private final Runnable finishTask = new Runnable() {
        @Override
        public void run() {
            activity.finish();
        }
    };

    /**
     * The battery broadcast is sticky, so registering it in onResume delivers the current charging
     * state at once.
     */
    private final BroadcastReceiver powerStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                // 0 means the phone runs on battery.
                onBattery = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) <= 0;
                // Starts the countdown again on battery, or just cancels it when plugged in.
                onActivity();
            }
        }
    };

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        onActivity();
    }

    /**
     * Starts the five minutes again.
     */
    public synchronized void onActivity() {
        // Removing first keeps at most one finish pending, so each call starts the full delay
        // again.
        handler.removeCallbacks(finishTask);
        if (onBattery) {
            handler.postDelayed(finishTask, INACTIVITY_DELAY_MS);
        }
    }

    public synchronized void onPause() {
        handler.removeCallbacks(finishTask);
        if (registered) {
            activity.unregisterReceiver(powerStatusReceiver);
            registered = false;
        }
    }

    public synchronized void onResume() {
        if (!registered) {
            activity.registerReceiver(powerStatusReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            registered = true;
        }
        onActivity();
    }

    public synchronized void shutdown() {
        handler.removeCallbacks(finishTask);
    }
}

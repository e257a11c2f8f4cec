/*
 * Reports whether the device has an active network. It keeps the application context so that
 * holding the monitor does not hold an Activity.
 */
package com.obnevio.shared.api.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class LiveNetworkMonitor {

    private final Context appContext;

    public LiveNetworkMonitor(Context context) {
        if (null == context) {
            throw new NullPointerException("the context is null in LiveNetWorkMonitor !");
        }
        this.appContext = context.getApplicationContext();
    }

    /**
     * A network that is still connecting counts as available, so a request may go out before the
     * link is fully up.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        return ((null != activeNetInfo) && activeNetInfo.isConnectedOrConnecting());
    }
}

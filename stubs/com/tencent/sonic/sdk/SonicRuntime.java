// Stand-in for VasSonic (com.tencent.sonic:sdk, not served by any registry): a plain pass-through cache with only the members this app calls.
package com.tencent.sonic.sdk;

import android.content.Context;

/**
 * The host app's side of the engine; here it only supplies the application context.
 */
public abstract class SonicRuntime {

    protected final Context context;

    public SonicRuntime(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}

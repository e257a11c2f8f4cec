// Stand-in for VasSonic (com.tencent.sonic:sdk, not served by any registry): a plain pass-through cache with only the members this app calls.
package com.tencent.sonic.sdk;

import android.content.Context;

/**
 * The host app's side of the engine; the pass-through engine asks nothing of it.
 */
public abstract class SonicRuntime {

    public SonicRuntime(Context context) {
    }
}

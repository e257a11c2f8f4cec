// Stand-in for the Tencent MTA analytics SDK's StatService (not served by any registry): analytics does nothing here.
package com.tencent.stat;

import android.app.Application;

public class StatService {

    public static void registerActivityLifecycleCallbacks(Application application) {
    }
}

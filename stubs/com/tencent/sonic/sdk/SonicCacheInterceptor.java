// Stand-in for VasSonic (com.tencent.sonic:sdk, not served by any registry): a plain pass-through cache with only the members this app calls.
package com.tencent.sonic.sdk;

/**
 * Supplies cached html for a session; null means no cache (then the next interceptor is asked).
 */
public abstract class SonicCacheInterceptor {

    private final SonicCacheInterceptor nextInterceptor;

    public SonicCacheInterceptor(SonicCacheInterceptor next) {
        this.nextInterceptor = next;
    }

    public SonicCacheInterceptor next() {
        return nextInterceptor;
    }

    public abstract String getCacheData(SonicSession session);

    static String getSonicCacheData(SonicSession session, SonicCacheInterceptor interceptor) {
        for (SonicCacheInterceptor current = interceptor; current != null; current = current.next()) {
            String data = current.getCacheData(session);
            if (data != null) {
                return data;
            }
        }
        return null;
    }
}

// Stand-in for VasSonic (com.tencent.sonic:sdk, not served by any registry): a plain pass-through cache with only the members this app calls.
package com.tencent.sonic.sdk;

/**
 * Engine-wide settings (none are used by the pass-through engine).
 */
public class SonicConfig {

    private SonicConfig() {
    }

    public static class Builder {
        public SonicConfig build() {
            return new SonicConfig();
        }
    }
}

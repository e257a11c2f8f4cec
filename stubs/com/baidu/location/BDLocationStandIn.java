// Part of the Baidu location stand-in (the Baidu location SDK is not served by any registry), not of the SDK: the location a test wants reported.
package com.baidu.location;

public final class BDLocationStandIn {

    private static volatile BDLocation location;

    private BDLocationStandIn() {
    }

    /**
     * The location LocationClient.start reports from now on; null reports none.
     */
    public static void setLocation(BDLocation newLocation) {
        location = newLocation;
    }

    static BDLocation location() {
        return location;
    }
}

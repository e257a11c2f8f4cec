// Stand-in for the Baidu location SDK's LocationClientOption (not served by any registry): only the members callers use.
package com.baidu.location;

public class LocationClientOption {

    boolean needAddress;

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }
}

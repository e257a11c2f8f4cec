// Stand-in for the Baidu location SDK's LocationClientOption (not served by any registry): only the members callers use.
package com.baidu.location;

public class LocationClientOption {

    public void setIsNeedAddress(boolean needAddress) {
    }
}

/*
 * Receives location fixes from the location SDK, logs the resolved address parts and passes
 * province, city, district and street to the registered callback. A fix reaches the callback only
 * when a callback is set and the province is non-empty, so fixes that carry no resolved address
 * are logged and then dropped.
 */
package com.obnevio.module.user.settled;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.UiUtils;

public class AddressLocationListener extends BDAbstractLocationListener {

    public interface AddressCallback {
        void onAddressReceived(String province, String city, String district, String street);
    }

    /**
     * This field is public and is also set through setCallback. While it is null, fixes are only
     * logged.
     */
    public AddressCallback callback;

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {

        bdLocation.getAddrStr();
        bdLocation.getCountry();

        String province = bdLocation.getProvince();
        String city = bdLocation.getCity();
        String district = bdLocation.getDistrict();
        String street = bdLocation.getStreet();
        String addr = bdLocation.getAddrStr();

        LogUtils.debug("onReceiveLocation", "province:" + province + " city:" + city + " district:" + district + " street:" + street + " addr:" + addr);

        if (callback != null && !UiUtils.isEmpty(province)) {
            callback.onAddressReceived(province, city, district, street);
        }
    }

    public void setCallback(AddressCallback callback) {
        this.callback = callback;
    }

}

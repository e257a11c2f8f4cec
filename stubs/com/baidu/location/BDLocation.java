// Stand-in for the Baidu location SDK's BDLocation (not served by any registry): only the members callers use.
package com.baidu.location;

/**
 * A located address; none is reported here (see LocationClient).
 */
public class BDLocation {

    private String country;
    private String province;
    private String city;
    private String district;
    private String street;
    private String addrStr;

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getAddrStr() {
        return addrStr;
    }
}

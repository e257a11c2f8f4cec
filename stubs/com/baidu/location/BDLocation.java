// Stand-in for the Baidu location SDK's BDLocation (not served by any registry): only the members callers use.
package com.baidu.location;

/**
 * A located address. Tests make one and hand it to {@link BDLocationStandIn#setLocation}.
 */
public class BDLocation {

    private final String country;
    private final String province;
    private final String city;
    private final String district;
    private final String street;
    private final String addrStr;

    public BDLocation(String country, String province, String city, String district, String street, String addrStr) {
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        this.addrStr = addrStr;
    }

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

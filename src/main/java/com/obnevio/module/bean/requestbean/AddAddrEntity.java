/*
 * Mutable request body for saving an address: a detail address, the gonsignee field, a phone, a
 * region, a state, an address id and a token. All are Strings with getter and setter pairs.
 */
package com.obnevio.module.bean.requestbean;

public class AddAddrEntity {

    private String detaddress;
    private String gonsignee;
    private String phone;
    private String region;
    private String state;
    /**
     * Each field is null until set. This class applies no checks, so empty or malformed values
     * such as a bad phone number pass through as given.
     */
    private String addressid;
    /**
     * The token sits in the same object as the address data, so whatever sends this object sends
     * the token with it.
     */
    private String tokenCode;

    public String getDetaddress() {
        return detaddress;
    }

    public void setDetaddress(String detaddress) {
        this.detaddress = detaddress;
    }

    public String getGonsignee() {
        return gonsignee;
    }

    public void setGonsignee(String gonsignee) {
        this.gonsignee = gonsignee;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAddressid() {
        return addressid;
    }

    public void setAddressid(String addressid) {
        this.addressid = addressid;
    }

    public String getTokenCode() {
        return tokenCode;
    }

    public void setTokenCode(String tokenCode) {
        this.tokenCode = tokenCode;
    }
}

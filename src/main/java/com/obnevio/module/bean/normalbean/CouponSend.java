/*
 * Holds six plain string fields, the ids and names for a coupon, a client and a commercial plus a
 * phone. Its getters and setters store and return them unchanged.
 */
package com.obnevio.module.bean.normalbean;

public class CouponSend {
    /**
     * There is no constructor, so every field starts null and each getter returns null until its
     * setter runs. Nothing here checks the phone format or that the ids are non-empty.
     */
    private String couponId;
    private String clientId;
    private String clientName;
    private String commName;
    private String commercialCode;
    private String phone;


    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getCommName() {
        return commName;
    }

    public void setCommName(String commName) {
        this.commName = commName;
    }

    public String getCommercialCode() {
        return commercialCode;
    }

    public void setCommercialCode(String commercialCode) {
        this.commercialCode = commercialCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

/*
 * Mutable record linking a device code to a commercial code and name, and to a user's phone and
 * id. Every field has a getter and a setter.
 */
package com.obnevio.module.bean.requestbean;

public class DeviceBinding {

    /**
     * No field is validated or required here, so a partly filled object is accepted, and any field
     * left unset stays null.
     */
    private String deviceCode;
    private String commercialCode;
    private String commName;
    private String userPhone;
    private String userId;

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getCommercialCode() {
        return commercialCode;
    }

    public void setCommercialCode(String commercialCode) {
        this.commercialCode = commercialCode;
    }

    public String getCommName() {
        return commName;
    }

    public void setCommName(String commName) {
        this.commName = commName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

/*
 * Holds ten String fields that tie a device, by code and name, to a reception contact, a
 * commercial party, a user and a company, each through a plain getter and setter. It has no flag,
 * message or nested list. It does not implement Serializable, so it cannot go through Java
 * serialization as it stands.
 */
package com.obnevio.module.bean;

public class UndeviceBinding {

    /**
     * deviceCode and deviceName are stored separately; nothing keeps them consistent with each
     * other.
     */
    private String deviceCode;
    private String receptionName;
    private String receptionPhone;
    private String deviceName;
    private String commercialCode;
    private String commName;
    private String userPhone;
    /**
     * Ids and phone numbers are Strings, so leading zeros and plus signs survive, and no format is
     * checked.
     */
    private String userId;
    private String companyId;
    private String companyName;

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getReceptionName() {
        return receptionName;
    }

    public void setReceptionName(String receptionName) {
        this.receptionName = receptionName;
    }

    public String getReceptionPhone() {
        return receptionPhone;
    }

    public void setReceptionPhone(String receptionPhone) {
        this.receptionPhone = receptionPhone;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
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

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}

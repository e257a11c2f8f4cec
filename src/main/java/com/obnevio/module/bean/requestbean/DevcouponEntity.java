/*
 * Groups a device code with a user id and user name as three settable Strings, with no checks on
 * any of them.
 */
package com.obnevio.module.bean.requestbean;

public class DevcouponEntity {

    /**
     * Null until set.
     */
    private String deviceCode;
    private String userId;
    private String userName;

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

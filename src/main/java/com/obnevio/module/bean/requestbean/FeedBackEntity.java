/*
 * Mutable feedback record: a fault description, a type id and name, three file slots, the user's
 * id and name, and the device's code and name, all as Strings.
 */
package com.obnevio.module.bean.requestbean;

public class FeedBackEntity {

    private String faultDescribe;
    /**
     * typeId and typeName are set separately, so nothing keeps them matching.
     */
    private String typeId;
    private String typeName;
    /**
     * The fixed slots file1 to file3 cap attachments at three per record; a fourth has nowhere to
     * go, and unused slots stay null.
     */
    private String file1;
    private String file2;
    private String file3;
    private String userId;
    private String userName;
    /**
     * deviceCode and deviceName are independent Strings, so either may be null if only the other
     * was set.
     */
    private String deviceCode;
    private String deviceName;

    public String getFaultDescribe() {
        return faultDescribe;
    }

    public void setFaultDescribe(String faultDescribe) {
        this.faultDescribe = faultDescribe;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getFile1() {
        return file1;
    }

    public void setFile1(String file1) {
        this.file1 = file1;
    }

    public String getFile2() {
        return file2;
    }

    public void setFile2(String file2) {
        this.file2 = file2;
    }

    public String getFile3() {
        return file3;
    }

    public void setFile3(String file3) {
        this.file3 = file3;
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

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}

/*
 * Holds one customer follow-up record as eleven fields with plain getters and setters and no
 * derived values. Nine fields are Strings that read back null until set, while accessoryCount is
 * an int and allDate a long, and both of these read 0 when unset.
 */
package com.obnevio.module.bean.requestbean;

/**
 * Describe：获取客户跟进实体
 */

public class FollowupEntity {

    /**
     * An int count, so 0 is both the default and a valid value; nothing stops a negative number
     * from being set.
     */
    private int accessoryCount;
    private String addUserid;
    /**
     * Primitive long with no null state; getAllDate() returns 0 when never set.
     */
    private long allDate;
    private String allRecord;
    private String projectName;
    /**
     * Paired with projectName but stored independently, so setting one leaves the other unchanged.
     */
    private String projectId;
    private String commercialCode;
    /**
     * Stored alongside clientName; nothing ties the two together or checks that they match.
     */
    private String clientId;
    private String clientName;
    private String userName;
    private String allAddress;

    public long getAllDate() {
        return allDate;
    }

    public void setAllDate(long allDate) {
        this.allDate = allDate;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public int getAccessoryCount() {
        return accessoryCount;
    }

    public void setAccessoryCount(int accessoryCount) {
        this.accessoryCount = accessoryCount;
    }

    public String getAddUserid() {
        return addUserid;
    }

    public void setAddUserid(String addUserid) {
        this.addUserid = addUserid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCommercialCode() {
        return commercialCode;
    }

    public void setCommercialCode(String commercialCode) {
        this.commercialCode = commercialCode;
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

    public String getAllAddress() {
        return allAddress;
    }

    public void setAllAddress(String allAddress) {
        this.allAddress = allAddress;
    }

    /**
     * Returns the stored String as is, null included.
     */
    public String getAllRecord() {
        return allRecord;
    }

    public void setAllRecord(String allRecord) {
        this.allRecord = allRecord;
    }
}

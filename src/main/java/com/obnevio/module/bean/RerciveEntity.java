/*
 * Holds five String properties, including a user's id, name and phone plus commercialCode and orC,
 * each through an unchecked getter and setter pair.
 */
package com.obnevio.module.bean;

public class RerciveEntity {

    /**
     * orC is stored and returned verbatim; its accessors are getOrC and setOrC, matching the
     * field's capitalisation.
     */
    private String orC;
    private String userId;
    private String commercialCode;
    private String userName;
    private String userPhone;

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getOrC() {
        return orC;
    }

    public void setOrC(String orC) {
        this.orC = orC;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCommercialCode() {
        return commercialCode;
    }

    public void setCommercialCode(String commercialCode) {
        this.commercialCode = commercialCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

/*
 * Holds the four string fields of a label insert, each with a plain getter and setter; with no
 * constructor or checks, every field starts null and is stored exactly as given, untrimmed and
 * unvalidated.
 */
package com.obnevio.module.bean;

public class InsertLableEntity {
    private String lableName;//标签名
    private String commercialCode;//商户代码
    private String addUserid;//入住商户会员Id
    private String addUsername;//入住商户会员名字
    public String getAddUserid() {
        return addUserid;
    }

    public void setAddUserid(String addUserid) {
        this.addUserid = addUserid;
    }

    public String getAddUsername() {
        return addUsername;
    }

    public void setAddUsername(String addUsername) {
        this.addUsername = addUsername;
    }
    public String getCommercialCode() {
        return commercialCode;
    }

    public void setCommercialCode(String commercialCode) {
        this.commercialCode = commercialCode;
    }

    public String getLableName() {
        return lableName;
    }

    public void setLableName(String lableName) {
        this.lableName = lableName;
    }
}

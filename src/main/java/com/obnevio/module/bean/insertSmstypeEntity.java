/*
 * Holds an addUserid, an smsDesc text and a commercialCode as plain strings with getters and
 * setters. Nothing is normalized, so any field read before it is set returns null.
 */
package com.obnevio.module.bean;

public class insertSmstypeEntity {

    /**
     * addUserid : b835f1157fe249cba705afe538aaa561
     * smsDesc : 享受AVC生活
     * commercialCode : 6a0b37c649ec4eba8d9f853775dbfb9c
     */

    private String addUserid;
    private String smsDesc;
    private String commercialCode;

    public String getAddUserid() {
        return addUserid;
    }

    public void setAddUserid(String addUserid) {
        this.addUserid = addUserid;
    }

    public String getSmsDesc() {
        return smsDesc;
    }

    public void setSmsDesc(String smsDesc) {
        this.smsDesc = smsDesc;
    }

    public String getCommercialCode() {
        return commercialCode;
    }

    public void setCommercialCode(String commercialCode) {
        this.commercialCode = commercialCode;
    }
}

/*
 * Carries one record of commercial details, consultation details, an isOver marker and a
 * createDate as plain fields with getters and setters and no logic. All strings start null and
 * createDate starts at 0 until set, and nothing checks or formats any value, including the phone.
 * The class is not Serializable and declares no constructor.
 */
package com.obnevio.module.bean;

public class InsertcoustailEntity {

    private String commercialCode;//商户代码
    private String commercialName;//商户名称
    private String consultFromId;//主动问询者id
    private String consultPhone;//咨询电话
    private String consultType;//咨询类型
    private String consultContent;//咨询内容
    /**
     * isOver is a string rather than a boolean, so callers compare its text and must allow for
     * null when it was never set.
     */
    private String isOver;
    /**
     * createDate is a primitive long that reads 0 when never set, so zero cannot be told apart
     * from a missing date.
     */
    private long createDate;

    public String getConsultPhone() {
        return consultPhone;
    }

    public String getConsultFromId() {
        return consultFromId;
    }

    public void setConsultFromId(String consultFromId) {
        this.consultFromId = consultFromId;
    }

    /**
     * Stores the phone exactly as given; no trimming or format check happens here, so null and
     * empty strings are kept too.
     */
    public void setConsultPhone(String consultPhone) {
        this.consultPhone = consultPhone;
    }

    public String getConsultContent() {
        return consultContent;
    }

    public void setConsultContent(String consultContent) {
        this.consultContent = consultContent;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getCommercialCode() {
        return commercialCode;
    }

    public void setCommercialCode(String commercialCode) {
        this.commercialCode = commercialCode;
    }

    public String getCommercialName() {
        return commercialName;
    }

    public void setCommercialName(String commercialName) {
        this.commercialName = commercialName;
    }

    public String getIsOver() {
        return isOver;
    }

    public void setIsOver(String isOver) {
        this.isOver = isOver;
    }

    public String getConsultType() {
        return consultType;
    }

    public void setConsultType(String consultType) {
        this.consultType = consultType;
    }
}

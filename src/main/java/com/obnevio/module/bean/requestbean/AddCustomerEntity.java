/*
 * Holds one customer record as a plain set of private fields with matching getters and setters;
 * nothing is computed, validated or shared, and each setter simply overwrites one field. Every
 * String getter returns the stored value as is, so it is null until its setter runs. The only
 * non-String types are the Integer age and the two long fields, and those types decide how an
 * unset value reads back.
 */
package com.obnevio.module.bean.requestbean;

/**
 * Describe：添加或修改客户资料请求实体
 */

public class AddCustomerEntity {

    private String addUserid;
    private String addUsername;
    private String clientAdd;
    /**
     * Boxed Integer, so it stays null until set; a caller that assigns getClientAge() to an int
     * unboxes it and throws NullPointerException when no age was given.
     */
    private Integer clientAge;
    private String clientCntbaby;
    /**
     * Primitive long, so an unset value reads back as 0 and cannot be told apart from an explicit
     * 0.
     */
    private long clientDay;
    private String clientFamily;
    private String clientFreedom;
    private String clientIcon;
    private String clientId;
    private String clientLike;
    /**
     * Also a primitive long defaulting to 0, unlike the String fields beside it, so this value has
     * no null state.
     */
    private long clientMarried;
    private String clientName;
    private String clientOccupation;
    private String clientPhone;
    private String commercialCode;
    /**
     * Kept next to lableName as two independent Strings; setting one does not change the other, so
     * a caller updating a label has to set both.
     */
    private String lableId;
    private String lableName;
    private String remark;
    private String sex;

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    /**
     * Returns the boxed value directly, with no fallback for null.
     */
    public Integer getClientAge() {
        return clientAge;
    }

    public void setClientAge(Integer clientAge) {
        this.clientAge = clientAge;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getClientAdd() {
        return clientAdd;
    }

    public void setClientAdd(String clientAdd) {
        this.clientAdd = clientAdd;
    }

    public String getClientPhone() {
        return clientPhone;
    }

    public void setClientPhone(String clientPhone) {
        this.clientPhone = clientPhone;
    }

    public long getClientDay() {
        return clientDay;
    }

    public void setClientDay(long clientDay) {
        this.clientDay = clientDay;
    }

    public String getClientOccupation() {
        return clientOccupation;
    }

    public void setClientOccupation(String clientOccupation) {
        this.clientOccupation = clientOccupation;
    }

    public String getClientCntbaby() {
        return clientCntbaby;
    }

    public void setClientCntbaby(String clientCntbaby) {
        this.clientCntbaby = clientCntbaby;
    }

    public String getClientLike() {
        return clientLike;
    }

    public void setClientLike(String clientLike) {
        this.clientLike = clientLike;
    }

    public String getClientFreedom() {
        return clientFreedom;
    }

    public void setClientFreedom(String clientFreedom) {
        this.clientFreedom = clientFreedom;
    }

    public String getClientFamily() {
        return clientFamily;
    }

    public void setClientFamily(String clientFamily) {
        this.clientFamily = clientFamily;
    }

    /**
     * Returns 0 when setClientMarried was never called.
     */
    public long getClientMarried() {
        return clientMarried;
    }

    public void setClientMarried(long clientMarried) {
        this.clientMarried = clientMarried;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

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

    public String getLableId() {
        return lableId;
    }

    public void setLableId(String lableId) {
        this.lableId = lableId;
    }

    public String getLableName() {
        return lableName;
    }

    public void setLableName(String lableName) {
        this.lableName = lableName;
    }

    public String getClientIcon() {
        return clientIcon;
    }

    public void setClientIcon(String clientIcon) {
        this.clientIcon = clientIcon;
    }

    /**
     * Returns null until setClientId is called; no empty-string fallback is applied here, unlike
     * the TextUtils-based getters in AoppinmentGuessEntity.
     */
    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}

/*
 * Holds a profile as thirty-three String fields, each with a getter that returns the field as
 * stored and a setter that replaces it. There are no initial values, checks or conversions, so
 * every getter returns null until its setter is called, and any String, including null or "", is
 * accepted. Because all values are text, fields whose names suggest counts, flags or dates are
 * carried as Strings, and any parsing or comparison has to happen in the calling code.
 */
package com.obnevio.module.bean.requestbean;

/**
 * Describe：更新自己信息封装实体
 */

public class UpdateteacheriscancelReqEntity {

    private String affiliationInfo;
    /**
     * A String rather than a number, so a caller that adds to it must parse it first, and
     * Integer.parseInt throws on a null or non-numeric value.
     */
    private String attentionCnt;
    /**
     * Stored separately from province and districe; nothing checks that the three together form
     * one location.
     */
    private String city;
    /**
     * Stored as text with no format check; getCreateDate returns whatever String the setter
     * received, unchanged.
     */
    private String createDate;
    private String dataId;
    private String defaultNumber;
    private String districe;
    /**
     * Held as a String with no link to dataId; the two ids are set and read separately.
     */
    private String homeTeacherId;
    /**
     * Also a String, so comparisons against it need equals rather than ==, and the caller has to
     * handle null because the getter adds no fallback.
     */
    private String isCancel;
    /**
     * Treated the same as isCancel; with no initial value, it reads null on a new object.
     */
    private String isTop;
    private String jobExperience;
    private String jobIntend;
    private String nowAdd;
    /**
     * Like createDate, kept as an unchecked String.
     */
    private String obtainTime;
    private String province;
    /**
     * The three service fields are separate Strings with no shared logic, so updating one leaves
     * the others as they were.
     */
    private String serviceComfort;
    private String serviceManner;
    private String serviceQuiaty;
    private String serviceScope;
    /**
     * A String like attentionCnt, so it also needs parsing before any arithmetic.
     */
    private String shareCnt;
    private String talentedType;
    private String teacherCode;
    private String teacherDesc;
    /**
     * Stored next to teacherDesc but independent of it; setting the description does not touch
     * this value.
     */
    private String teacherDescimg;
    private String teacherImg;
    private String teacherIndustry;
    private String teacherLevel;
    private String teacherName;
    private String teacherPhone;
    private String teacherProfile;
    private String teacherSex;
    /**
     * Paired with typeName as two independent fields; nothing keeps them consistent, so a caller
     * changing the type should set both.
     */
    private String typeId;
    private String typeName;

    public String getAffiliationInfo() {
        return affiliationInfo;
    }

    public void setAffiliationInfo(String affiliationInfo) {
        this.affiliationInfo = affiliationInfo;
    }

    public String getAttentionCnt() {
        return attentionCnt;
    }

    public void setAttentionCnt(String attentionCnt) {
        this.attentionCnt = attentionCnt;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getDefaultNumber() {
        return defaultNumber;
    }

    public void setDefaultNumber(String defaultNumber) {
        this.defaultNumber = defaultNumber;
    }

    public String getDistrice() {
        return districe;
    }

    public void setDistrice(String districe) {
        this.districe = districe;
    }

    public String getHomeTeacherId() {
        return homeTeacherId;
    }

    public void setHomeTeacherId(String homeTeacherId) {
        this.homeTeacherId = homeTeacherId;
    }

    /**
     * Returns the raw String, possibly null, with no conversion to a boolean.
     */
    public String getIsCancel() {
        return isCancel;
    }

    public void setIsCancel(String isCancel) {
        this.isCancel = isCancel;
    }

    public String getIsTop() {
        return isTop;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public String getJobExperience() {
        return jobExperience;
    }

    public void setJobExperience(String jobExperience) {
        this.jobExperience = jobExperience;
    }

    public String getJobIntend() {
        return jobIntend;
    }

    public void setJobIntend(String jobIntend) {
        this.jobIntend = jobIntend;
    }

    public String getNowAdd() {
        return nowAdd;
    }

    public void setNowAdd(String nowAdd) {
        this.nowAdd = nowAdd;
    }

    public String getObtainTime() {
        return obtainTime;
    }

    public void setObtainTime(String obtainTime) {
        this.obtainTime = obtainTime;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getServiceComfort() {
        return serviceComfort;
    }

    public void setServiceComfort(String serviceComfort) {
        this.serviceComfort = serviceComfort;
    }

    public String getServiceManner() {
        return serviceManner;
    }

    public void setServiceManner(String serviceManner) {
        this.serviceManner = serviceManner;
    }

    public String getServiceQuiaty() {
        return serviceQuiaty;
    }

    public void setServiceQuiaty(String serviceQuiaty) {
        this.serviceQuiaty = serviceQuiaty;
    }

    public String getServiceScope() {
        return serviceScope;
    }

    public void setServiceScope(String serviceScope) {
        this.serviceScope = serviceScope;
    }

    public String getShareCnt() {
        return shareCnt;
    }

    public void setShareCnt(String shareCnt) {
        this.shareCnt = shareCnt;
    }

    public String getTalentedType() {
        return talentedType;
    }

    public void setTalentedType(String talentedType) {
        this.talentedType = talentedType;
    }

    public String getTeacherCode() {
        return teacherCode;
    }

    public void setTeacherCode(String teacherCode) {
        this.teacherCode = teacherCode;
    }

    public String getTeacherDesc() {
        return teacherDesc;
    }

    public void setTeacherDesc(String teacherDesc) {
        this.teacherDesc = teacherDesc;
    }

    public String getTeacherDescimg() {
        return teacherDescimg;
    }

    public void setTeacherDescimg(String teacherDescimg) {
        this.teacherDescimg = teacherDescimg;
    }

    public String getTeacherImg() {
        return teacherImg;
    }

    public void setTeacherImg(String teacherImg) {
        this.teacherImg = teacherImg;
    }

    public String getTeacherIndustry() {
        return teacherIndustry;
    }

    public void setTeacherIndustry(String teacherIndustry) {
        this.teacherIndustry = teacherIndustry;
    }

    public String getTeacherLevel() {
        return teacherLevel;
    }

    public void setTeacherLevel(String teacherLevel) {
        this.teacherLevel = teacherLevel;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherPhone() {
        return teacherPhone;
    }

    public void setTeacherPhone(String teacherPhone) {
        this.teacherPhone = teacherPhone;
    }

    public String getTeacherProfile() {
        return teacherProfile;
    }

    public void setTeacherProfile(String teacherProfile) {
        this.teacherProfile = teacherProfile;
    }

    public String getTeacherSex() {
        return teacherSex;
    }

    public void setTeacherSex(String teacherSex) {
        this.teacherSex = teacherSex;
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

    /**
     * Like every other setter here, it overwrites the field without validating input.
     */
    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}

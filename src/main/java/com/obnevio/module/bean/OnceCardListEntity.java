/*
 * Holds one card or project entry, covering the project, company, price, usage count, card type
 * and the user who added it, as a Serializable object. Values go in through setters and come out
 * through getters. Most String getters turn null or empty into "". The typeId, typeName,
 * projectName, onceTime, oncePrice, includeCnt and projectMoney getters instead return exactly
 * what was stored, including null. Price, term and count fields are all kept as text.
 */
package com.obnevio.module.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Implementing Serializable lets the whole entry be written with Java serialization; every field
 * is a String or a long, and both of those serialize.
 */
public class OnceCardListEntity implements Serializable {

    private String typeId;
    private String typeName;
    /**
     * Primitive long, so an unset date reads 0 and getCreateDate never returns null.
     */
    private long createDate;
    private String userId;
    private String userName;

    private String projectCode;
    private String projectId;// 项目id
    private String companyId;// 公司
    private String companyName;// 公司名字
    /**
     * The listing state is kept as text; getIsPutaway maps null to "" but does not check the
     * value.
     */
    private String isPutaway;// 是否上架
    private String sharePercent;// 分享比例
    private String projectIocn;// 图片url
    private String phone;
    private String projectName;// 项目名称
    private String projectDesc;// 项目描述
    /**
     * Kept as text; nothing here parses it into a number of days.
     */
    private String onceTime;// 单次期限(天)
    private String oncePrice;
    private String projectMoney;
    private String otherDesc;// 其他信息
    /**
     * A count stored as a String, so callers must parse it before doing arithmetic.
     */
    private String includeCnt;// 次数
    private String commercialCode;
    private String cardType; // 卡券类型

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


    /**
     * Returns null when unset, unlike getCardType below.
     */
    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * TextUtils.isEmpty covers both null and "", so an unset cardType reads "" and any non-empty
     * value such as "2" is returned unchanged.
     */
    public String getCardType() {
        return TextUtils.isEmpty(cardType) ? "" : cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getProjectId() {
        return TextUtils.isEmpty(projectId) ? "" : projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getProjectCode() {
        return TextUtils.isEmpty(projectCode) ? "" : projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getProjectIocn() {
        return TextUtils.isEmpty(projectIocn) ? "" : projectIocn;
    }

    public void setProjectIocn(String projectIocn) {
        this.projectIocn = projectIocn;
    }

    /**
     * The onceTime, oncePrice and includeCnt getters have no empty-string default, so callers must
     * handle null.
     */
    public String getOnceTime() {
        return onceTime;
    }

    public void setOnceTime(String onceTime) {
        this.onceTime = onceTime;
    }

    public String getOncePrice() {
        return oncePrice;
    }

    public void setOncePrice(String oncePrice) {
        this.oncePrice = oncePrice;
    }

    public String getIncludeCnt() {
        return includeCnt;
    }

    public void setIncludeCnt(String includeCnt) {
        this.includeCnt = includeCnt;
    }

    public String getCommercialCode() {
        return TextUtils.isEmpty(commercialCode) ? "" : commercialCode;
    }

    public void setCommercialCode(String commercialCode) {
        this.commercialCode = commercialCode;
    }

    public String getProjectDesc() {
        return TextUtils.isEmpty(projectDesc) ? "" : projectDesc;
    }

    public void setProjectDesc(String projectDesc) {
        this.projectDesc = projectDesc;
    }

    public String getOtherDesc() {
        return TextUtils.isEmpty(otherDesc) ? "" : otherDesc;
    }

    public void setOtherDesc(String otherDesc) {
        this.otherDesc = otherDesc;
    }

    public String getIsPutaway() {
        return TextUtils.isEmpty(isPutaway) ? "" : isPutaway;
    }

    public void setIsPutaway(String isPutaway) {
        this.isPutaway = isPutaway;
    }

    /**
     * Returns null when unset, like the other amount getters.
     */
    public String getProjectMoney() {
        return projectMoney;
    }

    public void setProjectMoney(String projectMoney) {
        this.projectMoney = projectMoney;
    }

    public String getCompanyId() {
        return TextUtils.isEmpty(companyId) ? "" : companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return TextUtils.isEmpty(companyName) ? "" : companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getSharePercent() {
        return TextUtils.isEmpty(sharePercent) ? "" : sharePercent;
    }

    public void setSharePercent(String sharePercent) {
        this.sharePercent = sharePercent;
    }

    public String getUserId() {
        return TextUtils.isEmpty(userId) ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return TextUtils.isEmpty(userName) ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * An empty phone and a missing one both come back as "", so callers cannot tell the two apart.
     */
    public String getPhone() {
        return TextUtils.isEmpty(phone) ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

/*
 * Carries one record as fifteen private fields with getters and setters. Setters store whatever
 * they receive, including null, while each String getter passes the stored value through
 * TextUtils.isEmpty and returns "" for both null and empty, so callers never get a null String
 * from a getter. The single long field, makeDate, skips that step and reads back 0 when never set.
 */
package com.obnevio.module.bean.requestbean;

import android.text.TextUtils;

public class AoppinmentGuessEntity {
    private String cardType;
    private String clientId;
    private String clientName;
    private String clientPhone;
    private String commercialCode;
    private String commercialName;
    private String companyId;
    private String companyName;
    /**
     * Kept as a String, while makeDate below is a long, so callers handle these two date-like
     * values differently.
     */
    private String createDate;
    private String deviceName;
    /**
     * Primitive long defaulting to 0; its getter has no empty check because a long cannot be null.
     */
    private long makeDate;
    private String relationsId;
    private String sysCrdetimeId;
    private String userId;
    private String userName;

    /**
     * Normalization happens on each read rather than in the setter, so the field itself can still
     * hold null; for example, after setCardType(null) the field is null but getCardType() returns
     * "".
     */
    public String getCardType() {
        return TextUtils.isEmpty(cardType) ? "" : cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getClientId() {
        return TextUtils.isEmpty(clientId) ? "" : clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientName() {
        return TextUtils.isEmpty(clientName) ? "" : clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getClientPhone() {
        return TextUtils.isEmpty(clientPhone) ? "" : clientPhone;
    }

    public void setClientPhone(String clientPhone) {
        this.clientPhone = clientPhone;
    }

    public String getCommercialCode() {
        return TextUtils.isEmpty(commercialCode) ? "" : commercialCode;
    }

    public void setCommercialCode(String commercialCode) {
        this.commercialCode = commercialCode;
    }

    public String getCommercialName() {
        return TextUtils.isEmpty(commercialName) ? "" : commercialName;
    }

    public void setCommercialName(String commercialName) {
        this.commercialName = commercialName;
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

    public String getCreateDate() {
        return TextUtils.isEmpty(createDate) ? "" : createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDeviceName() {
        return TextUtils.isEmpty(deviceName) ? "" : deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public long getMakeDate() {
        return makeDate;
    }

    public void setMakeDate(long makeDate) {
        this.makeDate = makeDate;
    }

    public String getRelationsId() {
        return TextUtils.isEmpty(relationsId) ? "" : relationsId;
    }

    public void setRelationsId(String relationsId) {
        this.relationsId = relationsId;
    }

    /**
     * Same null-or-empty to "" rule as the other String getters, so a caller cannot tell an unset
     * value from one explicitly set to "".
     */
    public String getSysCrdetimeId() {
        return TextUtils.isEmpty(sysCrdetimeId) ? "" : sysCrdetimeId;
    }

    public void setSysCrdetimeId(String sysCrdetimeId) {
        this.sysCrdetimeId = sysCrdetimeId;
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
}

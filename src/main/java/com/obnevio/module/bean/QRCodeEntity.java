/*
 * Carries seven String properties through getter and setter pairs with no validation, all null
 * until set.
 */
package com.obnevio.module.bean;

public class QRCodeEntity {

    /**
     * The qr-prefixed fields sit beside unprefixed ones of the same kind, qrgrade next to grade
     * and qruserId next to userId; they are separate fields, and setting one never changes its
     * partner.
     */
    private String qruserName;
    private String commercialCode;
    private String qrgrade;
    private String qruserId;
    /**
     * qrinvitationCode and commercialCode have no twin field here and are stored exactly as given.
     */
    private String qrinvitationCode;
    private String userId;
    private String grade;

    public String getQruserName() {
        return qruserName;
    }

    public void setQruserName(String qruserName) {
        this.qruserName = qruserName;
    }

    public String getCommercialCode() {
        return commercialCode;
    }

    public void setCommercialCode(String commercialCode) {
        this.commercialCode = commercialCode;
    }

    public String getQrgrade() {
        return qrgrade;
    }

    public void setQrgrade(String qrgrade) {
        this.qrgrade = qrgrade;
    }

    public String getQruserId() {
        return qruserId;
    }

    public void setQruserId(String qruserId) {
        this.qruserId = qruserId;
    }

    public String getQrinvitationCode() {
        return qrinvitationCode;
    }

    public void setQrinvitationCode(String qrinvitationCode) {
        this.qrinvitationCode = qrinvitationCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }
}

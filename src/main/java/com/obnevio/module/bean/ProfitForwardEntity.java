/*
 * Holds a flat set of String fields: originalMoney and submitMoney, a bank number and card type, a
 * user name and id, and a company name and id, with no nested types.
 */
package com.obnevio.module.bean;

public class ProfitForwardEntity {

    private String originalMoney;
    /**
     * submitMoney, like every field here, is text, so arithmetic on it needs parsing, and null or
     * non-numeric text makes Double.parseDouble throw.
     */
    private String submitMoney;
    /**
     * bankNum is a String, which keeps any leading zeros that a number type would drop.
     */
    private String bankNum;
    private String cardType;
    private String username;
    private String userId;
    private String companyName;
    private String companyId;

    public void setOriginalMoney(String originalMoney) {
        this.originalMoney = originalMoney;
    }

    public String getSubmitMoney() {
        return submitMoney;
    }

    public void setSubmitMoney(String submitMoney) {
        this.submitMoney = submitMoney;
    }

    public String getBankNum() {
        return bankNum;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}

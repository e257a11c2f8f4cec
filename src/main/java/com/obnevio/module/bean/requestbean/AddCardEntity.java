/*
 * Mutable holder of a bank card request: a card code, bank name, phone, card type, a callBank
 * value and a token, all Strings.
 */
package com.obnevio.module.bean.requestbean;

public class AddCardEntity {

    /**
     * Stored as given, so spaces or separators in the code are not stripped here.
     */
    private String bankCode;
    private String bankName;
    /**
     * bankPhone and callBank have setters only, so this class gives no way to read them back.
     */
    private String bankPhone;
    private String bankType;
    private String callBank;
    private String tokenCode;

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankPhone(String bankPhone) {
        this.bankPhone = bankPhone;
    }

    public String getBankType() {
        return bankType;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public void setCallBank(String callBank) {
        this.callBank = callBank;
    }

    public String getTokenCode() {
        return tokenCode;
    }

    public void setTokenCode(String tokenCode) {
        this.tokenCode = tokenCode;
    }
}

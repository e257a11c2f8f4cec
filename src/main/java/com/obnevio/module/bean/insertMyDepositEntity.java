/*
 * Mutable holder of a deposit request: an amount, a bank id and name, an account code and a token
 * code, all held as Strings.
 */
package com.obnevio.module.bean;

public class insertMyDepositEntity {

    /**
     * The amount is text, so nothing here rounds it or checks its range; any parsing is left to
     * the code that reads it.
     */
    private String depositMoney;
    /**
     * Only a setter exists, so this class gives no way to read the value back.
     */
    private String bankId;
    private String bankName;
    private String accountCode;
    private String tokenCode;

    public String getDepositMoney() {
        return depositMoney;
    }

    public void setDepositMoney(String depositMoney) {
        this.depositMoney = depositMoney;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public String getTokenCode() {
        return tokenCode;
    }

    public void setTokenCode(String tokenCode) {
        this.tokenCode = tokenCode;
    }
}

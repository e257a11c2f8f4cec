/*
 * Holds seven String values for a card transfer order, each with a plain getter and setter and no
 * initial value, so every getter returns null until its setter is called.
 */
package com.obnevio.module.bean.requestbean;

public class CardTransferOrderEntity {
    private String deviceName;
    private String orderNumber;
    private String commercialCode;
    private String receptionPhone;
    private String receptionName;

    /**
     * Declared apart from the first five fields but handled the same way; nothing here checks that
     * userId or cardType is present before the object is used.
     */
    private String userId;
    private String cardType;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getCommercialCode() {
        return commercialCode;
    }

    public void setCommercialCode(String commercialCode) {
        this.commercialCode = commercialCode;
    }

    public String getReceptionPhone() {
        return receptionPhone;
    }

    public void setReceptionPhone(String receptionPhone) {
        this.receptionPhone = receptionPhone;
    }

    public String getReceptionName() {
        return receptionName;
    }

    public void setReceptionName(String receptionName) {
        this.receptionName = receptionName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Returns the raw value; unlike the cardType getter in AoppinmentGuessEntity, null is not
     * turned into "".
     */
    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }
}

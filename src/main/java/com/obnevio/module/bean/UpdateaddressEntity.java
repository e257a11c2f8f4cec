/*
 * Holds one order record of eighteen fields: the order itself, its shop item and company, the
 * buying user and a take address. Seventeen fields are Strings and shopNumber alone is an int.
 * Each field has a plain getter and setter that stores the value unchanged, so nothing is
 * validated. The class does not implement Serializable.
 */
package com.obnevio.module.bean;

public class UpdateaddressEntity {

    private String takeAddress;
    private String commercialCode;
    /**
     * createDate is a String here, whereas record beans such as ShopCrashRecordBean keep
     * createDate as a long, so values cannot move between them without parsing or formatting.
     */
    private String createDate;
    /**
     * A String rather than a boolean, so callers compare text; null, empty or unexpected values
     * all need handling.
     */
    private String isSucceed;
    private String orderCode;
    /**
     * Money is kept as text; any sum over several orders requires parsing each value first, which
     * fails on null or non-numeric input.
     */
    private String orderMoney;
    private String payType;
    private String remark;
    /**
     * shopCompanyid and shopCompanyname are separate Strings, with no check that they match.
     */
    private String shopCompanyid;
    private String shopCompanyname;
    private String shopDesc;
    private String shopId;
    /**
     * The only int field, defaulting to 0 instead of null, so an unset count looks the same as a
     * count of zero.
     */
    private int shopNumber;
    private String shopOrderId;
    private String shopType;
    private String userId;
    private String userName;
    private String userPhone;

    public String getTakeAddress() {
        return takeAddress;
    }

    public void setTakeAddress(String takeAddress) {
        this.takeAddress = takeAddress;
    }

    public String getCommercialCode() {
        return commercialCode;
    }

    public void setCommercialCode(String commercialCode) {
        this.commercialCode = commercialCode;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getIsSucceed() {
        return isSucceed;
    }

    public void setIsSucceed(String isSucceed) {
        this.isSucceed = isSucceed;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getShopCompanyid() {
        return shopCompanyid;
    }

    public void setShopCompanyid(String shopCompanyid) {
        this.shopCompanyid = shopCompanyid;
    }

    public String getShopCompanyname() {
        return shopCompanyname;
    }

    public void setShopCompanyname(String shopCompanyname) {
        this.shopCompanyname = shopCompanyname;
    }

    public String getShopDesc() {
        return shopDesc;
    }

    public void setShopDesc(String shopDesc) {
        this.shopDesc = shopDesc;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public int getShopNumber() {
        return shopNumber;
    }

    public void setShopNumber(int shopNumber) {
        this.shopNumber = shopNumber;
    }

    public String getShopOrderId() {
        return shopOrderId;
    }

    public void setShopOrderId(String shopOrderId) {
        this.shopOrderId = shopOrderId;
    }

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}

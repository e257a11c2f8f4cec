/*
 * Holds a URL, a shop name, three double amounts and three Strings, each stored exactly as passed;
 * no setter derives one amount from another.
 */
package com.obnevio.module.bean;

public class ShopDescEntity {

    private String URL;
    private String shopName;
    private double expressageMoney;
    /**
     * The field is named Money with a capital M, so setMoney can assign it without this: Java is
     * case-sensitive and the parameter money is a different name.
     */
    private double Money;
    private String expressage;
    private String coinPay;
    private String coinPaycount;
    /**
     * setOrderMoney names its parameter orderMoneyss but writes orderMoney; like the other amounts
     * it is a double that reads 0.0 when unset.
     */
    private double orderMoney;

    public double getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(double orderMoneyss) {
        this.orderMoney = orderMoneyss;
    }

    public String getCoinPay() {
        return coinPay;
    }

    public void setCoinPay(String coinPay) {
        this.coinPay = coinPay;
    }

    public String getCoinPaycount() {
        return coinPaycount;
    }

    public void setCoinPaycount(String coinPaycount) {
        this.coinPaycount = coinPaycount;
    }

    public double getExpressageMoney() {
        return expressageMoney;
    }

    public void setExpressageMoney(double expressageMoney) {
        this.expressageMoney = expressageMoney;
    }

    public double getMoney() {
        return Money;
    }

    public void setMoney(double money) {
        Money = money;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getExpressage() {
        return expressage;
    }

    public void setExpressage(String expressage) {
        this.expressage = expressage;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }
}

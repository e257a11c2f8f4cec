/*
 * Holds one appointment record as seven Strings. Each getter turns a null or empty field into an
 * empty string, so readers never receive null.
 */
package com.obnevio.module.bean.responsebean;

import android.text.TextUtils;

/**
 * 预约嘉宾记录
 */

public class MyOppionmentGuestRecordEntity {

    /**
     * Setters store null as given, and the empty-string substitution happens only when a getter
     * reads the field, so the field itself can still be null.
     */
    private String comsumerName;  //用户名
    private String phone;         //电话
    private String serviceShopName; //商铺名称
    /**
     * Kept as a String, so a count such as "3" must be parsed before arithmetic, and an unset
     * count reads as "" rather than 0.
     */
    private String serviceCount;    //预约人数
    private String serviceLong;     //服务时长
    private String serviceTime;     //服务时间
    /**
     * An unset amount reads as "", which Double.parseDouble rejects with a NumberFormatException,
     * so check for empty before parsing.
     */
    private String money;           //金额

    /**
     * Leaves all seven fields null until their setters are called.
     */
    public MyOppionmentGuestRecordEntity() {
    }

    public String getComsumerName() {
        return TextUtils.isEmpty(comsumerName)?"":comsumerName;
    }

    public void setComsumerName(String comsumerName) {
        this.comsumerName = comsumerName;
    }

    public String getPhone() {
        return TextUtils.isEmpty(phone)?"":phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getServiceShopName() {
        return TextUtils.isEmpty(serviceShopName)?"":serviceShopName;
    }

    public void setServiceShopName(String serviceShopName) {
        this.serviceShopName = serviceShopName;
    }

    public String getServiceCount() {
        return TextUtils.isEmpty(serviceCount)?"":serviceCount;
    }

    public void setServiceCount(String serviceCount) {
        this.serviceCount = serviceCount;
    }

    /**
     * 服务时长
     */
    public String getServiceLong() {
        return TextUtils.isEmpty(serviceLong)?"":serviceLong;
    }

    /**
     * 服务时长
     */
    public void setServiceLong(String serviceLong) {
        this.serviceLong = serviceLong;
    }

    public String getServiceTime() {
        return TextUtils.isEmpty(serviceTime)?"":serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getMoney() {
        return TextUtils.isEmpty(money)?"":money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}

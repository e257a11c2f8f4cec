/*
 * Carries six String fields about a project, an order, and the names and phone numbers of the
 * people involved. Each has a plain getter and setter with no checks.
 */
package com.obnevio.module.bean;

import java.io.Serializable;

/**
 * Implements Serializable, so a whole instance can pass through Java serialization; every field is
 * a String, which needs nothing further for that.
 */
public class ShareCardEntity implements Serializable {

    private String projectName;
    private String orderNumber;
    private String receptionName;
    private String sponsorPhone;
    private String receptionPhone;
    /**
     * Stored and returned as given; nothing in this class interprets it.
     */
    private String orC;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getReceptionName() {
        return receptionName;
    }

    public void setReceptionName(String receptionName) {
        this.receptionName = receptionName;
    }

    public String getSponsorPhone() {
        return sponsorPhone;
    }

    public void setSponsorPhone(String sponsorPhone) {
        this.sponsorPhone = sponsorPhone;
    }

    public String getReceptionPhone() {
        return receptionPhone;
    }

    public void setReceptionPhone(String receptionPhone) {
        this.receptionPhone = receptionPhone;
    }

    public String getOrC() {
        return orC;
    }

    public void setOrC(String orC) {
        this.orC = orC;
    }
}

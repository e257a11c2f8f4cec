/*
 * Carries one appointment record as plain fields: client details, the assigned teacher, room,
 * money amounts, payment type and two long time values, plus a nested DateBean describing one
 * detail line. Every field is set and read on its own, and no method checks or links values, so
 * any rule between fields is left to callers. The class is Serializable and all its fields are
 * String or long, which both serialize by default, so instances can be written with Java object
 * serialization.
 */
package com.obnevio.module.bean;

import java.io.Serializable;

public class InsertAppointmentEntity implements Serializable {

    private String makeType;
    /**
     * Held as a long that defaults to 0 when never set; neither setter compares it with
     * makestopDate, so an end earlier than the start is stored as given.
     */
    private long makestateDate;
    private long makestopDate;
    private String clientName;
    private String clientAdd;
    private String clientPhone;
    private String markProject;
    private String makeTeachername;
    private String roomNumber;
    /**
     * Money values here, like discountMoney and orderMoney, are kept as text, so any sum or
     * comparison needs parsing by the caller, and null or empty text reaches that parsing
     * unchanged.
     */
    private String dealMoney;
    private String payType;
    private String makeTeacherid;
    /**
     * Only a setter is declared for discount, so this class offers no way to read the value back
     * once stored.
     */
    private String discount;
    private String state;
    private String consumeCode;
    private String addUserid;
    private String addUsername;
    private String commercialCode;
    private String clientId;
    private String sex;
    /**
     * Like discount, this field has a setter and no getter.
     */
    private String discountMoney;
    private String orderMoney;

    public String getMakeType() {
        return makeType;
    }

    public void setMakeType(String makeType) {
        this.makeType = makeType;
    }

    /**
     * Returns 0 rather than null when the start value was never set, since the field is a
     * primitive long.
     */
    public long getMakestateDate() {
        return makestateDate;
    }

    public void setMakestateDate(long makestateDate) {
        this.makestateDate = makestateDate;
    }

    public long getMakestopDate() {
        return makestopDate;
    }

    public void setMakestopDate(long makestopDate) {
        this.makestopDate = makestopDate;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getClientAdd() {
        return clientAdd;
    }

    public void setClientAdd(String clientAdd) {
        this.clientAdd = clientAdd;
    }

    public String getClientPhone() {
        return clientPhone;
    }

    public void setClientPhone(String clientPhone) {
        this.clientPhone = clientPhone;
    }

    public String getMarkProject() {
        return markProject;
    }

    public void setMarkProject(String markProject) {
        this.markProject = markProject;
    }

    public String getMakeTeachername() {
        return makeTeachername;
    }

    public void setMakeTeachername(String makeTeachername) {
        this.makeTeachername = makeTeachername;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public String getDealMoney() {
        return dealMoney;
    }

    public void setDealMoney(String dealMoney) {
        this.dealMoney = dealMoney;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getMakeTeacherid() {
        return makeTeacherid;
    }

    public void setMakeTeacherid(String makeTeacherid) {
        this.makeTeacherid = makeTeacherid;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getConsumeCode() {
        return consumeCode;
    }

    public void setConsumeCode(String consumeCode) {
        this.consumeCode = consumeCode;
    }

    public String getAddUserid() {
        return addUserid;
    }

    public void setAddUserid(String addUserid) {
        this.addUserid = addUserid;
    }

    public String getAddUsername() {
        return addUsername;
    }

    public void setAddUsername(String addUsername) {
        this.addUsername = addUsername;
    }

    public String getCommercialCode() {
        return commercialCode;
    }

    public void setCommercialCode(String commercialCode) {
        this.commercialCode = commercialCode;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    /**
     * A static nested class, so it can be created without an appointment instance; it does not
     * implement Serializable and is not referenced by any field of the outer class.
     */
    public static class DateBean {

        private String detailId;
        private String projectName;
        private String type;

        public String getDetailId() {
            return detailId;
        }

        public void setDetailId(String detailId) {
            this.detailId = detailId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}

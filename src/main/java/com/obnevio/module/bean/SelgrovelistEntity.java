/*
 * Pairs a boolean flag and a message with a list of DataBean rows, each holding one clerk record
 * of ids, contact, education, role and state fields plus a select flag. DataBean implements
 * Serializable while this outer holder does not, so a row can travel through Java serialization on
 * its own but the whole holder cannot. Every field is read and written through a getter and setter
 * pair that stores the value unchanged.
 */
package com.obnevio.module.bean;

import java.io.Serializable;
import java.util.List;

public class SelgrovelistEntity {

    /**
     * Primitive boolean: an unset flag reads false.
     */
    private boolean flag;
    private String msg;
    /**
     * The list reference is stored and returned as is, so getData and the caller share one list;
     * null until setData runs.
     */
    private List<DataBean> data;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing
     * or retyping a field changes it and makes previously serialized rows fail to deserialize with
     * InvalidClassException.
     */
    public static class DataBean implements Serializable{

        private String addUserid;
        private String groveDuty;
        /**
         * createDate and clerkDay are primitive longs, so an unset value reads 0 rather than null;
         * the class records no unit for either.
         */
        private long createDate;
        private String commercialCode;
        private String jurisdiction;
        private String remark;
        private String userId;
        private String clerkName;
        private String clerkSex;
        private String clerkPhone;
        private String clerkDept;
        private String contactAddress;
        private String clerkIcon;
        private String commGroveId;
        private String isMarried;
        private String educationLevel;
        private String educationSchool;
        private long clerkDay;
        /**
         * netryDate, unlike createDate, is a String, so it is kept as text and must be parsed by
         * whoever needs it as a date or number.
         */
        private String netryDate;
        private String commRoleId;
        private String clerkState;
        /**
         * isVerify and isMarried are Strings, not booleans; compare with equals against the
         * expected text, since a null value matches nothing.
         */
        private String isVerify;
        /**
         * select is the only boolean in DataBean; it defaults to false and, being a non-transient
         * field of a Serializable class, is written out with the row when serialized.
         */
        private boolean select;

        /**
         * isSelect and setSelect follow the boolean accessor naming, so the select property is
         * read through isSelect, not getSelect.
         */
        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getCommGroveId() {
            return commGroveId;
        }

        public void setCommGroveId(String commGroveId) {
            this.commGroveId = commGroveId;
        }

        public String getIsVerify() {
            return isVerify;
        }

        public void setIsVerify(String isVerify) {
            this.isVerify = isVerify;
        }

        public String getGroveDuty() {
            return groveDuty;
        }

        public void setGroveDuty(String groveDuty) {
            this.groveDuty = groveDuty;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String  getAddUserid() {
            return addUserid;
        }

        public void setAddUserid(String addUserid) {
            this.addUserid = addUserid;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public String getCommercialCode() {
            return commercialCode;
        }

        public void setCommercialCode(String commercialCode) {
            this.commercialCode = commercialCode;
        }

        public String getJurisdiction() {
            return jurisdiction;
        }

        public void setJurisdiction(String jurisdiction) {
            this.jurisdiction = jurisdiction;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }



        /**
         * commRoleId and commGroveId are separate String ids; nothing here links a role to a grove
         * or checks either value.
         */
        public String getCommRoleId() {
            return commRoleId;
        }

        public void setCommRoleId(String commRoleId) {
            this.commRoleId = commRoleId;
        }

        public String getClerkName() {
            return clerkName;
        }

        public void setClerkName(String clerkName) {
            this.clerkName = clerkName;
        }

        public String getClerkSex() {
            return clerkSex;
        }

        public void setClerkSex(String clerkSex) {
            this.clerkSex = clerkSex;
        }

        public String getClerkPhone() {
            return clerkPhone;
        }

        public void setClerkPhone(String clerkPhone) {
            this.clerkPhone = clerkPhone;
        }

        public String getClerkDept() {
            return clerkDept;
        }

        public void setClerkDept(String clerkDept) {
            this.clerkDept = clerkDept;
        }

        public String getContactAddress() {
            return contactAddress;
        }

        public void setContactAddress(String contactAddress) {
            this.contactAddress = contactAddress;
        }

        public String getClerkIcon() {
            return clerkIcon;
        }

        public void setClerkIcon(String clerkIcon) {
            this.clerkIcon = clerkIcon;
        }

        public String getIsMarried() {
            return isMarried;
        }

        public void setIsMarried(String isMarried) {
            this.isMarried = isMarried;
        }

        public String getEducationLevel() {
            return educationLevel;
        }

        public void setEducationLevel(String educationLevel) {
            this.educationLevel = educationLevel;
        }

        public String getEducationSchool() {
            return educationSchool;
        }

        public void setEducationSchool(String educationSchool) {
            this.educationSchool = educationSchool;
        }

        public long getClerkDay() {
            return clerkDay;
        }

        public void setClerkDay(long clerkDay) {
            this.clerkDay = clerkDay;
        }

        public String getNetryDate() {
            return netryDate;
        }

        public void setNetryDate(String netryDate) {
            this.netryDate = netryDate;
        }

        public String getClerkState() {
            return clerkState;
        }

        public void setClerkState(String clerkState) {
            this.clerkState = clerkState;
        }
    }
}

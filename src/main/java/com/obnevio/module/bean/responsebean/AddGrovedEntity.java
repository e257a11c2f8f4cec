/*
 * Holds a boolean flag, a message string and a list of DataBean records, each reached through a
 * matching getter and setter with no checks, conversions or derived values. Nothing is shared
 * between instances and no call order is required. Until a setter runs, each field keeps its Java
 * default: false for the flag, and null for the message and the list. The nested DataBean is
 * Serializable but this outer holder is not, so only the records can go through Java serialization
 * on their own.
 */
package com.obnevio.module.bean.responsebean;

import java.io.Serializable;
import java.util.List;

public class AddGrovedEntity {

    /**
     * Follows the JavaBean boolean convention, so the accessor is isFlag and bean introspection
     * reports the property name as flag.
     */
    private boolean flag;
    private String msg;
    /**
     * Stored as given: getData returns this same list reference, so adding or removing items
     * through the result changes this object's contents. A null passed to setData comes back as
     * null.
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
     * One record of the list. Every field except createDate is a String, so values such as
     * isVerify or isMarried keep whatever text was set and are never parsed or validated here.
     */
    public static class DataBean implements Serializable{

        private String clerkDay;
        /**
         * The property name follows the accessor pair getNetryDate and setNetryDate, so bean
         * introspection reports it as netryDate, exactly as spelled.
         */
        private String netryDate;
        private String commGroveId;
        private String isVerify;
        private String groveDuty;
        private String userId;
        private String addUserid;
        /**
         * A primitive long, so a record whose setter is never called reads 0 rather than null, and
         * callers cannot tell an unset value from a real 0.
         */
        private long createDate;
        private String commercialCode;
        private String jurisdiction;
        private String remark;
        private String commRoleId;
        private String clerkName;
        private String clerkSex;
        private String clerkPhone;
        private String clerkDept;
        private String contactAddress;
        private String clerkIcon;
        private String isMarried;
        private String educationLevel;
        private String educationSchool;
        private String clerkState;

        public String getClerkState() {
            return clerkState;
        }

        public void setClerkState(String clerkState) {
            this.clerkState = clerkState;
        }

        public String getClerkDay() {
            return clerkDay;
        }

        public void setClerkDay(String clerkDay) {
            this.clerkDay = clerkDay;
        }

        public String getNetryDate() {
            return netryDate;
        }

        public void setNetryDate(String netryDate) {
            this.netryDate = netryDate;
        }

        public String getCommGroveId() {
            return commGroveId;
        }

        public void setCommGroveId(String commGroveId) {
            this.commGroveId = commGroveId;
        }

        /**
         * Returns a String, not a boolean. The leading is belongs to the property name, so
         * introspection sees a property called isVerify rather than verify.
         */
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

        /**
         * The lowercase i in Userid makes the property addUserid, distinct from the userId
         * property above. The two are separate fields with no link between them.
         */
        public String getAddUserid() {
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
    }
}

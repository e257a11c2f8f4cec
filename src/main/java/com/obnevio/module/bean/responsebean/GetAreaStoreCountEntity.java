/*
 * Holds a status flag, a message and a list of DataBean records, each record carrying fields such
 * as commName, commPhone, provinceName, cityName and roomCount behind plain getters and setters.
 * Nothing is computed or checked: every getter returns its field as stored and every setter
 * overwrites it. So getData hands back the very list passed to setData, and any change made to
 * that list shows through the holder. Until set, flag is false, createDate is 0 and every
 * reference field is null.
 */
package com.obnevio.module.bean.responsebean;

import java.util.List;

public class GetAreaStoreCountEntity {

    /**
     * A primitive boolean exposed through isFlag rather than getFlag, which is the JavaBean naming
     * for boolean properties; it has no null state, so a holder whose flag was never set reads as
     * false.
     */
    private boolean flag;
    private String msg;
    /**
     * Null until setData runs, so code that loops over getData() has to handle null as well as an
     * empty list.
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
     * Static nested, so records can be built without an outer GetAreaStoreCountEntity instance;
     * each element of data is one of these.
     */
    public static class DataBean {

        /**
         * commercialId and the other Object-typed fields here (commMb, commIntroduce, addUserid,
         * isVerify, companyId, companyName, staffCount, realname) keep whatever value is assigned
         * without conversion, so callers must check for null and the runtime type before casting.
         */
        private Object commercialId;
        private String commIcon;
        private String commName;
        private Object commMb;
        /**
         * A primitive long, so a record whose createDate was never set reads as 0 and cannot be
         * told apart from a stored 0.
         */
        private long createDate;
        private Object commIntroduce;
        private String commPhone;
        private String commEmail;
        private String commAdd;
        private String commercialCode;
        private Object addUserid;
        private Object isVerify;
        private String personName;
        private Object companyId;
        private Object companyName;
        private String provinceName;
        private String cityName;
        private String areaName;
        /**
         * The accessors use the same spelling, getStoreSurare and setStoreSurare, so renaming the
         * field means renaming both accessors and every caller together.
         */
        private String storeSurare;
        /**
         * staffCount is an Object while roomCount below is a String, so neither can be used in
         * arithmetic directly. A roomCount of "12" has to be parsed, for example with
         * Integer.parseInt, before it is added to anything, and a null or non-numeric value makes
         * that parse throw NumberFormatException.
         */
        private Object staffCount;
        private String roomCount;
        private Object realname;

        public Object getCommercialId() {
            return commercialId;
        }

        public void setCommercialId(Object commercialId) {
            this.commercialId = commercialId;
        }

        public String getCommIcon() {
            return commIcon;
        }

        public void setCommIcon(String commIcon) {
            this.commIcon = commIcon;
        }

        public String getCommName() {
            return commName;
        }

        public void setCommName(String commName) {
            this.commName = commName;
        }

        public Object getCommMb() {
            return commMb;
        }

        public void setCommMb(Object commMb) {
            this.commMb = commMb;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public Object getCommIntroduce() {
            return commIntroduce;
        }

        public void setCommIntroduce(Object commIntroduce) {
            this.commIntroduce = commIntroduce;
        }

        public String getCommPhone() {
            return commPhone;
        }

        public void setCommPhone(String commPhone) {
            this.commPhone = commPhone;
        }

        public String getCommEmail() {
            return commEmail;
        }

        public void setCommEmail(String commEmail) {
            this.commEmail = commEmail;
        }

        public String getCommAdd() {
            return commAdd;
        }

        public void setCommAdd(String commAdd) {
            this.commAdd = commAdd;
        }

        public String getCommercialCode() {
            return commercialCode;
        }

        public void setCommercialCode(String commercialCode) {
            this.commercialCode = commercialCode;
        }

        public Object getAddUserid() {
            return addUserid;
        }

        public void setAddUserid(Object addUserid) {
            this.addUserid = addUserid;
        }

        public Object getIsVerify() {
            return isVerify;
        }

        public void setIsVerify(Object isVerify) {
            this.isVerify = isVerify;
        }

        public String getPersonName() {
            return personName;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }

        public Object getCompanyId() {
            return companyId;
        }

        public void setCompanyId(Object companyId) {
            this.companyId = companyId;
        }

        public Object getCompanyName() {
            return companyName;
        }

        public void setCompanyName(Object companyName) {
            this.companyName = companyName;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getStoreSurare() {
            return storeSurare;
        }

        public void setStoreSurare(String storeSurare) {
            this.storeSurare = storeSurare;
        }

        public Object getStaffCount() {
            return staffCount;
        }

        public void setStaffCount(Object staffCount) {
            this.staffCount = staffCount;
        }

        public String getRoomCount() {
            return roomCount;
        }

        public void setRoomCount(String roomCount) {
            this.roomCount = roomCount;
        }

        public Object getRealname() {
            return realname;
        }

        public void setRealname(Object realname) {
            this.realname = realname;
        }
    }
}

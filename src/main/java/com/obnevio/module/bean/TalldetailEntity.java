/*
 * Holds a response with a flag, an Object message and a list of DataBean entries, each a flat
 * record for one item. The records mix typed fields (two long dates, a double makeMoney, several
 * Strings) with Object fields that hold whatever was set, so readers must test the runtime type
 * before casting. Values pass straight through setters and getters with no checks, copies or
 * conversion, and no call order matters.
 */
package com.obnevio.module.bean;

import java.util.List;

public class TalldetailEntity {

    private boolean flag;
    private Object msg;
    private List<DataBean> data;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Field names are used exactly as spelled, acitvityItmeId and acitvityMakeId included, so
         * anything that matches fields or accessors by name must use these spellings.
         */
        private String acitvityItmeId;
        private String acitvityMakeId;
        private String typeName;
        /**
         * Typed Object, while typeName beside it is a String, so readers of typeCode must check
         * its runtime type.
         */
        private Object typeCode;
        private String paymentType;
        private String makeName;
        private String code;
        private Object cd;
        /**
         * Typed Object, while commercialCode below is a String; the two are stored independently
         * and nothing keeps them consistent.
         */
        private Object commercialId;
        private String commercialCode;
        /**
         * A primitive long, like createDate, so an unset value reads as 0 rather than null.
         */
        private long makeDate;
        private String makePhone;
        /**
         * Typed Object rather than a number, so a caller needing a count must check for null and
         * convert it.
         */
        private Object makeCount;
        /**
         * A double, so it defaults to 0.0 and is subject to binary floating-point rounding; for
         * example, a caller adding 0.1 and 0.2 from two records gets 0.30000000000000004.
         */
        private double makeMoney;
        private Object remark;
        private Object otherInfo;
        /**
         * A String, so comparisons against state values are text comparisons done by the caller.
         */
        private String state;
        private Object initiator;
        private long createDate;
        private String inviteUserid;
        private String inviteUsername;
        /**
         * A String despite the is prefix, so getIsAdd is a plain getter and callers compare text
         * rather than test a boolean.
         */
        private String isAdd;
        public String getInviteUserid() {
            return inviteUserid;
        }

        public void setInviteUserid(String inviteUserid) {
            this.inviteUserid = inviteUserid;
        }

        public String getInviteUsername() {
            return inviteUsername;
        }

        public void setInviteUsername(String inviteUsername) {
            this.inviteUsername = inviteUsername;
        }



        public String getIsAdd() {
            return isAdd;
        }

        public void setIsAdd(String isAdd) {
            this.isAdd = isAdd;
        }



        public String getAcitvityMakeId() {
            return acitvityMakeId;
        }

        public void setAcitvityMakeId(String acitvityMakeId) {
            this.acitvityMakeId = acitvityMakeId;
        }

        public String getAcitvityItmeId() {
            return acitvityItmeId;
        }

        public void setAcitvityItmeId(String acitvityItmeId) {
            this.acitvityItmeId = acitvityItmeId;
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

        public long getMakeDate() {
            return makeDate;
        }

        public void setMakeDate(long makeDate) {
            this.makeDate = makeDate;
        }

        public String getMakePhone() {
            return makePhone;
        }

        public void setMakePhone(String makePhone) {
            this.makePhone = makePhone;
        }

        public Object getMakeCount() {
            return makeCount;
        }

        public void setMakeCount(Object makeCount) {
            this.makeCount = makeCount;
        }

        public double getMakeMoney() {
            return makeMoney;
        }

        public void setMakeMoney(double makeMoney) {
            this.makeMoney = makeMoney;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public Object getOtherInfo() {
            return otherInfo;
        }

        public void setOtherInfo(Object otherInfo) {
            this.otherInfo = otherInfo;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(String paymentType) {
            this.paymentType = paymentType;
        }

        public Object getInitiator() {
            return initiator;
        }

        public void setInitiator(Object initiator) {
            this.initiator = initiator;
        }

        public String getMakeName() {
            return makeName;
        }

        public void setMakeName(String makeName) {
            this.makeName = makeName;
        }

        public Object getCommercialId() {
            return commercialId;
        }

        public void setCommercialId(Object commercialId) {
            this.commercialId = commercialId;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public Object getCd() {
            return cd;
        }

        public void setCd(Object cd) {
            this.cd = cd;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public Object getTypeCode() {
            return typeCode;
        }

        public void setTypeCode(Object typeCode) {
            this.typeCode = typeCode;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}

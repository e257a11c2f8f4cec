/*
 * Carries a flag and a list of order rows. Each row has project and consume counts, a placeDate
 * long, user and phone data, a card code, a commercial code, a money value, an order count and a
 * project name. Apart from placeDate, every row value is a String and none is parsed here.
 */
package com.obnevio.module.bean.responsebean;

import java.util.List;

public class GetcrdeorderEntity {

    private boolean flag;
    /**
     * Null until setData runs; getData returns this same list to the caller.
     */
    private List<DataBean> data;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * projectCount has only a getter, as do consumeCount, cardCode and orderCount below. The
         * remaining fields have both getter and setter.
         */
        private String projectCount;
        /**
         * A primitive long, so it reads as 0 when never set and cannot be null.
         */
        private long placeDate;
        private String consumeCount;
        private String userId;
        private String cardCode;
        private String commercialCode;
        /**
         * orderMoney is a String, so amounts are not rounded or validated here, and adding them
         * needs a parse first.
         */
        private String orderMoney;
        private String orderCount;
        private String projectName;
        private String userName;
        private String phone;

        public String getProjectCount() {
            return projectCount;
        }

        public long getPlaceDate() {
            return placeDate;
        }

        public String getConsumeCount() {
            return consumeCount;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getCardCode() {
            return cardCode;
        }

        public String getCommercialCode() {
            return commercialCode;
        }

        public void setCommercialCode(String commercialCode) {
            this.commercialCode = commercialCode;
        }

        public String getOrderMoney() {
            return orderMoney;
        }

        public void setOrderMoney(String orderMoney) {
            this.orderMoney = orderMoney;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}

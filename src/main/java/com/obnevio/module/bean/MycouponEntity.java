/*
 * Holds a response made of a boolean flag and a list of DataBean groups. Each group splits coupons
 * into three lists named cancelled, haveExpired and unused. All three lists hold the same sendBean
 * type, so a coupon record has the same shape whichever list it sits in.
 */
package com.obnevio.module.bean;

import java.util.List;

public class MycouponEntity {

    private boolean flag;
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
         * Each of the three lists is null on a new DataBean and none has a setter, so a caller
         * must check each for null before iterating.
         */
        private List<sendBean> cancelled;
        private List<sendBean> haveExpired;
        private List<sendBean> unused;

        public List<sendBean> getCancelled() {
            return cancelled;
        }

        public List<sendBean> getHaveExpired() {
            return haveExpired;
        }

        public List<sendBean> getUnused() {
            return unused;
        }

        public static class sendBean {

            /**
             * startDate and endDate are longs with getters only, so a missing value reads 0 rather
             * than null.
             */
            private long startDate;
            private long endDate;
            private String couponName;
            private String description;
            /**
             * useMoney is a String and must be parsed before it is compared with an amount.
             */
            private String useMoney;
            private String couponClass;
            private String couponId;

            public long getStartDate() {
                return startDate;
            }

            public long getEndDate() {
                return endDate;
            }

            public String getCouponName() {
                return couponName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getUseMoney() {
                return useMoney;
            }

            public void setUseMoney(String useMoney) {
                this.useMoney = useMoney;
            }

            public String getCouponClass() {
                return couponClass;
            }

            public void setCouponClass(String couponClass) {
                this.couponClass = couponClass;
            }

            public String getCouponId() {
                return couponId;
            }

            public void setCouponId(String couponId) {
                this.couponId = couponId;
            }
        }
    }
}

/*
 * Holds a success flag and a list of coupon types, each with a receive flag, an id, a count, a
 * name, a description, a money amount and a URL; there is no msg field.
 */
package com.obnevio.module.bean.responsebean;

import java.util.List;

public class CouponVoucherTypeEntity {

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
         * A primitive boolean that defaults to false; setReceive lets code change it after the
         * reply is read.
         */
        private boolean receive;
        private String couponId;
        /**
         * sumCount, couponMoney, couponDescription and couponUrl are getter-only Strings, so they
         * are read-only here and any arithmetic needs parsing.
         */
        private String sumCount;
        private String couponName;
        private String couponDescription;
        private String couponMoney;
        private String couponUrl;

        public boolean isReceive() {
            return receive;
        }

        public void setReceive(boolean receive) {
            this.receive = receive;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getSumCount() {
            return sumCount;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getCouponDescription() {
            return couponDescription;
        }

        public String getCouponMoney() {
            return couponMoney;
        }

        public String getCouponUrl() {
            return couponUrl;
        }
    }
}

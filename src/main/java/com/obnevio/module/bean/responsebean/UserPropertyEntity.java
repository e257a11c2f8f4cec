/*
 * Holds a single record of four amounts, with no flag field unlike its sibling replies;
 * cardProject, money, earnings and coupon are all text.
 */
package com.obnevio.module.bean.responsebean;

public class UserPropertyEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String cardProject;
        private String money;
        private String earnings;
        private String coupon;

        public String getCardProject() {
            return cardProject;
        }

        public String getMoney() {
            return money;
        }

        /**
         * money is the only amount with a setter, so it alone can be changed by app code.
         */
        public void setMoney(String money) {
            this.money = money;
        }

        public String getEarnings() {
            return earnings;
        }

        public String getCoupon() {
            return coupon;
        }
    }
}

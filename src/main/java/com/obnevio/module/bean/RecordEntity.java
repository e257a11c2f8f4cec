/*
 * Pairs a boolean flag and a message with a list of DataBean rows, each row holding a double
 * makeMoney, a long makeDate, an int initialprice and three Strings.
 */
package com.obnevio.module.bean;

import java.util.List;

/**
 * 交易记录的实体类
 */
public class RecordEntity {

    /**
     * A primitive boolean, so an unset flag reads false rather than null.
     */
    private boolean flag;
    private String msg;
    /**
     * setData stores the given list reference and getData returns that same list, so changes made
     * through either are seen by both; the field is null until set.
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

    public static class DataBean {

        /**
         * makeMoney is a double: sums of such values are binary approximations, for example 0.1 +
         * 0.2 yields 0.30000000000000004, so round before display.
         */
        private double makeMoney;
        private String makeName;
        private long makeDate;
        private String paymentType;
        private String makePhone;
        private int initialprice;

        public double getMakeMoney() {
            return makeMoney;
        }

        public void setMakeMoney(double makeMoney) {
            this.makeMoney = makeMoney;
        }

        public String getMakeName() {
            return makeName;
        }

        public void setMakeName(String makeName) {
            this.makeName = makeName;
        }

        public long getMakeDate() {
            return makeDate;
        }

        public void setMakeDate(long makeDate) {
            this.makeDate = makeDate;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(String paymentType) {
            this.paymentType = paymentType;
        }

        public String getMakePhone() {
            return makePhone;
        }

        public void setMakePhone(String makePhone) {
            this.makePhone = makePhone;
        }

        public int getInitialprice() {
            return initialprice;
        }

        public void setInitialprice(int initialprice) {
            this.initialprice = initialprice;
        }
    }
}

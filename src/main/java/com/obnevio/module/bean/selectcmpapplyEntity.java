/*
 * Holds a reply of a flag and a list of records, each naming theBank, bankNum and accountName
 * along with state, payDate, createDate and two amounts. Most fields are read through getters
 * only. bankNum, state, createDate, submitMoney and cmmsAmt can also be set by app code.
 */
package com.obnevio.module.bean;

import java.util.List;

public class selectcmpapplyEntity {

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

        private String theBank;
        private String bankNum;
        private String accountName;
        /**
         * payDate is text while createDate is a number, so the two need different handling when
         * compared or formatted.
         */
        private String payDate;
        private String state;
        private long createDate;
        /**
         * submitMoney is a double and reads 0.0 when unset, whereas cmmsAmt is text and reads
         * null. A binary double cannot hold most decimal amounts exactly; 0.1, for example, is
         * stored as an approximation.
         */
        private double submitMoney;
        private String cmmsAmt;

        public String getTheBank() {
            return theBank;
        }

        public String getBankNum() {
            return bankNum;
        }

        public void setBankNum(String bankNum) {
            this.bankNum = bankNum;
        }

        public String getAccountName() {
            return accountName;
        }

        public String getPayDate() {
            return payDate;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public double getSubmitMoney() {
            return submitMoney;
        }

        public void setSubmitMoney(double submitMoney) {
            this.submitMoney = submitMoney;
        }

        public String getCmmsAmt() {
            return cmmsAmt;
        }

        public void setCmmsAmt(String cmmsAmt) {
            this.cmmsAmt = cmmsAmt;
        }
    }
}

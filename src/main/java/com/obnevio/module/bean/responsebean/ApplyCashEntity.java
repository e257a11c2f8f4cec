/*
 * Holds a boolean flag, a message and a list of DataBean records, each field read and written only
 * through plain accessors with no checks or conversions. Unset fields keep their Java defaults,
 * and only the nested DataBean implements Serializable.
 */
package com.obnevio.module.bean.responsebean;

import java.io.Serializable;
import java.util.List;

public class ApplyCashEntity {

    private boolean flag;
    private String msg;
    /**
     * getData hands back this same list reference, and the field stays null until setData is
     * called.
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
     * Mixes numeric and text amounts. depositMoney is a double, so a decimal value such as 0.1 is
     * held as the nearest binary fraction, while cmmsAmt stays exactly the string that was set.
     */
    public static class DataBean implements Serializable {

        private String accountCode;

        private String cmmsAmt;
        /**
         * Both timestamps here are primitive longs, so an unset depositClose or depositDate reads
         * 0.
         */
        private long depositClose;
        private String bankname;
        private long depositDate;
        private double depositMoney;
        private String state;

        public String getCmmsAmt() {
            return cmmsAmt;
        }

        public void setCmmsAmt(String cmmsAmt) {
            this.cmmsAmt = cmmsAmt;
        }

        public double getDepositMoney() {
            return depositMoney;
        }

        public void setDepositMoney(double depositMoney) {
            this.depositMoney = depositMoney;
        }

        public long getDepositDate() {
            return depositDate;
        }

        public void setDepositDate(long depositDate) {
            this.depositDate = depositDate;
        }

        public long getDepositClose() {
            return depositClose;
        }

        public void setDepositClose(long depositClose) {
            this.depositClose = depositClose;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }


        public String getAccountCode() {
            return accountCode;
        }

        public void setAccountCode(String accountCode) {
            this.accountCode = accountCode;
        }

        public String getBankname() {
            return bankname;
        }

        public void setBankname(String bankname) {
            this.bankname = bankname;
        }
    }
}

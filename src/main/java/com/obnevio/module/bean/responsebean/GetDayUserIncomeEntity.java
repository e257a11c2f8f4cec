/*
 * Holds a boolean flag and a list of per-day income entries shaped like the team version: a double
 * ratio, a String amount and a long date.
 */
package com.obnevio.module.bean.responsebean;

import java.util.List;

public class GetDayUserIncomeEntity {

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
         * Only createDate has a setter; ratioIncome and runningMoney stay at 0.0 and null unless
         * set by reflection.
         */
        private double ratioIncome;
        /**
         * runningMoney is text, so summing it needs parsing, which fails on null or non-numeric
         * values.
         */
        private String runningMoney;
        private long createDate;

        public double getRatioIncome() {
            return ratioIncome;
        }

        public String getRunningMoney() {
            return runningMoney;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }
    }
}

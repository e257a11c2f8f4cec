/*
 * Holds a response flag and one data object with four money totals, each kept as a string with
 * only a getter.
 */
package com.obnevio.module.bean.responsebean;

public class MyUserAllProfitEntity {

    private boolean flag;
    private DataBean data;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Amounts are strings, not numbers, so summing or comparing them needs parsing first. A
         * null or non-numeric value makes that parsing throw.
         */
        private String countmoney;
        private String yearmoney;
        private String moonmoney;
        private String daymoney;

        public String getCountmoney() {
            return countmoney;
        }

        public String getYearmoney() {
            return yearmoney;
        }

        public String getMoonmoney() {
            return moonmoney;
        }

        public String getDaymoney() {
            return daymoney;
        }
    }
}

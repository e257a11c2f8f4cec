/*
 * Holds a boolean flag and one DataBean with three income amounts.
 */
package com.obnevio.module.bean.responsebean;

public class GetIncomeEntity {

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
         * useIncome, sumIncome and dayIncome are Strings with getters only, so they stay null
         * unless set by reflection and need parsing before arithmetic.
         */
        private String useIncome;
        private String sumIncome;
        private String dayIncome;

        public String getUseIncome() {
            return useIncome;
        }

        public String getSumIncome() {
            return sumIncome;
        }

        public String getDayIncome() {
            return dayIncome;
        }
    }
}

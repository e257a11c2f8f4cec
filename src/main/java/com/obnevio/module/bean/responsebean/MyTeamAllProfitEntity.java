/*
 * Holds a response flag, a message and a data object typed as MyUserAllProfitEntity.DataBean. It
 * also declares its own nested DataBean holding four money values as Strings.
 */
package com.obnevio.module.bean.responsebean;

public class MyTeamAllProfitEntity {

    private boolean flag;
    private String msg;
    /**
     * Null until setData runs, and getData returns the stored object itself, not a copy.
     */
    private MyUserAllProfitEntity.DataBean data;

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

    public MyUserAllProfitEntity.DataBean getData() {
        return data;
    }

    public void setData(MyUserAllProfitEntity.DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer instance; all four fields start null.
     */
    public static class DataBean {
        /**
         * moonmoney   月收益
         * yearmoney   年收益
         * daymoney    日收益
         * countmoney  总收益
         */

        private String countmoney;
        /**
         * The amounts are Strings, so summing day and month values needs parsing first, and a null
         * from an unset getter must be handled.
         */
        private String daymoney;
        private String yearmoney;
        private String moonmoney;

        public String getCountmoney() {
            return countmoney;
        }

        public void setCountmoney(String countmoney) {
            this.countmoney = countmoney;
        }

        public String getDaymoney() {
            return daymoney;
        }

        public void setDaymoney(String daymoney) {
            this.daymoney = daymoney;
        }

        public String getYearmoney() {
            return yearmoney;
        }

        public void setYearmoney(String yearmoney) {
            this.yearmoney = yearmoney;
        }

        public String getMoonmoney() {
            return moonmoney;
        }

        public void setMoonmoney(String moonmoney) {
            this.moonmoney = moonmoney;
        }
    }
}

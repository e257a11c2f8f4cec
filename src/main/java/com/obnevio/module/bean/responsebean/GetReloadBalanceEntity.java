/*
 * Holds a flag, a message and one data object whose only field is surplusMoney, stored as a
 * double.
 */
package com.obnevio.module.bean.responsebean;

public class GetReloadBalanceEntity {

    private boolean flag;
    /**
     * A single object, not a list. It stays null until setData is called, so read it only after
     * checking for null.
     */
    private DataBean data;
    private String msg;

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

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        /**
         * Defaults to 0.0 when never set, which reads the same as a real zero value.
         */
        private double surplusMoney;

        public double getSurplusMoney() {
            return surplusMoney;
        }

        public void setSurplusMoney(double surplusMoney) {
            this.surplusMoney = surplusMoney;
        }
    }
}

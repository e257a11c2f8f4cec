/*
 * Holds a payment reply: a success flag, a message and a data object whose orderInfo string can
 * only be read.
 */
package com.obnevio.module.bean;

public class AliPayEntity {

    private boolean flag;
    private DataEntity data;
    private String msg;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * orderInfo has no setter, so only code that writes the field directly can fill it; otherwise
     * it stays null.
     */
    public static class DataEntity {

        private String orderInfo;

        public String getOrderInfo() {
            return orderInfo;
        }
    }
}

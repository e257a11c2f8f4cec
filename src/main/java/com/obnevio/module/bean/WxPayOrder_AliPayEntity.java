/*
 * Reduced form of the order reply that keeps only the flag and an orderInfo string inside data.
 * Other keys in the source JSON have no field to land in.
 */
package com.obnevio.module.bean;

public class WxPayOrder_AliPayEntity {

    private boolean flag;
    /**
     * Null until set, so reach getOrderInfo only through a non-null data.
     */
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

        private String orderInfo;

        public String getOrderInfo() {
            return orderInfo;
        }
    }
}

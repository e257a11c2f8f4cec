/*
 * Holds a flag, a message and one data object with three strings: projectCnt, orderNumber and
 * orderMoney.
 */
package com.obnevio.module.bean.responsebean;

public class GetcrdeorderBIEntity {

    private boolean flag;
    /**
     * Only getMsg is declared, so the message can be read but not set through this class.
     */
    private String msg;
    private DataBean data;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * projectCnt has a getter and no setter, so through the accessors it can only be read.
         */
        private String projectCnt;
        private String orderNumber;
        private String orderMoney;

        public String getProjectCnt() {
            return projectCnt;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getOrderMoney() {
            return orderMoney;
        }

        public void setOrderMoney(String orderMoney) {
            this.orderMoney = orderMoney;
        }
    }
}

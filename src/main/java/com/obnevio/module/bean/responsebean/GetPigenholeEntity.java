/*
 * Wraps a flag, a message and a list of rows. Each row carries an icon, an order count, an order
 * amount, a duration, a name and an id, all held as strings. No parsing or validation happens
 * here, so callers get the values exactly as stored.
 */
package com.obnevio.module.bean.responsebean;

import java.util.List;

public class GetPigenholeEntity {

    private List<DataBean> data;
    private boolean flag;
    /**
     * Only a getter exists, so the message can be read through this class but not set through it.
     */
    private String msg;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private String productIcon;
        /**
         * orderCount has a getter but no setter, and commPigeonholeId below is the same. Through
         * the accessors shown, both can only be read.
         */
        private String orderCount;
        /**
         * Kept as a String, so no rounding or currency handling happens here. Callers must parse
         * before adding or comparing amounts.
         */
        private String orderMoney;
        private String projectDuration;
        private String projectName;
        private String commPigeonholeId;

        public String getProductIcon() {
            return productIcon;
        }

        public void setProductIcon(String productIcon) {
            this.productIcon = productIcon;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public String getOrderMoney() {
            return orderMoney;
        }

        public void setOrderMoney(String orderMoney) {
            this.orderMoney = orderMoney;
        }

        public String getProjectDuration() {
            return projectDuration;
        }

        public void setProjectDuration(String projectDuration) {
            this.projectDuration = projectDuration;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getCommPigeonholeId() {
            return commPigeonholeId;
        }
    }
}

/*
 * Wraps a boolean flag, a message and a list of DataBean records. Each record names an equipment
 * item by code and name, with an order number and a long creation time.
 */
package com.obnevio.module.bean;

import java.util.List;

public class ShopInstrumentRecordBean {

    private boolean flag;
    private List<DataBean> data;
    private String msg;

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

    public String getMsg() {
        return msg;
    }

    /**
     * Only createTime has a setter; the three String fields are read-only through this class and
     * start null.
     */
    public static class DataBean {

        private String equipmentCode;
        private long createTime;
        private String orderNum;
        private String equipmentName;

        public String getEquipmentCode() {
            return equipmentCode;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getEquipmentName() {
            return equipmentName;
        }
    }
}

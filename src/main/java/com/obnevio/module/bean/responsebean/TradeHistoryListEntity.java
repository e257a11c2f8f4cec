/*
 * Holds a reply of a flag and a list of trade records. Each record has a numeric createDate, with
 * dealRemark, dealMoney and rembType kept as text.
 */
package com.obnevio.module.bean.responsebean;

import java.util.List;

public class TradeHistoryListEntity {

    /**
     * data has no initializer, so it is null until set; check it before iterating.
     */
    private List<DataBean> data;
    private boolean flag;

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

    public static class DataBean {

        private long createDate;
        private String dealRemark;
        /**
         * dealMoney is text, so any arithmetic on it needs parsing first.
         */
        private String dealMoney;
        private String rembType;

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public String getDealRemark() {
            return dealRemark;
        }

        public String getDealMoney() {
            return dealMoney;
        }

        public void setDealMoney(String dealMoney) {
            this.dealMoney = dealMoney;
        }

        public String getRembType() {
            return rembType;
        }
    }
}

/*
 * Holds a response made of a boolean flag and a list of DataBean records. Each record carries
 * rembRemark, rembType, an isSuccess marker, a rembMoney amount and a creation time, and only the
 * creation time has a setter.
 */
package com.obnevio.module.bean;

import java.util.List;

public class MsgBackProfitEntity {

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

        private String rembRemark;
        private String rembType;
        private String isSuccess;
        /**
         * rembMoney is kept as text, so a caller must parse it before any arithmetic, and
         * isSuccess is a String rather than a boolean.
         */
        private String rembMoney;
        private long createDate;

        public String getRembRemark() {
            return rembRemark;
        }

        public String getRembType() {
            return rembType;
        }

        public String getIsSuccess() {
            return isSuccess;
        }

        public String getRembMoney() {
            return rembMoney;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }
    }
}

/*
 * Wraps a boolean flag, a message and a list of records, each pairing a numeric creation time with
 * an amount and a remark kept as Strings.
 */
package com.obnevio.module.bean;

import java.util.List;

public class ShopCrashRecordBean {

    private boolean flag;
    private List<DataBean> data;
    /**
     * Has a getter but no setter in this class.
     */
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

    public static class DataBean {

        /**
         * Defaults to 0 until set, unlike the String fields, which default to null.
         */
        private long createDate;
        private String rembMoney;
        private String rembRemark;

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public String getRembMoney() {
            return rembMoney;
        }

        public String getRembRemark() {
            return rembRemark;
        }
    }
}

/*
 * Holds a flag and a list of entries, each with a title and a long creation date.
 */
package com.obnevio.module.bean.responsebean;

import java.util.List;

public class AssetsListEntity {

    private boolean flag;
    /**
     * Null until set or filled.
     */
    private List<DataBean> data;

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

    public static class DataBean {

        private String newTitle;
        /**
         * A long as stored, with no unit conversion or formatting applied here; a value that was
         * never set reads as 0.
         */
        private long createDate;

        public String getNewTitle() {
            return newTitle;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }
    }
}

/*
 * Holds a response made of a boolean flag and a list of DataBean notice records, each with a
 * title, content, a long creation time, an isNew marker and a content type.
 */
package com.obnevio.module.bean;

import java.util.List;

public class MsgNoticeCashRentEntity {

    private boolean flag;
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
        private String newsCont;
        private long createDate;
        /**
         * isNew is a String, not a boolean, and it has a setter, so a caller can change the marker
         * on a record it already holds.
         */
        private String isNew;
        private String contType;

        public String getNewTitle() {
            return newTitle;
        }

        public String getNewsCont() {
            return newsCont;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public String getIsNew() {
            return isNew;
        }

        public void setIsNew(String isNew) {
            this.isNew = isNew;
        }

        public String getContType() {
            return contType;
        }
    }
}

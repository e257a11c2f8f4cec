/*
 * Wraps a boolean flag and a list of entries, each holding stroeIcon, stroeName and useCnt as
 * Strings.
 */
package com.obnevio.module.bean;

import java.util.List;

public class ToptenListEntity {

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

        private String stroeIcon;
        private String stroeName;
        /**
         * A String, so ranking or summing by it needs parsing; among the three fields, only this
         * one has a setter.
         */
        private String useCnt;

        public String getStroeIcon() {
            return stroeIcon;
        }

        public String getStroeName() {
            return stroeName;
        }

        public String getUseCnt() {
            return useCnt;
        }

        public void setUseCnt(String useCnt) {
            this.useCnt = useCnt;
        }
    }
}

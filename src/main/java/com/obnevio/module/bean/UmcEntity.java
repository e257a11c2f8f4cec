/*
 * Wraps a boolean flag and a single DataBean, not a list, whose one sumMuch String has only a
 * getter.
 */
package com.obnevio.module.bean;

public class UmcEntity {

    private boolean flag;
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

        /**
         * Null until filled from outside this class.
         */
        private String sumMuch;

        public String getSumMuch() {
            return sumMuch;
        }
    }
}

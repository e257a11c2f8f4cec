/*
 * Holds a reply made of a success flag and one DataBean carrying a recordStatus string.
 */
package com.obnevio.module.bean.responsebean;

public class SubscribeEntity {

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

    /**
     * recordStatus has no setter, so only reflective mapping fills it, and it stays null
     * otherwise.
     */
    public static class DataBean {

        private String recordStatus;

        public String getRecordStatus() {
            return recordStatus;
        }
    }
}

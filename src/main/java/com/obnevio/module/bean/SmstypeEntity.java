/*
 * Wraps a list of DataBean entries, each holding one smsDesc String, together with a boolean flag
 * and a message that has only a getter.
 */
package com.obnevio.module.bean;

import java.util.List;

public class SmstypeEntity {

    private List<DataBean> data;
    private boolean flag;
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

    /**
     * Single-field entry; smsDesc is null until set.
     */
    public static class DataBean {

        private String smsDesc;

        public String getSmsDesc() {
            return smsDesc;
        }

        public void setSmsDesc(String smsDesc) {
            this.smsDesc = smsDesc;
        }
    }
}

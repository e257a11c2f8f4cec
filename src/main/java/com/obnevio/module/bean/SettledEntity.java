/*
 * Carries a boolean flag, a message and a list of DataBean items, each holding one tokenCode
 * string; the list is stored by the reference passed in.
 */
package com.obnevio.module.bean;

import java.util.List;

public class SettledEntity {

    private boolean flag;
    /**
     * Only readable here; no method of this class assigns it.
     */
    private String msg;
    private List<DataBean> data;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String tokenCode;

        public String getTokenCode() {
            return tokenCode;
        }

        public void setTokenCode(String tokenCode) {
            this.tokenCode = tokenCode;
        }
    }
}

package com.obnevio.module.bean.responsebean;

/**
 * Common reply whose data is a single string (an id, a code or a file path).
 */
public class BaseEntity {

    private String data;
    private String msg;
    private boolean flag;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}

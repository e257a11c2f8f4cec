package com.obnevio.module.bean.responsebean;

/**
 * Common reply of the server: flag tells success, msg the message. data is left untyped:
 * where the server sends an object, Gson hands it over as a Map, which the callers cast.
 */
public class BaseSimpleEntity {

    private boolean flag;
    private String msg;
    private Object data;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}

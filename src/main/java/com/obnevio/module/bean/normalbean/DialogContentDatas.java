/*
 * Pairs a time string with a gray flag, both set by the constructor and changeable by setters.
 * getTime returns null if null was passed in.
 */
package com.obnevio.module.bean.normalbean;

public class DialogContentDatas {
    private String time;
   private boolean gray;

    public DialogContentDatas(String time, boolean gray) {
        this.time = time;
        this.gray = gray;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isGray() {
        return gray;
    }

    public void setGray(boolean gray) {
        this.gray = gray;
    }
}

/*
 * Holds only a success flag, which reads false until something sets it.
 */
package com.obnevio.module.bean.responsebean;

public class UpdateIsReadEntity {

    private boolean flag;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}

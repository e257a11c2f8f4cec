/*
 * Carries a response flag, a message string and a list of entries, each holding one picture path.
 */
package com.obnevio.module.bean.responsebean;

import java.util.List;

public class MobanEntity {

    private boolean flag;
    private List<DataBean> data;
    /**
     * Only a getter is present, so msg stays null unless the field is filled directly.
     */
    private String msg;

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

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        /**
         * Likewise readable through getPicturePath, but nothing in this class assigns it.
         */
        private String picturePath;

        public String getPicturePath() {
            return picturePath;
        }
    }
}

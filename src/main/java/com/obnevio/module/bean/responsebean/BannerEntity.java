/*
 * Reply with a flag, a message and a list of banner entries. Each entry gives an image path and a
 * link path.
 */
package com.obnevio.module.bean.responsebean;

import java.util.List;

public class BannerEntity {

    private boolean flag;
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

        private String imgPath;
        /**
         * Has only a getter. Either path may be null or empty, and nothing here checks them.
         */
        private String linkPath;

        public String getImgPath() {
            return imgPath;
        }

        public String getLinkPath() {
            return linkPath;
        }
    }
}

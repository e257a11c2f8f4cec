/*
 * Holds a flag, a message and a list of photo rows, each with a path, an id and a numeric
 * createDate.
 */
package com.obnevio.module.bean.responsebean;

import java.util.List;

public class GetPhotoEntity {

    private List<DataBean> data;
    private boolean flag;
    /**
     * No setter is declared, so code using the bean can read this message but cannot assign it
     * through an accessor.
     */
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

    public static class DataBean {

        private String photoPath;
        private String photoId;
        /**
         * A primitive long, so an unset value reads as 0 rather than null, and a caller cannot
         * tell it apart from a real 0.
         */
        private long createDate;

        public String getPhotoPath() {
            return photoPath;
        }

        public void setPhotoPath(String photoPath) {
            this.photoPath = photoPath;
        }

        public String getPhotoId() {
            return photoId;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }
    }
}

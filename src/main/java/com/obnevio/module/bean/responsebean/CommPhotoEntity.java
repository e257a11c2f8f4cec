/*
 * Holds a success flag, a message and a list of images, each a path paired with an image id.
 */
package com.obnevio.module.bean.responsebean;

import java.util.List;

public class CommPhotoEntity {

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
     * Both fields are Strings with setters, and a null path or id is kept as it is; this class is
     * not Serializable.
     */
    public static class DataBean {

        private String path;
        private String imgId;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getImgId() {
            return imgId;
        }

        public void setImgId(String imgId) {
            this.imgId = imgId;
        }
    }
}

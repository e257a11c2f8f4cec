/*
 * Holds a flag, a message and one data object with four strings: a link, a title, content text and
 * an image value.
 */
package com.obnevio.module.bean.responsebean;

public class GetshareinfoEntity {

    private boolean flag;
    private String msg;
    /**
     * Null until setData is called; getData returns the stored object, not a copy.
     */
    private DataBean data;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * urlHref, titleText and picturesImg have getters only. contentText is the sole row field
         * with a setter.
         */
        private String urlHref;
        private String titleText;
        private String contentText;
        private String picturesImg;

        public String getUrlHref() {
            return urlHref;
        }

        public String getTitleText() {
            return titleText;
        }

        public String getContentText() {
            return contentText;
        }

        public void setContentText(String contentText) {
            this.contentText = contentText;
        }

        public String getPicturesImg() {
            return picturesImg;
        }
    }
}

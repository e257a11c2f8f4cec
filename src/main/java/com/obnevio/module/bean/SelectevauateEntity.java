/*
 * Holds a response made of a list of DataBean entries and a boolean flag. Each entry has an isShow
 * marker, a user name and icon, a long creation time, evaluateCountent text and an evaluatePicture
 * value, all with getters and setters.
 */
package com.obnevio.module.bean;

import java.util.List;

public class SelectevauateEntity {

    private List<DataBean> data;
    private boolean flag;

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

    public static class DataBean {

        /**
         * isShow is a String rather than a boolean, so checks on it compare text, and a new entry
         * holds null.
         */
        private String isShow;
        private String userName;
        private String userIcon;
        /**
         * createDate is a long and reads 0 when unset, unlike the String createDate in
         * OrderEntity.
         */
        private long createDate;
        private String evaluateCountent;
        private String evaluatePicture;

        public String getIsShow() {
            return isShow;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public String getEvaluateCountent() {
            return evaluateCountent;
        }

        public void setEvaluateCountent(String evaluateCountent) {
            this.evaluateCountent = evaluateCountent;
        }

        public String getEvaluatePicture() {
            return evaluatePicture;
        }

        public void setEvaluatePicture(String evaluatePicture) {
            this.evaluatePicture = evaluatePicture;
        }
    }
}

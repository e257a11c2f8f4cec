/*
 * Holds a result made of a success flag, a message and a list of activity entries in the nested
 * DataBean type. Both classes are mutable holders whose setters store values unchanged. Two
 * getters, getMsg and DataBean.getAddUserid, return their String fields typed as Object.
 */
package com.obnevio.module.bean;

import java.util.List;

public class MsgActivityEntity {

    /**
     * Primitive, so it reads false until setFlag is called.
     */
    private boolean flag;
    private String msg;
    /**
     * Null until setData is called; getData hands back the stored list itself.
     */
    private List<DataBean> data;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * Declared as Object though the field is a String, so a caller needs a cast or toString to use
     * it as text; a null msg returns null.
     */
    public Object getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One activity entry; every field is a String except frontDate, and none depends on another.
     */
    public static class DataBean {

        private String addUsericon;
        private String addUserid;
        private String addUsername;
        private String frontId;
        private String isClicklink;
        private String frontImg;
        private String frontTitle;
        /**
         * Primitive long, so an unset date reads 0.
         */
        private long frontDate;
        private String frontSrc;
        private String otnerInfo;
        private String typeState;
        private String remark;
        private String shareUrl;
        /**
         * isNew and isClicklink are Strings, not booleans, so their accessors are getIsNew and
         * getIsClicklink and callers compare text rather than test a flag.
         */
        private String isNew;
        private String bntText;

        public String getFrontId() {
            return frontId;
        }

        public void setFrontId(String frontId) {
            this.frontId = frontId;
        }

        public String getFrontImg() {
            return frontImg;
        }

        public void setFrontImg(String frontImg) {
            this.frontImg = frontImg;
        }

        public String getFrontTitle() {
            return frontTitle;
        }

        public void setFrontTitle(String frontTitle) {
            this.frontTitle = frontTitle;
        }

        public long getFrontDate() {
            return frontDate;
        }

        public void setFrontDate(long frontDate) {
            this.frontDate = frontDate;
        }

        public String getFrontSrc() {
            return frontSrc;
        }

        public void setFrontSrc(String frontSrc) {
            this.frontSrc = frontSrc;
        }

        public String getTypeState() {
            return typeState;
        }

        public void setTypeState(String typeState) {
            this.typeState = typeState;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getBntText() {
            return bntText;
        }

        public void setBntText(String bntText) {
            this.bntText = bntText;
        }

        public String getOtnerInfo() {
            return otnerInfo;
        }

        public void setOtnerInfo(String otnerInfo) {
            this.otnerInfo = otnerInfo;
        }

        public String getIsNew() {
            return isNew;
        }

        public void setIsNew(String isNew) {
            this.isNew = isNew;
        }

        public String getAddUsericon() {
            return addUsericon;
        }

        public void setAddUsericon(String addUsericon) {
            this.addUsericon = addUsericon;
        }

        /**
         * Returns the String field typed as Object, so callers must cast it to read it as a
         * String.
         */
        public Object getAddUserid() {
            return addUserid;
        }

        public void setAddUserid(String addUserid) {
            this.addUserid = addUserid;
        }

        public String getAddUsername() {
            return addUsername;
        }

        public void setAddUsername(String addUsername) {
            this.addUsername = addUsername;
        }

        public String getIsClicklink() {
            return isClicklink;
        }

        public void setIsClicklink(String isClicklink) {
            this.isClicklink = isClicklink;
        }
    }
}

/*
 * Holds a result made of a success flag, a message and a list of picture records, each record kept
 * in the nested DataBean type. The outer class and DataBean are both plain mutable holders: every
 * field is private and is read or written only through a matching getter and setter. These
 * accessors return or store the value unchanged, with no checks, defaults or copying.
 */
package com.obnevio.module.bean;

import java.util.List;

public class KnowledgePicture {

    /**
     * Primitive, so it reads false until setFlag is called.
     */
    private boolean flag;
    private String msg;
    /**
     * Stays null until setData is called; getData returns the same list instance that was stored,
     * so changes made to it through one reference show through the other.
     */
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
     * One picture record; its fields are independent of each other and none is derived from
     * another.
     */
    public static class DataBean {

        private String bookImgId;
        private String imgDesc;
        private String homeBookId;
        private String imgPath;
        private String addUserid;
        /**
         * Primitive long, so an unset date reads 0 rather than null.
         */
        private long createDate;
        private String commercialCode;
        private String titleName;
        private String remark;
        private String adduserName;
        private String likePath;
        /**
         * Primitive int, so an unset count reads 0, while the String fields beside it read null
         * when unset.
         */
        private int lookCount;

        public String getBookImgId() {
            return bookImgId;
        }

        public void setBookImgId(String bookImgId) {
            this.bookImgId = bookImgId;
        }

        public String getImgDesc() {
            return imgDesc;
        }

        public void setImgDesc(String imgDesc) {
            this.imgDesc = imgDesc;
        }

        public String getHomeBookId() {
            return homeBookId;
        }

        public void setHomeBookId(String homeBookId) {
            this.homeBookId = homeBookId;
        }

        public String getImgPath() {
            return imgPath;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }

        public String getAddUserid() {
            return addUserid;
        }

        public void setAddUserid(String addUserid) {
            this.addUserid = addUserid;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public String getCommercialCode() {
            return commercialCode;
        }

        public void setCommercialCode(String commercialCode) {
            this.commercialCode = commercialCode;
        }

        public String getTitleName() {
            return titleName;
        }

        public void setTitleName(String titleName) {
            this.titleName = titleName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getAdduserName() {
            return adduserName;
        }

        public void setAdduserName(String adduserName) {
            this.adduserName = adduserName;
        }

        public String getLikePath() {
            return likePath;
        }

        public void setLikePath(String likePath) {
            this.likePath = likePath;
        }

        public int getLookCount() {
            return lookCount;
        }

        public void setLookCount(int lookCount) {
            this.lookCount = lookCount;
        }
    }
}

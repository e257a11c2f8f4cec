/*
 * Holds a reply made of a success flag and a list of offer items. Each item carries a state, open
 * and over dates, a title and content, counts, prices, a requirement text, project content, a
 * share path, an id and an image. The outer object stores the list it is given and returns that
 * same list, so edits made through getData change this reply. Only the nested item implements
 * Serializable, so a single item can go through Java serialisation but the whole reply cannot.
 */
package com.obnevio.module.bean.responsebean;

import java.io.Serializable;
import java.util.List;

public class BargainEntity {

    /**
     * A primitive, so it reads false when it was never set.
     */
    private boolean flag;
    /**
     * Null until it is set, so callers must check it before iterating.
     */
    private List<DataBean> data;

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

    /**
     * Serializable needs every field to be serialisable, and each field here is a String or a
     * long, so any new field must keep that.
     */
    public static class DataBean implements Serializable {

        /**
         * There is only a getter, so nothing in this code sets the field; it stays null unless
         * something fills it by reflection.
         */
        private String acitvityItmeId;
        private String state;
        /**
         * Both dates are long primitives, so an absent value reads 0 rather than null, and a
         * caller cannot tell a missing date from a zero.
         */
        private long overDate;
        private long openDate;
        private String title;
        private String content;
        /**
         * Counts and prices are kept as String, so any comparison or arithmetic needs parsing by
         * the caller, with a null check first.
         */
        private String joinNunber;
        private String existingNunber;
        private String originalPrice;
        private String markNeed;
        private String minimumPrice;
        private String projectContent;
        private String sharePath;
        private String commercialId;
        private String img;

        public String getAcitvityItmeId() {
            return acitvityItmeId;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public long getOverDate() {
            return overDate;
        }

        public void setOverDate(long overDate) {
            this.overDate = overDate;
        }

        public long getOpenDate() {
            return openDate;
        }

        public void setOpenDate(long openDate) {
            this.openDate = openDate;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getJoinNunber() {
            return joinNunber;
        }

        public String getExistingNunber() {
            return existingNunber;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getMarkNeed() {
            return markNeed;
        }

        public void setMarkNeed(String markNeed) {
            this.markNeed = markNeed;
        }

        public String getMinimumPrice() {
            return minimumPrice;
        }

        public void setMinimumPrice(String minimumPrice) {
            this.minimumPrice = minimumPrice;
        }

        public String getProjectContent() {
            return projectContent;
        }

        public void setProjectContent(String projectContent) {
            this.projectContent = projectContent;
        }

        public String getSharePath() {
            return sharePath;
        }

        public void setSharePath(String sharePath) {
            this.sharePath = sharePath;
        }

        public String getCommercialId() {
            return commercialId;
        }

        public void setCommercialId(String commercialId) {
            this.commercialId = commercialId;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}

/*
 * Holds a success flag and a list of offer items, each with a title, content, state, open and over
 * dates, prices, a count, an id, a requirement text, project content and a share URL. getData
 * returns the stored list itself, not a copy. Only the item class is Serializable.
 */
package com.obnevio.module.bean.responsebean;

import java.io.Serializable;
import java.util.List;

public class ChaseShopEntity {

    /**
     * A primitive, so it reads false when it was never set.
     */
    private boolean flag;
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
     * Serializable needs all fields to be serialisable, and the String and long fields here are.
     */
    public static class DataBean implements Serializable {

        private String title;
        private String content;
        private String state;
        /**
         * Long primitives, so an absent date reads 0, not null.
         */
        private long overDate;
        private long openDate;
        /**
         * Prices stay as text, so parse them before comparing and expect null when they are
         * absent.
         */
        private String originalPrice;
        /**
         * existingNunber, purchaseId and shareUrl have getters only, so they stay null unless
         * filled by reflection.
         */
        private String existingNunber;
        private String purchaseId;
        private String minimumPrice;
        private String markNeed;
        private String projectContent;
        private String shareUrl;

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

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getExistingNunber() {
            return existingNunber;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getPurchaseId() {
            return purchaseId;
        }

        public String getMinimumPrice() {
            return minimumPrice;
        }

        public void setMinimumPrice(String minimumPrice) {
            this.minimumPrice = minimumPrice;
        }

        public String getMarkNeed() {
            return markNeed;
        }

        public void setMarkNeed(String markNeed) {
            this.markNeed = markNeed;
        }

        public String getProjectContent() {
            return projectContent;
        }

        public void setProjectContent(String projectContent) {
            this.projectContent = projectContent;
        }
    }
}

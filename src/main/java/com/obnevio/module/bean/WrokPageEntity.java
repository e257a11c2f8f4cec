/*
 * Wraps a boolean flag and a list of entries, each a Serializable DataBean of fifteen String
 * fields. These cover text content, a state, open and over dates, participant counts, prices, a
 * share path, a commercial id and an image. The outer class stores the list as the reference
 * passed to setData. It is not itself Serializable, so single entries can be serialized but the
 * wrapper cannot.
 */
package com.obnevio.module.bean;

import java.io.Serializable;
import java.util.List;

public class WrokPageEntity {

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
     * Serializable, so an entry can pass through Java serialization by itself; all its fields are
     * Strings, so nothing else is needed for that.
     */
    public static class DataBean implements Serializable {

        private String title;
        private String content;
        /**
         * state is free text; no set of allowed values is enforced here.
         */
        private String state;
        /**
         * overDate and openDate are Strings, so ordering them, or checking whether the current
         * time falls between them, requires parsing with a format the caller must know.
         */
        private String overDate;
        private String openDate;
        /**
         * joinNunber, existingNunber and acitvityItmeId have getters only; nothing in this class
         * assigns them.
         */
        private String joinNunber;
        private String existingNunber;
        private String acitvityItmeId;
        private String markNeed;
        /**
         * Both prices are Strings, and comparing originalPrice with minimumPrice as text gives
         * wrong results: "9" sorts after "10". Parse them before comparing.
         */
        private String originalPrice;
        private String minimumPrice;
        private String projectContent;
        private String sharePath;
        private String commercialId;
        private String img;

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

        public String getOverDate() {
            return overDate;
        }

        public void setOverDate(String overDate) {
            this.overDate = overDate;
        }

        public String getOpenDate() {
            return openDate;
        }

        public void setOpenDate(String openDate) {
            this.openDate = openDate;
        }

        public String getJoinNunber() {
            return joinNunber;
        }

        public String getExistingNunber() {
            return existingNunber;
        }

        public String getAcitvityItmeId() {
            return acitvityItmeId;
        }

        public String getMarkNeed() {
            return markNeed;
        }

        public void setMarkNeed(String markNeed) {
            this.markNeed = markNeed;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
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

/*
 * Holds a list of knowledge courses. Each has an id, description, cover icon, title, company name,
 * creation date and two int counters; only the last four can be changed through setters.
 */
package com.obnevio.module.bean;

import java.util.List;

public class FindKnowledgeHomeListEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * These four fields have no setters, so they stay null unless written directly.
         */
        private String courseId;
        private String courseDescription;
        private String coverIcon;
        private String courseTitle;
        private String companyName;
        private String createDate;
        /**
         * collectTime and forwardTime are primitive ints, so they read 0, not null, when never
         * set.
         */
        private int collectTime;
        private int forwardTime;

        public String getCourseId() {
            return courseId;
        }

        public String getCourseDescription() {
            return courseDescription;
        }

        public String getCoverIcon() {
            return coverIcon;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public int getCollectTime() {
            return collectTime;
        }

        public void setCollectTime(int collectTime) {
            this.collectTime = collectTime;
        }

        public int getForwardTime() {
            return forwardTime;
        }

        public void setForwardTime(int forwardTime) {
            this.forwardTime = forwardTime;
        }
    }
}

/*
 * Holds a boolean flag plus an ArrayList of DataBean lesson records with a title, a description,
 * icons, a company name, a numeric createDate and two time strings. Only createDate, companyName
 * and forwardTime have setters; callers can only read the other fields.
 */
package com.obnevio.module.bean.responsebean;

import java.util.ArrayList;

public class FindLessionEntity {

    private boolean flag;
    /**
     * Declared as ArrayList rather than List, so setData accepts only an ArrayList and getData
     * hands back ArrayList methods.
     */
    private ArrayList<DataBean> data;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String courseId;
        private String courseDescription;
        private String coverIcon;
        /**
         * author_icon keeps its underscore, and getAuthor_icon mirrors it, so any name-based
         * binding must use that exact spelling.
         */
        private String author_icon;
        /**
         * createDate is a long number while couresTime and forwardTime are Strings, so callers
         * format them differently; a missing createDate reads as 0.
         */
        private long createDate;
        private String courseTitle;
        private String companyName;
        private String couresTime;
        private String forwardTime;

        public String getCourseId() {
            return courseId;
        }

        public String getCourseDescription() {
            return courseDescription;
        }

        public String getCoverIcon() {
            return coverIcon;
        }

        public String getAuthor_icon() {
            return author_icon;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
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

        public String getCouresTime() {
            return couresTime;
        }

        public String getForwardTime() {
            return forwardTime;
        }

        public void setForwardTime(String forwardTime) {
            this.forwardTime = forwardTime;
        }
    }
}

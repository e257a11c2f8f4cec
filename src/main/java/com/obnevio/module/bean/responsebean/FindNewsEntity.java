/*
 * Holds a boolean flag and a list of DataBean news entries with a title, a description, a company,
 * two counters and two icons. Only companyName and createDate can be changed through setters;
 * callers can only read the rest.
 */
package com.obnevio.module.bean.responsebean;

import java.util.List;

public class FindNewsEntity {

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

    public static class DataBean {

        private String courseTitle;
        private String contentDesc;
        private String companyName;
        /**
         * createDate is a long that reads 0 when it was never set.
         */
        private long createDate;
        /**
         * flowNumber and shareNumber are Strings, not numbers, so arithmetic on them needs parsing
         * first, which fails on null or non-digit text.
         */
        private String flowNumber;
        private String shareNumber;
        private String coverIcon;
        private String companyuserIcon;

        public String getCourseTitle() {
            return courseTitle;
        }

        public String getContentDesc() {
            return contentDesc;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public String getFlowNumber() {
            return flowNumber;
        }

        public String getShareNumber() {
            return shareNumber;
        }

        public String getCoverIcon() {
            return coverIcon;
        }

        public String getCompanyuserIcon() {
            return companyuserIcon;
        }
    }
}

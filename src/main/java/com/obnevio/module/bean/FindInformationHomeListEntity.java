/*
 * Holds a list of information entries, each with a title, description, source, creation date, two
 * icon strings and an id, all kept as strings.
 */
package com.obnevio.module.bean;

import java.util.List;

public class FindInformationHomeListEntity {

    /**
     * Null until setData runs or the field is filled directly, so readers of getData must allow
     * for null.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Only createDate can be changed through a setter. The other fields can only be read here and
     * stay null unless written directly.
     */
    public static class DataBean {

        private String courseTitle;
        private String contentDesc;
        private String blogSource;
        private String createDate;
        private String companyuserIcon;
        private String coverIcon;
        private String blogId;

        public String getCourseTitle() {
            return courseTitle;
        }

        public String getContentDesc() {
            return contentDesc;
        }

        public String getBlogSource() {
            return blogSource;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getCompanyuserIcon() {
            return companyuserIcon;
        }

        public String getCoverIcon() {
            return coverIcon;
        }

        public String getBlogId() {
            return blogId;
        }
    }
}

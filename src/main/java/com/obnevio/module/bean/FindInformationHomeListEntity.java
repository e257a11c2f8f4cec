package com.obnevio.module.bean;

import java.util.List;

public class FindInformationHomeListEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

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

        public void setCourseTitle(String courseTitle) {
            this.courseTitle = courseTitle;
        }

        public String getContentDesc() {
            return contentDesc;
        }

        public void setContentDesc(String contentDesc) {
            this.contentDesc = contentDesc;
        }

        public String getBlogSource() {
            return blogSource;
        }

        public void setBlogSource(String blogSource) {
            this.blogSource = blogSource;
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

        public void setCompanyuserIcon(String companyuserIcon) {
            this.companyuserIcon = companyuserIcon;
        }

        public String getCoverIcon() {
            return coverIcon;
        }

        public void setCoverIcon(String coverIcon) {
            this.coverIcon = coverIcon;
        }

        public String getBlogId() {
            return blogId;
        }

        public void setBlogId(String blogId) {
            this.blogId = blogId;
        }
    }
}

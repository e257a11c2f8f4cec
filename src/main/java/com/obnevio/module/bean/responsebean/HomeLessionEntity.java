/*
 * Holds a response with a success flag and one nested data object whose course list carries lesson
 * entries. Each CourseBean keeps display strings such as cover icon, title and description, plus a
 * numeric creation date. All state lives in the fields, and getters return the stored references
 * unchanged. A caller reading getData().getCourse() must therefore handle null at either level
 * when nothing has been set.
 */
package com.obnevio.module.bean.responsebean;

import java.util.ArrayList;

public class HomeLessionEntity {

    /**
     * Defaults to false until setFlag is called or the field is filled some other way.
     */
    private boolean flag;
    private DataBean data;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * This field has a getter but no setter, so nothing in this class assigns it and it stays
         * null unless filled directly. getCourse returns this same list, not a copy, so edits to
         * it change the bean.
         */
        private ArrayList<DataBean.CourseBean> course;

        public ArrayList<DataBean.CourseBean> getCourse() {
            return course;
        }

        public static class CourseBean {

            private String coverIcon;
            private String author_icon;
            private String courseTitle;
            private String companyName;
            /**
             * Kept as a long, unlike the string-typed times below, so an unset value reads as 0
             * rather than null.
             */
            private long createDate;
            private String forwardTime;
            private String collectTime;
            private String courseId;
            private String courseDescription;

            public String getCoverIcon() {
                return coverIcon;
            }

            public String getAuthor_icon() {
                return author_icon;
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

            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public String getForwardTime() {
                return forwardTime;
            }

            public void setForwardTime(String forwardTime) {
                this.forwardTime = forwardTime;
            }

            public String getCollectTime() {
                return collectTime;
            }

            public void setCollectTime(String collectTime) {
                this.collectTime = collectTime;
            }

            public String getCourseId() {
                return courseId;
            }

            public String getCourseDescription() {
                return courseDescription;
            }
        }
    }
}

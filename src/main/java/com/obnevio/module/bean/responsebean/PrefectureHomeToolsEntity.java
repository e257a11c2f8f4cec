/*
 * Models a response flag and a list of course-like entries, each with an id, description, cover
 * icon, type name and title. Among the entry fields, only typeName has a setter.
 */
package com.obnevio.module.bean.responsebean;

import java.util.List;

public class PrefectureHomeToolsEntity {

    private boolean flag;
    /**
     * Null until setData runs, and getData returns this same list, so sorting or removing through
     * it alters the bean.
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

    public static class DataBean {

        private String courseId;
        private String courseDescription;
        private String coverIcon;
        private String typeName;
        private String courseTitle;

        public String getCourseId() {
            return courseId;
        }

        public String getCourseDescription() {
            return courseDescription;
        }

        public String getCoverIcon() {
            return coverIcon;
        }

        public String getTypeName() {
            return typeName;
        }

        /**
         * The one writable entry field, letting a caller relabel an entry's type without touching
         * its other values.
         */
        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getCourseTitle() {
            return courseTitle;
        }
    }
}

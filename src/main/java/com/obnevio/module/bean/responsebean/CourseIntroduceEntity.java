/*
 * Holds a success flag and a list of course entries, each with a cover icon, forward and collect
 * values, a creation date, a title, an id, a description, a time text and a type name.
 */
package com.obnevio.module.bean.responsebean;

import java.util.List;

public class CourseIntroduceEntity {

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

        private String coverIcon;
        /**
         * forwardTime is a String while collectTime is an int, so an absent forwardTime reads null
         * while an absent collectTime reads 0.
         */
        private String forwardTime;
        private int collectTime;
        /**
         * A long primitive, so it reads 0 when absent.
         */
        private long createDate;
        private String courseTitle;
        /**
         * coverIcon, courseTitle, courseId, courseDescription and couresTime have getters only, so
         * they stay null unless filled by reflection.
         */
        private String courseId;
        private String courseDescription;
        private String couresTime;
        private String typeName;

        public String getCoverIcon() {
            return coverIcon;
        }

        public String getForwardTime() {
            return forwardTime;
        }

        public void setForwardTime(String forwardTime) {
            this.forwardTime = forwardTime;
        }

        public int getCollectTime() {
            return collectTime;
        }

        public void setCollectTime(int collectTime) {
            this.collectTime = collectTime;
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

        public String getCourseId() {
            return courseId;
        }

        public String getCourseDescription() {
            return courseDescription;
        }

        public String getCouresTime() {
            return couresTime;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}

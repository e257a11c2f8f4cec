/*
 * Holds a success flag and a list of catalogue entries, each with an isWrite value, a number, a
 * title and a video path.
 */
package com.obnevio.module.bean.responsebean;

import java.util.List;

public class CoursecatalogEntity {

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
     * All four fields are read-only Strings, and isWrite is text rather than a boolean, so callers
     * compare its string value.
     */
    public static class DataBean {

        private String isWrite;
        private String courseNumber;
        private String courseTitle;
        private String videoPath;

        public String getIsWrite() {
            return isWrite;
        }

        public String getCourseNumber() {
            return courseNumber;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public String getVideoPath() {
            return videoPath;
        }
    }
}

/*
 * Holds a success flag and a list of course entries, each with a title, a long creation date, a
 * description and a sketch text.
 */
package com.obnevio.module.bean.responsebean;

import java.util.List;

public class BeautyListEntity {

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
     * Unlike some item classes here, this one is not Serializable; only createDate has a setter,
     * and the other fields stay null unless filled by reflection.
     */
    public static class DataBean {

        private String courseTitle;
        private long createDate;
        private String contentDesc;
        private String courseSketch;

        public String getCourseTitle() {
            return courseTitle;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public String getContentDesc() {
            return contentDesc;
        }

        public String getCourseSketch() {
            return courseSketch;
        }
    }
}

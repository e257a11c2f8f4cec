/*
 * Holds a boolean flag, a msg string and a list of DataBean projects, each with names, a record
 * string, two long dates and a list of image paths. Both DataBean and ImgArrayBean implement
 * Serializable, so one project together with its images can go through Java serialization; the
 * outer response does not.
 */
package com.obnevio.module.bean.responsebean;

import java.io.Serializable;
import java.util.List;

public class GetCommallEntity {

    private List<DataBean> data;
    private boolean flag;
    /**
     * msg has no setter, so it stays null unless set by reflection.
     */
    private String msg;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean implements Serializable {

        private String allRecord;
        private String projectName;
        private String projectId;
        /**
         * allDate and createDate are longs that read 0 when never set.
         */
        private long allDate;
        /**
         * imgArray has no setter, so it stays null unless set by reflection; serializing a
         * DataBean also needs the runtime List behind it to be serializable, which ArrayList is.
         */
        private List<ImgArrayBean> imgArray;
        private long createDate;

        public String getAllRecord() {
            return allRecord;
        }

        public void setAllRecord(String allRecord) {
            this.allRecord = allRecord;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public long getAllDate() {
            return allDate;
        }

        public void setAllDate(long allDate) {
            this.allDate = allDate;
        }

        public List<ImgArrayBean> getImgArray() {
            return imgArray;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        /**
         * Holds one image path; it must stay Serializable because serializing a DataBean writes
         * every element of imgArray.
         */
        public static class ImgArrayBean implements Serializable {

            private String path;

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }
    }
}

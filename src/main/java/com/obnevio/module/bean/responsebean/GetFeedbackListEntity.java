/*
 * Holds a boolean flag, a msg string and a list of DataBean feedback records, each with a type, a
 * description, up to three file strings, a creation time and handling details. Callers may set the
 * type, description, creation time and files; disposeStart, disposeUsername, finishDate and
 * disposeResult can only be read.
 */
package com.obnevio.module.bean.responsebean;

import java.util.List;

public class GetFeedbackListEntity {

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

    public static class DataBean {

        /**
         * disposeStart is a String with only a getter, and nothing here interprets its values.
         */
        private String disposeStart;
        private String typeName;
        /**
         * createDate is a long but finishDate is a String, so the two times need different
         * formatting and cannot be compared directly.
         */
        private long createDate;
        private String faultDescribe;
        /**
         * Attachments are three separate fields rather than a list, so holding more than three
         * needs new fields; any of them may be null.
         */
        private String file1;
        private String file2;
        private String file3;
        private String disposeUsername;
        private String finishDate;
        private String disposeResult;

        public String getDisposeStart() {
            return disposeStart;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public String getFaultDescribe() {
            return faultDescribe;
        }

        public void setFaultDescribe(String faultDescribe) {
            this.faultDescribe = faultDescribe;
        }

        public String getFile1() {
            return file1;
        }

        public void setFile1(String file1) {
            this.file1 = file1;
        }

        public String getFile2() {
            return file2;
        }

        public void setFile2(String file2) {
            this.file2 = file2;
        }

        public String getFile3() {
            return file3;
        }

        public void setFile3(String file3) {
            this.file3 = file3;
        }

        public String getDisposeUsername() {
            return disposeUsername;
        }

        public String getFinishDate() {
            return finishDate;
        }

        public String getDisposeResult() {
            return disposeResult;
        }
    }
}

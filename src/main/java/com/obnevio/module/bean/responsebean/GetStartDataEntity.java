/*
 * Holds a flag, a message and one DataBean (not a list) whose six fields are all Strings, each
 * behind a plain getter and setter with no conversion.
 */
package com.obnevio.module.bean.responsebean;

public class GetStartDataEntity {

    private boolean flag;
    private String msg;
    /**
     * A single object, so when it was never set getData() returns null rather than an empty
     * collection; null-check it before reading its fields.
     */
    private DataBean data;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String startPageId;
        private String addUserid;
        /**
         * A String here, whereas GetAreaStoreCountEntity and GetBarndEntity keep createDate as a
         * long, so it must be parsed before any numeric use.
         */
        private String createDate;
        private String linkPath;
        private String addUsername;
        /**
         * Also a String, so any figure in it has to be parsed before arithmetic.
         */
        private String storeStatistics;

        public String getStartPageId() {
            return startPageId;
        }

        public void setStartPageId(String startPageId) {
            this.startPageId = startPageId;
        }

        public String getAddUserid() {
            return addUserid;
        }

        public void setAddUserid(String addUserid) {
            this.addUserid = addUserid;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getLinkPath() {
            return linkPath;
        }

        public void setLinkPath(String linkPath) {
            this.linkPath = linkPath;
        }

        public String getAddUsername() {
            return addUsername;
        }

        public void setAddUsername(String addUsername) {
            this.addUsername = addUsername;
        }

        public String getStoreStatistics() {
            return storeStatistics;
        }

        public void setStoreStatistics(String storeStatistics) {
            this.storeStatistics = storeStatistics;
        }
    }
}

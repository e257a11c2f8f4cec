/*
 * Holds a flag, a message and a list of DataBean records in which every field is a String except
 * createDate, a primitive long; each getter returns its field unchanged and each setter overwrites
 * it, with no copying or validation.
 */
package com.obnevio.module.bean.responsebean;

import java.util.List;

public class GetBarndEntity {

    private boolean flag;
    private String msg;
    /**
     * Null until setData runs; getData returns the same list instance rather than a copy.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * barndLookCount is a String, so a count must be parsed before arithmetic; for "7"
         * Integer.parseInt gives 7, while null or "" makes it throw NumberFormatException.
         */
        private String barndLookCount;
        private String barndMargessId;
        private String addUserid;
        /**
         * Reads as 0 when never set, since a long has no null state.
         */
        private long createDate;
        private String barndLog;
        private String barndDesc;
        private String bardName;

        public String getBarndLookCount() {
            return barndLookCount;
        }

        public void setBarndLookCount(String barndLookCount) {
            this.barndLookCount = barndLookCount;
        }

        public String getBarndMargessId() {
            return barndMargessId;
        }

        public void setBarndMargessId(String barndMargessId) {
            this.barndMargessId = barndMargessId;
        }

        public String getAddUserid() {
            return addUserid;
        }

        public void setAddUserid(String addUserid) {
            this.addUserid = addUserid;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public String getBarndLog() {
            return barndLog;
        }

        public void setBarndLog(String barndLog) {
            this.barndLog = barndLog;
        }

        public String getBarndDesc() {
            return barndDesc;
        }

        public void setBarndDesc(String barndDesc) {
            this.barndDesc = barndDesc;
        }

        public String getBardName() {
            return bardName;
        }

        public void setBardName(String bardName) {
            this.bardName = bardName;
        }
    }
}

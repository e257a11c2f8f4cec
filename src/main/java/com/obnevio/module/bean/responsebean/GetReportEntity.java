/*
 * Carries a flag, a message and a list of report rows. Each row has a creation date, a result and
 * a project, all strings. Only the row type is Serializable, so rows can be serialized on their
 * own but the wrapper cannot.
 */
package com.obnevio.module.bean.responsebean;

import java.io.Serializable;
import java.util.List;

public class GetReportEntity {

    /**
     * Null until set. getData returns this same reference, so callers that modify the list modify
     * the bean.
     */
    private List<DataBean> data;
    private boolean flag;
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

    /**
     * Serializable with no serialVersionUID, so the JVM derives one from these three fields.
     * Changing any of them invalidates rows serialized earlier.
     */
    public static class DataBean implements Serializable {

        /**
         * Kept as text, so no conversion happens here, and sorting by it compares characters
         * rather than times.
         */
        private String createDate;
        private String reportResult;
        private String reportProject;

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getReportResult() {
            return reportResult;
        }

        public void setReportResult(String reportResult) {
            this.reportResult = reportResult;
        }

        public String getReportProject() {
            return reportProject;
        }

        public void setReportProject(String reportProject) {
            this.reportProject = reportProject;
        }
    }
}

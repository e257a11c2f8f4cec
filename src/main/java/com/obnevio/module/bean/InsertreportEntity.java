/*
 * Holds one report entry as four strings, the project, its result and the id and name of the
 * client, with each value stored exactly as passed to its setter and null until then.
 */
package com.obnevio.module.bean;

public class InsertreportEntity {

    private String reportProject;
    private String reportResult;
    private String clientId;
    private String clientName;

    public String getReportProject() {
        return reportProject;
    }

    public void setReportProject(String reportProject) {
        this.reportProject = reportProject;
    }

    public String getReportResult() {
        return reportResult;
    }

    public void setReportResult(String reportResult) {
        this.reportResult = reportResult;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }
}

/*
 * Holds a project id, a commercial code and an isPutaway value, all as Strings.
 */
package com.obnevio.module.bean.requestbean;

public class CommProject {

    /**
     * A String rather than a boolean, so its state is whatever text is stored, and it is null when
     * unset.
     */
    private String isPutaway;
    private String commercialCode;
    private String projectId;

    public String getIsPutaway() {
        return isPutaway;
    }

    public void setIsPutaway(String isPutaway) {
        this.isPutaway = isPutaway;
    }

    public String getCommercialCode() {
        return commercialCode;
    }

    public void setCommercialCode(String commercialCode) {
        this.commercialCode = commercialCode;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}

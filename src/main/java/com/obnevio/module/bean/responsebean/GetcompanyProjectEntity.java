/*
 * Carries a flag and a list of project rows. Each row has a name, a type name, a money value, an
 * include count, a description, a commercial code, an icon and an id, all as strings. Only the row
 * type implements Serializable, so single rows or lists of rows can be serialized but the wrapper
 * cannot. No values are parsed or checked here.
 */
package com.obnevio.module.bean.responsebean;

import java.io.Serializable;
import java.util.List;

public class GetcompanyProjectEntity {

    private boolean flag;
    /**
     * Null until setData is called; the getter shares this same list with its caller.
     */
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
     * No serialVersionUID is declared, so the JVM derives one from these eight fields. Adding or
     * changing any field alters it, and rows serialized before the change then fail to
     * deserialize.
     */
    public static class DataBean implements Serializable {

        private String projectName;
        private String typeName;
        /**
         * projectMoney and includeCnt are strings. Summing or comparing them needs a parse, and
         * "100" sorts before "20" as text.
         */
        private String projectMoney;
        private String includeCnt;
        private String projectDesc;
        private String commercialCode;
        /**
         * Read and written through getProjectIocn and setProjectIocn, whose names match the field
         * as written.
         */
        private String projectIocn;
        private String projectId;

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getProjectMoney() {
            return projectMoney;
        }

        public void setProjectMoney(String projectMoney) {
            this.projectMoney = projectMoney;
        }

        public String getIncludeCnt() {
            return includeCnt;
        }

        public void setIncludeCnt(String includeCnt) {
            this.includeCnt = includeCnt;
        }

        public String getProjectDesc() {
            return projectDesc;
        }

        public void setProjectDesc(String projectDesc) {
            this.projectDesc = projectDesc;
        }

        public String getCommercialCode() {
            return commercialCode;
        }

        public void setCommercialCode(String commercialCode) {
            this.commercialCode = commercialCode;
        }

        public String getProjectIocn() {
            return projectIocn;
        }

        public void setProjectIocn(String projectIocn) {
            this.projectIocn = projectIocn;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }
    }
}

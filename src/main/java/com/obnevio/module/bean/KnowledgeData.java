/*
 * Pairs a boolean flag with a list of type entries, each holding a type name, a type id, a
 * barndMargessId value and an icon string.
 */
package com.obnevio.module.bean;

import java.util.List;

public class KnowledgeData {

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

    public static class DataBean {

        private String typeName;
        private String typeId;
        /**
         * barndMargessId and typeIcon have getters only, so within this class they are read-only
         * after the object is filled.
         */
        private String barndMargessId;
        private String typeIcon;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getBarndMargessId() {
            return barndMargessId;
        }

        public String getTypeIcon() {
            return typeIcon;
        }
    }
}

/*
 * Carries a flag and a list of type rows, each with a typeId, a baseTypeid, a typeName and a
 * typeLevel, all held as strings. The rows are returned as stored, with no linking between them.
 */
package com.obnevio.module.bean.responsebean;

import java.util.List;

public class GetappcoursetypeEntity {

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

        private String typeId;
        /**
         * A plain string. The class never looks it up against another row's typeId, so any
         * matching across the list is left to the caller.
         */
        private String baseTypeid;
        private String typeName;
        /**
         * Text, not a number, so ordering by it compares characters: "10" sorts before "2" unless
         * parsed first.
         */
        private String typeLevel;

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getBaseTypeid() {
            return baseTypeid;
        }

        public void setBaseTypeid(String baseTypeid) {
            this.baseTypeid = baseTypeid;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getTypeLevel() {
            return typeLevel;
        }

        public void setTypeLevel(String typeLevel) {
            this.typeLevel = typeLevel;
        }
    }
}

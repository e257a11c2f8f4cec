/*
 * Holds a response flag and a list of tab types, each with a name, an id and a selected mark that
 * callers can change per item.
 */
package com.obnevio.module.bean.responsebean;

import java.util.List;

public class HomeTabTypeEntity {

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
        /**
         * Defaults to false, and setSelected changes it for one item only. Nothing here keeps a
         * single item selected at a time, so callers that want one choice must clear the others
         * themselves.
         */
        private boolean selected;
        private String typeId;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }
    }
}

/*
 * Holds a list of selectable information types. Each item has a name, id and description, plus a
 * selected flag that callers can toggle.
 */
package com.obnevio.module.bean;

import java.io.Serializable;
import java.util.List;

public class FindInformationSeltypeEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Unlike the outer class, items are Serializable, so a single item can go through Java
     * serialization on its own.
     */
    public static class DataBean implements Serializable {

        private String typeName;
        /**
         * A plain boolean that defaults to false. Nothing here limits the list to one selected
         * item.
         */
        private boolean selected;
        private String typeId;
        private String typeDesc;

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

        public String getTypeDesc() {
            return typeDesc;
        }
    }
}

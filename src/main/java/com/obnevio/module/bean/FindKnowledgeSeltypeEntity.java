/*
 * Holds a list of selectable knowledge types. Each item has a name, id, base type id, level and a
 * selected flag, and every field has a getter and a setter.
 */
package com.obnevio.module.bean;

import java.util.ArrayList;

public class FindKnowledgeSeltypeEntity {

    /**
     * Declared as ArrayList, not List, so setData accepts only an ArrayList.
     */
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    /**
     * Unlike the information type items, this class is not Serializable.
     */
    public static class DataBean {

        private String typeName;
        private boolean selected;
        private String typeId;
        private String baseTypeid;
        /**
         * The level is kept as a String, not a number, so comparing levels means comparing text.
         */
        private String typeLevel;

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

        public String getBaseTypeid() {
            return baseTypeid;
        }

        public void setBaseTypeid(String baseTypeid) {
            this.baseTypeid = baseTypeid;
        }

        public String getTypeLevel() {
            return typeLevel;
        }

        public void setTypeLevel(String typeLevel) {
            this.typeLevel = typeLevel;
        }
    }
}

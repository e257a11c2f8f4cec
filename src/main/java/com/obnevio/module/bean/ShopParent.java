/*
 * Holds a boolean flag and a list of type entries, each a name and id pair kept as Strings; the
 * list is the very reference given to setData.
 */
package com.obnevio.module.bean;

import java.util.List;

public class ShopParent {

    private List<DataBean> data;
    private boolean flag;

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

    /**
     * typeId and typeName are independent Strings, with no check that either is set.
     */
    public static class DataBean {

        private String typeName;
        private String typeId;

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
    }
}

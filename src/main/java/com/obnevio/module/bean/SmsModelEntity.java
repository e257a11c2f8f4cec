/*
 * Wraps a list of DataBean entries, a boolean flag and a message; each entry is a typeId and
 * typeName pair with plain accessors.
 */
package com.obnevio.module.bean;

import java.util.List;

public class SmsModelEntity {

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
     * A separate type from ShopParent.DataBean, so the two cannot be swapped within a list even
     * though their fields match.
     */
    public static class DataBean {

        private String typeId;
        private String typeName;

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}

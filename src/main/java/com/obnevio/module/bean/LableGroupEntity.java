/*
 * Wraps a single label entry rather than a list, together with a boolean flag and a message; the
 * entry holds one label name and id.
 */
package com.obnevio.module.bean;

public class LableGroupEntity {

    /**
     * Unlike LableEntity, data here is one DataBean rather than a list, so callers read its fields
     * directly without indexing and must check it for null.
     */
    private DataBean data;
    private boolean flag;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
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

    public static class DataBean {

        private String lableName;
        private String lableId;

        public String getLableName() {
            return lableName;
        }

        public void setLableName(String lableName) {
            this.lableName = lableName;
        }

        public String getLableId() {
            return lableId;
        }

        public void setLableId(String lableId) {
            this.lableId = lableId;
        }
    }
}

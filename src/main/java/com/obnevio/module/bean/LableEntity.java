/*
 * Carries a list of label entries along with a boolean flag and a message string; each entry has
 * an id, a name and a sumnumber value kept as text.
 */
package com.obnevio.module.bean;

import java.util.List;

public class LableEntity {

    private List<DataBean> data;
    private boolean flag;
    /**
     * msg has a getter but no setter, so this class offers no way to write it through a method
     * call; sumnumber in the entries is likewise read-only.
     */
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

    public static class DataBean {

        private String lableId;
        private String lableName;
        private String sumnumber;

        public String getLableId() {
            return lableId;
        }

        public void setLableId(String lableId) {
            this.lableId = lableId;
        }

        public String getLableName() {
            return lableName;
        }

        public void setLableName(String lableName) {
            this.lableName = lableName;
        }

        public String getSumnumber() {
            return sumnumber;
        }
    }
}

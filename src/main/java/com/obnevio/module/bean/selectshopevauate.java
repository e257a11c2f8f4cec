/*
 * Holds a reply of a flag and a list of labels, each a labelName with a labelNumber kept as text.
 */
package com.obnevio.module.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The wrapper and DataBean are both Serializable, but java.util.List is not. Serializing the whole
 * reply therefore works only when the concrete list's class is serializable.
 */
public class selectshopevauate implements Serializable {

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

    public static class DataBean implements Serializable {

        private String labelName;
        private String labelNumber;

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public String getLabelNumber() {
            return labelNumber;
        }
    }
}

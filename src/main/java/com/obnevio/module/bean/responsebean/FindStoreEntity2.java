/*
 * Holds a boolean flag and a list of DataBean store entries carrying a name, an address, a phone
 * number and an icon image.
 */
package com.obnevio.module.bean.responsebean;

import java.io.Serializable;
import java.util.List;

public class FindStoreEntity2 {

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

    /**
     * DataBean implements Serializable, so a single entry can be passed wherever Java
     * serialization is required; the outer class does not, so the whole response cannot be
     * serialized that way. Only iconImg lacks a setter.
     */
    public static class DataBean implements Serializable {

        private String commName;
        private String commAdd;
        private String phone;
        private String iconImg;

        public String getCommName() {
            return commName;
        }

        public void setCommName(String commName) {
            this.commName = commName;
        }

        public String getCommAdd() {
            return commAdd;
        }

        public void setCommAdd(String commAdd) {
            this.commAdd = commAdd;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getIconImg() {
            return iconImg;
        }
    }
}

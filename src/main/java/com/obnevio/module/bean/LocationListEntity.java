/*
 * Pairs a boolean flag with a list of address entries, each holding a state, a gonsignee value, a
 * phone, a region, a detaddress, an addressid and a user id.
 */
package com.obnevio.module.bean;

import java.io.Serializable;
import java.util.List;

public class LocationListEntity {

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
     * Entries implement Serializable and contain only String fields, so a single entry can be
     * passed through Java object serialization; the outer class does not implement Serializable.
     */
    public static class DataBean implements Serializable {

        /**
         * state is free text with no allowed values enforced here, so any meaning given to
         * particular values is decided outside this class.
         */
        private String state;
        private String gonsignee;
        private String phone;
        private String region;
        private String detaddress;
        /**
         * addressid is set like every other field, and nothing here checks it for uniqueness
         * across entries in the list.
         */
        private String addressid;
        private String userId;

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getGonsignee() {
            return gonsignee;
        }

        public void setGonsignee(String gonsignee) {
            this.gonsignee = gonsignee;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getDetaddress() {
            return detaddress;
        }

        public void setDetaddress(String detaddress) {
            this.detaddress = detaddress;
        }

        public String getAddressid() {
            return addressid;
        }

        public void setAddressid(String addressid) {
            this.addressid = addressid;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}

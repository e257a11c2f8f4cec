/*
 * Holds a response with a boolean flag and a list of DataBean entries. Each entry holds an icon, a
 * name, commAdd, a phone, a person name, addUserid, commercialCode and commercialId, all as
 * Strings with getters and setters. Only DataBean implements Serializable, so a single entry can
 * be written out by Java serialization while the outer object cannot.
 */
package com.obnevio.module.bean;

import java.io.Serializable;
import java.util.List;

public class MyTeamDetailListEntity {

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
     * Serializable works here because every field is a String; a new field of a non-serializable
     * type would make serializing an entry fail with NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String commIcon;
        private String commName;
        private String commAdd;
        private String commPhone;
        private String personName;
        private String addUserid;
        /**
         * commercialCode and commercialId are separate Strings, and neither is derived from the
         * other here.
         */
        private String commercialCode;
        private String commercialId;

        public String getCommIcon() {
            return commIcon;
        }

        public void setCommIcon(String commIcon) {
            this.commIcon = commIcon;
        }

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

        public String getCommPhone() {
            return commPhone;
        }

        public void setCommPhone(String commPhone) {
            this.commPhone = commPhone;
        }

        public String getPersonName() {
            return personName;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }

        public String getAddUserid() {
            return addUserid;
        }

        public void setAddUserid(String addUserid) {
            this.addUserid = addUserid;
        }

        public String getCommercialCode() {
            return commercialCode;
        }

        public void setCommercialCode(String commercialCode) {
            this.commercialCode = commercialCode;
        }

        public String getCommercialId() {
            return commercialId;
        }

        public void setCommercialId(String commercialId) {
            this.commercialId = commercialId;
        }
    }
}

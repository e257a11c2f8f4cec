/*
 * Pairs a boolean flag with a list of lecturer entries, each holding an icon, name, company name,
 * introduction and id.
 */
package com.obnevio.module.bean;

import java.io.Serializable;
import java.util.List;

public class LecturerEntity {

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
     * Only the entry class implements Serializable, so a single entry with its String fields can
     * go through Java object serialization. The outer class does not implement it and cannot be
     * serialized that way.
     */
    public static class DataBean implements Serializable {

        private String lecturerIcon;
        private String lecturerName;
        private String companyName;
        private String lecturerIntroduce;
        private String lecturerId;

        public String getLecturerIcon() {
            return lecturerIcon;
        }

        public String getLecturerName() {
            return lecturerName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getLecturerIntroduce() {
            return lecturerIntroduce;
        }

        public String getLecturerId() {
            return lecturerId;
        }
    }
}

/*
 * Wraps a boolean flag and a list of company records. Their DataBean extends the
 * BaseRecyclerViewAdapterHelper SectionEntity, so one list can mix section headers and company
 * rows in a sectioned adapter. Each record carries seven company-related String fields.
 */
package com.obnevio.module.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class TrumpEntity {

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

    public static class DataBean extends SectionEntity {

        private String companyId;
        private String companyIcon;
        private String companyName;
        private String shortName;
        private String phone;
        private String companyAdd;
        private String brandIntroduction;

        /**
         * The only constructor. It passes isHeader and header to SectionEntity, so every record
         * must state at creation whether it is a header row and what header text it carries.
         */
        public DataBean(boolean isHeader, String header) {
            super(isHeader, header);
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCompanyIcon() {
            return companyIcon;
        }

        public void setCompanyIcon(String companyIcon) {
            this.companyIcon = companyIcon;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        /**
         * shortName, companyAdd and brandIntroduction have getters only; this class never assigns
         * them.
         */
        public String getShortName() {
            return shortName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCompanyAdd() {
            return companyAdd;
        }

        public String getBrandIntroduction() {
            return brandIntroduction;
        }
    }
}

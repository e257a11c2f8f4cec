/*
 * Holds a company profile reply: a success flag and one data object with the company's name,
 * phone, address, brand introduction and icon, all strings.
 */
package com.obnevio.module.bean;

public class FindPrefectureInformationEntity {

    /**
     * Primitive boolean, so it reads false when never set.
     */
    private boolean flag;
    /**
     * Null until set, so getData callers must check it even when flag is true.
     */
    private DataBean data;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String companyName;
        private String phone;
        /**
         * companyAdd and brandIntroduction have no setters and stay null unless written directly.
         */
        private String companyAdd;
        private String brandIntroduction;
        private String companyIcon;

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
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

        public String getCompanyIcon() {
            return companyIcon;
        }

        public void setCompanyIcon(String companyIcon) {
            this.companyIcon = companyIcon;
        }
    }
}

/*
 * Pairs a boolean flag with a list of record entries. Each entry describes a device by name and
 * code, together with a creation date, a record type, a company, a user phone and a reception name
 * and phone.
 */
package com.obnevio.module.bean;

import java.util.List;

public class IntrasnRecordEntity {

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

    public static class DataBean {

        private String deviceName;
        private String deviceCode;
        /**
         * Stored as plain text, so ordering records by date needs parsing and depends on the text
         * format supplied.
         */
        private String createDate;
        /**
         * recordType is the only field of this entry without a setter, so it can be read but not
         * changed through this class.
         */
        private String recordType;
        private String companyName;
        /**
         * userPhone and receptionPhone are free text with no format check, so empty or null values
         * pass through unchanged.
         */
        private String userPhone;
        private String receptionName;
        private String receptionPhone;

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getDeviceCode() {
            return deviceCode;
        }

        public void setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getRecordType() {
            return recordType;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getReceptionName() {
            return receptionName;
        }

        public void setReceptionName(String receptionName) {
            this.receptionName = receptionName;
        }

        public String getReceptionPhone() {
            return receptionPhone;
        }

        public void setReceptionPhone(String receptionPhone) {
            this.receptionPhone = receptionPhone;
        }
    }
}

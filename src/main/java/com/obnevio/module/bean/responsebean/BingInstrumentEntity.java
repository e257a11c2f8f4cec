/*
 * Holds a reply with a success flag, a message and a single device record made of a name, a code
 * and a company name.
 */
package com.obnevio.module.bean.responsebean;

import java.io.Serializable;

public class BingInstrumentEntity {

    /**
     * This is a single object, not a list, and it is null when the reply carries no record, so
     * check it before reading the device fields.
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

    /**
     * Serializable, so the record can be passed on by itself; its three String fields keep it
     * serialisable.
     */
    public static class DataBean implements Serializable {

        private String deviceName;
        private String deviceCode;
        private String companyName;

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

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }
    }
}

/*
 * Holds a flag, a message and one data object with a deviceCode and a deviceName string.
 */
package com.obnevio.module.bean.responsebean;

public class GetdeviceCodekeyEntity {

    /**
     * A single object that stays null until setData is called, so callers check it before reading
     * the device fields.
     */
    private DataBean data;
    private boolean flag;
    /**
     * Readable through getMsg only; there is no setter for it.
     */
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

    public static class DataBean {

        private String deviceCode;
        private String deviceName;

        public String getDeviceCode() {
            return deviceCode;
        }

        public void setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }
    }
}

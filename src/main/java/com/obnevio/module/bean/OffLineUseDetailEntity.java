/*
 * Holds a response made of a single DataBean, a msg text and a boolean flag. Both the outer class
 * and DataBean implement Serializable, so the whole response can go through Java serialization.
 * DataBean carries a device name, a useMoney amount, a use time, a key and two light values, all
 * as Strings.
 */
package com.obnevio.module.bean;

import java.io.Serializable;

public class OffLineUseDetailEntity implements Serializable {

    private DataBean data;
    private String msg;
    private boolean flag;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public static class DataBean implements Serializable {

        private String deviceName;
        private String useMoney;
        private String useTime;
        private String key;
        /**
         * lightNum and lightWarn, like useTime and key, have getters only, so this class offers no
         * way to change them once they are filled.
         */
        private String lightNum;
        private String lightWarn;

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getUseMoney() {
            return useMoney;
        }

        public void setUseMoney(String useMoney) {
            this.useMoney = useMoney;
        }

        public String getUseTime() {
            return useTime;
        }

        public String getKey() {
            return key;
        }

        public String getLightNum() {
            return lightNum;
        }

        public String getLightWarn() {
            return lightWarn;
        }
    }
}

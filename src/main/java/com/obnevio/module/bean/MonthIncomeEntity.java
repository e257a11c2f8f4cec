/*
 * Pairs a boolean flag with a list of entries, each naming a device and giving its
 * ratioMonthIncome as a float.
 */
package com.obnevio.module.bean;

import java.util.List;

public class MonthIncomeEntity {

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

        /**
         * A primitive float that defaults to 0.0 and has no setter, so through this class it can
         * only be read; float precision means some decimal values are held only approximately.
         */
        private float ratioMonthIncome;
        private String deviceName;

        public float getRatioMonthIncome() {
            return ratioMonthIncome;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }
    }
}

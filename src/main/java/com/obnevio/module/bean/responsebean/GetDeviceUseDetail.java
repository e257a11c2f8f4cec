/*
 * Holds a flag, a message and a list of DataBean records whose fields are all Strings apart from a
 * primitive long useDate. Only getUseId does more than return its field: it maps a null or empty
 * useId to "" so callers never get null from it. Every other getter hands back exactly what was
 * stored.
 */
package com.obnevio.module.bean.responsebean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class GetDeviceUseDetail {

    private boolean flag;
    private String msg;
    private List<DataBean> data;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Implements Serializable so a single record can be written with Java serialization, for
     * example as a Serializable extra in a Bundle. Every field is a String or a long, so writing a
     * record does not fail on a non-serializable member. The outer GetDeviceUseDetail is not
     * Serializable, so only individual records can be passed this way, not the whole holder.
     */
    public static class DataBean implements Serializable{

        private String useCnt;
        /**
         * Reads as 0 when never set, since a long has no null state.
         */
        private long useDate;
        /**
         * A String, so an amount must be checked for null and parsed before arithmetic.
         */
        private String howMuch;
        private String userPhone;
        private String useuserName;
        private String usedeviceCode;
        private String infoRemark;
        private String useId;

        public String getUseCnt() {
            return useCnt;
        }

        public void setUseCnt(String useCnt) {
            this.useCnt = useCnt;
        }

        public long getUseDate() {
            return useDate;
        }

        public void setUseDate(long useDate) {
            this.useDate = useDate;
        }

        public String getHowMuch() {
            return howMuch;
        }

        public void setHowMuch(String howMuch) {
            this.howMuch = howMuch;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getUseuserName() {
            return useuserName;
        }

        public void setUseuserName(String useuserName) {
            this.useuserName = useuserName;
        }

        public String getUsedeviceCode() {
            return usedeviceCode;
        }

        public void setUsedeviceCode(String usedeviceCode) {
            this.usedeviceCode = usedeviceCode;
        }

        public String getInfoRemark() {
            return infoRemark;
        }

        public void setInfoRemark(String infoRemark) {
            this.infoRemark = infoRemark;
        }

        /**
         * TextUtils.isEmpty is true for both null and "", so a null useId comes back as "" while
         * the field itself stays null. After setUseId(null), getUseId() returns "", and callers
         * can call equals on the result without a null check.
         */
        public String getUseId() {
            return TextUtils.isEmpty(useId) ? "" : useId;
        }

        public void setUseId(String useId) {
            this.useId = useId;
        }
    }
}

/*
 * Pairs a boolean flag and a message with a list of DataBean rows, each describing one use record:
 * who used it, which device and company, the item, amounts and counts, two long values useTime and
 * useDate, and state text. The holder stores the list reference it is given and hands the same
 * reference back. DataBean keeps eighteen fields behind getter and setter pairs that store values
 * unchanged.
 */
package com.obnevio.module.bean;

import java.util.List;

public class ShopAllConsumeBean {

    /**
     * Primitive boolean, so an unset flag reads false.
     */
    private boolean flag;
    private String msg;
    /**
     * null until setData runs; the list is not copied, so edits by the caller show through
     * getData.
     */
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

    public static class DataBean {

        private String itemName;
        private String isOpen;
        /**
         * howMuch, moneys, useCnt and originalCnt are all Strings, so any arithmetic needs parsing
         * first; for example Integer.parseInt on the texts 5 and 2 gives 5 and 2 for a difference
         * of 3, and a null value makes parseInt throw NumberFormatException.
         */
        private String howMuch;
        private String deviceId;
        /**
         * useTime and useDate are primitive longs that read 0 when unset; the class records no
         * unit and never relates the two.
         */
        private long useTime;
        private String infoRemark;
        /**
         * isOpen and state are Strings, compared by equals against expected text; a null matches
         * nothing.
         */
        private String state;
        private String userPhone;
        /**
         * useuserName, usedeviceCode, usecompanyId and usecompanyName are distinct from userId and
         * deviceId; no setter copies a value between a prefixed field and its unprefixed
         * neighbour.
         */
        private String useuserName;
        private String usedeviceCode;
        private String usecompanyId;
        private long useDate;
        private String useCnt;
        private String userId;
        private String useId;
        private String usecompanyName;
        private String moneys;
        private String originalCnt;

        public String getUseId() {
            return useId;
        }

        public void setUseId(String useId) {
            this.useId = useId;
        }

        public String getMoneys() {
            return moneys;
        }

        public void setMoneys(String moneys) {
            this.moneys = moneys;
        }

        public String getOriginalCnt() {
            return originalCnt;
        }

        public void setOriginalCnt(String originalCnt) {
            this.originalCnt = originalCnt;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public long getUseDate() {
            return useDate;
        }

        public void setUseDate(long useDate) {
            this.useDate = useDate;
        }

        public long getUseTime() {
            return useTime;
        }

        public void setUseTime(long useTime) {
            this.useTime = useTime;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getHowMuch() {
            return howMuch;
        }

        public void setHowMuch(String howMuch) {
            this.howMuch = howMuch;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getUseCnt() {
            return useCnt;
        }

        public void setUseCnt(String useCnt) {
            this.useCnt = useCnt;
        }
        public String getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(String isOpen) {
            this.isOpen = isOpen;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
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

        public String getUsecompanyId() {
            return usecompanyId;
        }

        public void setUsecompanyId(String usecompanyId) {
            this.usecompanyId = usecompanyId;
        }

        public String getInfoRemark() {
            return infoRemark;
        }

        public void setInfoRemark(String infoRemark) {
            this.infoRemark = infoRemark;
        }

        public String getUsecompanyName() {
            return usecompanyName;
        }

        public void setUsecompanyName(String usecompanyName) {
            this.usecompanyName = usecompanyName;
        }
    }
}

/*
 * Plain data holder for a result made of a flag, a message of any type and a list of records. Each
 * record is a flat set of shop, advertising and group fields, with no nested lists. Setters store
 * what they are given and getters return it, with no checks. Unset fields keep Java defaults:
 * null, false or 0.
 */
package com.obnevio.module.bean.responsebean;

import java.util.List;

/**
 * Same outer shape as FindGoodsEntity, but its DataBean has a different, smaller set of fields, so
 * the two types cannot stand in for each other.
 */
public class FindInstrumentEntity {

    private boolean flag;
    /**
     * Object-typed, so the caller decides how to interpret whatever value was set.
     */
    private Object msg;
    /**
     * Stored and returned by reference, with no copy in either direction.
     */
    private List<DataBean> data;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so records can exist apart from any FindInstrumentEntity instance.
     */
    public static class DataBean {

        private String homeshopId;
        private String shopName;
        /**
         * Primitive int, so when never set it reads as 0, the same as an explicit zero.
         */
        private int rowNumber;
        private String shopDesc;
        private String shopReferrer;
        private String advertisingId;
        private String advertisingName;
        private String advertisingDesc;
        private String advertisingIcon;
        private String shopTypeid;
        private String shopTypename;
        private String groupId;
        /**
         * Also an int, so it defaults to 0 and cannot hold null.
         */
        private int groupNumber;
        /**
         * Kept as a String, so numeric comparison or sums need parsing first.
         */
        private String marketPrice;

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getAdvertisingId() {
            return advertisingId;
        }

        public void setAdvertisingId(String advertisingId) {
            this.advertisingId = advertisingId;
        }

        public String getAdvertisingName() {
            return advertisingName;
        }

        public void setAdvertisingName(String advertisingName) {
            this.advertisingName = advertisingName;
        }

        public String getAdvertisingDesc() {
            return advertisingDesc;
        }

        public void setAdvertisingDesc(String advertisingDesc) {
            this.advertisingDesc = advertisingDesc;
        }

        public String getAdvertisingIcon() {
            return advertisingIcon;
        }

        public void setAdvertisingIcon(String advertisingIcon) {
            this.advertisingIcon = advertisingIcon;
        }

        public String getShopTypeid() {
            return shopTypeid;
        }

        public void setShopTypeid(String shopTypeid) {
            this.shopTypeid = shopTypeid;
        }

        public String getShopTypename() {
            return shopTypename;
        }

        public void setShopTypename(String shopTypename) {
            this.shopTypename = shopTypename;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getHomeshopId() {
            return homeshopId;
        }

        public void setHomeshopId(String homeshopId) {
            this.homeshopId = homeshopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public int getRowNumber() {
            return rowNumber;
        }

        public void setRowNumber(int rowNumber) {
            this.rowNumber = rowNumber;
        }

        public String getShopDesc() {
            return shopDesc;
        }

        public void setShopDesc(String shopDesc) {
            this.shopDesc = shopDesc;
        }

        public String getShopReferrer() {
            return shopReferrer;
        }

        public void setShopReferrer(String shopReferrer) {
            this.shopReferrer = shopReferrer;
        }

        public int getGroupNumber() {
            return groupNumber;
        }

        /**
         * No range check is made, so a negative group number is stored unchanged.
         */
        public void setGroupNumber(int groupNumber) {
            this.groupNumber = groupNumber;
        }
    }
}

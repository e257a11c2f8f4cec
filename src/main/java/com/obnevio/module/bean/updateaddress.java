/*
 * Pairs a shopOrderId with one TakeAddressBean whose string fields hold an address record, from
 * its id and user to the recipient, phone, region, state and creation date. Plain getters and
 * setters store and return values unchanged, so unset fields are null. Only the nested
 * TakeAddressBean implements Serializable, so it, not the outer class, can go through Java
 * serialization on its own.
 */
package com.obnevio.module.bean;

import java.io.Serializable;

public class updateaddress {


    /**
     * takeAddress : {"addressid":"2","state":"0","userId":"91113254ffd249cf8394e170e1c3182f"}
     * shopOrderId : 9aee9da85d0b49bcb850ecb78dc61d81
     */

    private TakeAddressBean takeAddress;
    private String shopOrderId;

    public String getShopOrderId() {
        return shopOrderId;
    }

    public void setShopOrderId(String shopOrderId) {
        this.shopOrderId = shopOrderId;
    }

    /**
     * Returns null until setTakeAddress runs. The order id and the address are set independently,
     * so either may be missing.
     */
    public TakeAddressBean getTakeAddress() {
        return takeAddress;
    }

    public void setTakeAddress(TakeAddressBean takeAddress) {
        this.takeAddress = takeAddress;
    }

    public static class TakeAddressBean implements Serializable {
        /**
         * addressid : 2
         * state : 0
         * userId : 91113254ffd249cf8394e170e1c3182f
         */

        private String addressid;
        private String detaddress;
        private String gonsignee;
        private String phone;
        /**
         * state is kept as text, so checks against it must compare strings with equals, not ==.
         */
        private String state;
        private String userId;
        private String region ;
        /**
         * createDate is also text, and any date parsing and its format are left to the caller.
         */
        private String createDate ;

        public String getAddressid() {
            return addressid;
        }

        public void setAddressid(String addressid) {
            this.addressid = addressid;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getDetaddress() {
            return detaddress;
        }

        public void setDetaddress(String detaddress) {
            this.detaddress = detaddress;
        }

        public String getGonsignee() {
            return gonsignee;
        }

        public void setGonsignee(String gonsignee) {
            this.gonsignee = gonsignee;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}

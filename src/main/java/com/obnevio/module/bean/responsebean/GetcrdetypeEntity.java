/*
 * Carries a flag, a message and a list of rows tied to a client, a card type, a project, a device
 * and an order. Each row also holds its own list of nested records with a commercial name, client
 * name and phone, and a makeDate long. Both the row and the nested record types implement
 * Serializable and the wrapper does not. A row, together with its nested records, can therefore be
 * serialized, but the full response cannot.
 */
package com.obnevio.module.bean.responsebean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetcrdetypeEntity {

    private boolean flag;
    /**
     * Null until setData is called; the getter returns this list itself.
     */
    private List<DataBean> data;
    /**
     * No setter is declared; the message can only be read through getMsg.
     */
    private String msg;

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

    public String getMsg() {
        return msg;
    }

    /**
     * The nested record type must stay Serializable too. Serializing a row also writes each
     * element of cardRelationsList, and a non-Serializable element would throw
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String clientId;
        private String cardType;
        private String clientName;
        /**
         * projectPrice has only a getter, as do cardRelationsList, placeDate, projectCount and
         * vaildPeriod. Through the accessors shown, these can be read but not set.
         */
        private String projectPrice;
        private String projectName;
        private String deviceName;
        /**
         * Declared as ArrayList rather than List, so whatever fills it must supply an ArrayList.
         * getCardRelationsList returns this same instance, which is null until filled.
         */
        private ArrayList<MyOppionmentGuestRecord> cardRelationsList;
        /**
         * A long that reads 0 when unset.
         */
        private long placeDate;
        private String orderMoney;
        private String phone;
        private String projectCount;
        /**
         * A primitive int, so an unset value reads as 0 and cannot be told apart from a real 0.
         */
        private int vaildPeriod;
        /**
         * Separate from phone above and from the clientPhone in the nested record. Nothing here
         * keeps them equal, so each must be read from the place meant.
         */
        private String clientPhone;

        public String getClientId() {
            return clientId;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public String getClientName() {
            return clientName;
        }

        public void setClientName(String clientName) {
            this.clientName = clientName;
        }

        public String getProjectPrice() {
            return projectPrice;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public ArrayList<MyOppionmentGuestRecord> getCardRelationsList() {
            return cardRelationsList;
        }

        public long getPlaceDate() {
            return placeDate;
        }

        public String getOrderMoney() {
            return orderMoney;
        }

        public void setOrderMoney(String orderMoney) {
            this.orderMoney = orderMoney;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProjectCount() {
            return projectCount;
        }

        public int getVaildPeriod() {
            return vaildPeriod;
        }

        public String getClientPhone() {
            return clientPhone;
        }

        public void setClientPhone(String clientPhone) {
            this.clientPhone = clientPhone;
        }

        /**
         * Static nested, so a record can exist without an enclosing row. Its makeDate is a long
         * that reads 0 when never set.
         */
        public static class MyOppionmentGuestRecord implements Serializable {

            private String commercialName;
            private String clientPhone;
            private String clientName;
            private long makeDate;

            public String getCommercialName() {
                return commercialName;
            }

            public void setCommercialName(String commercialName) {
                this.commercialName = commercialName;
            }

            public String getClientPhone() {
                return clientPhone;
            }

            public void setClientPhone(String clientPhone) {
                this.clientPhone = clientPhone;
            }

            public String getClientName() {
                return clientName;
            }

            public void setClientName(String clientName) {
                this.clientName = clientName;
            }

            public long getMakeDate() {
                return makeDate;
            }

            public void setMakeDate(long makeDate) {
                this.makeDate = makeDate;
            }
        }
    }
}

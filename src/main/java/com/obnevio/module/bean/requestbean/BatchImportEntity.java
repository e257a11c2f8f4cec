/*
 * Wraps a list of import rows shown in a multi-type list adapter. Each DataBean holds a client
 * name and phone, a commercial code, the adding user's id and name, and a firstChar string. It
 * implements MultiItemEntity so the adapter can ask each row for its view type.
 */
package com.obnevio.module.bean.requestbean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class BatchImportEntity {

    /**
     * Null until set; setData stores the given list reference, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements MultiItemEntity {

        private String clientName;
        private String clientPhone;
        private String commercialCode;
        private String addUserid;
        private String addUsername;
        /**
         * Not derived from clientName here. It holds whatever setFirstChar last stored, so it must
         * be set for each row.
         */
        private String firstChar;

        public String getClientName() {
            return clientName;
        }

        public void setClientName(String clientName) {
            this.clientName = clientName;
        }

        public String getClientPhone() {
            return clientPhone;
        }

        public void setClientPhone(String clientPhone) {
            this.clientPhone = clientPhone;
        }

        public String getCommercialCode() {
            return commercialCode;
        }

        public void setCommercialCode(String commercialCode) {
            this.commercialCode = commercialCode;
        }

        public String getAddUserid() {
            return addUserid;
        }

        public void setAddUserid(String addUserid) {
            this.addUserid = addUserid;
        }

        public String getAddUsername() {
            return addUsername;
        }

        public void setAddUsername(String addUsername) {
            this.addUsername = addUsername;
        }

        public String getFirstChar() {
            return firstChar;
        }

        public void setFirstChar(String firstChar) {
            this.firstChar = firstChar;
        }

        /**
         * Returns the constant 0 for every row, so the item type never depends on the row's data.
         */
        @Override
        public int getItemType() {
            // The adapter picks the letter-header type by position
            return 0;
        }
    }
}

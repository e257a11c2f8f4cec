/*
 * Holds a boolean flag and a list of bank-card rows, each a MultiItemEntity so a multi-type list
 * adapter can render it. Callers can set bankCode, bankName and bankType, but can only read
 * userBankId.
 */
package com.obnevio.module.bean.responsebean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class GetBankEntity {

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

    public static class DataBean implements MultiItemEntity {

        private String bankCode;
        private String bankName;
        /**
         * bankType is a String that callers may overwrite; nothing in this class checks its value.
         */
        private String bankType;
        /**
         * userBankId lacks a setter, so a DataBean built by hand keeps it null.
         */
        private String userBankId;

        public String getBankCode() {
            return bankCode;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankType() {
            return bankType;
        }

        public void setBankType(String bankType) {
            this.bankType = bankType;
        }

        public String getUserBankId() {
            return userBankId;
        }

        @Override
        public int getItemType() {
            // A card row; the trailing "add card" row gets type 0 from the adapter by position
            return 1;
        }
    }
}

/*
 * Holds a response made of a boolean flag and a list of DataBean members. Each member has a store
 * number, company id, user id, role id and role name, real name, share money and phone, all kept
 * as Strings. Only companyId, userId, realName and phone have setters; the other fields are
 * read-only through this class.
 */
package com.obnevio.module.bean;

import java.util.List;

public class MyTeamUserEntity {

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

        private String userStoreNumber;
        private String companyId;
        private String userId;
        /**
         * userRoleid and userRolename are held apart, and nothing here keeps them consistent with
         * each other.
         */
        private String userRoleid;
        private String realName;
        /**
         * userShareMoney is text, so sums or comparisons need it parsed first, and a null value
         * makes Double.parseDouble throw.
         */
        private String userShareMoney;
        private String userRolename;
        private String phone;

        public String getUserStoreNumber() {
            return userStoreNumber;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserRoleid() {
            return userRoleid;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getUserShareMoney() {
            return userShareMoney;
        }

        public String getUserRolename() {
            return userRolename;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}

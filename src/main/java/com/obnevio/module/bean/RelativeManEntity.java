/*
 * Holds a response made of a list of DataBean entries and a boolean flag. Each entry pairs a user
 * name and a role name with a company name and a share proportion.
 */
package com.obnevio.module.bean;

import java.util.List;

public class RelativeManEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public static class DataBean {

        /**
         * shareProportion is text, so a caller must parse it before using it as a number, and it
         * has no setter, unlike companyName and userName.
         */
        private String shareProportion;
        private String userRolename;
        private String companyName;
        private String userName;

        public String getShareProportion() {
            return shareProportion;
        }

        public String getUserRolename() {
            return userRolename;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}

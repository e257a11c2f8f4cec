/*
 * Pairs a boolean flag with a list of entries, each holding a profit amount, a profit ratio, a
 * user name and a user role name.
 */
package com.obnevio.module.bean;

import java.util.List;

public class InstrumentSingleEntity {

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
         * Profit amount and ratio are kept as text, so callers must parse them before any
         * arithmetic; among these fields only userName has a setter.
         */
        private String profitMoney;
        private String profitRatio;
        private String userName;
        private String userRolename;

        public String getProfitMoney() {
            return profitMoney;
        }

        public String getProfitRatio() {
            return profitRatio;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserRolename() {
            return userRolename;
        }
    }
}

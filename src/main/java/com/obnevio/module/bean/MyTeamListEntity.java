/*
 * Holds a response made of a boolean flag and a list of DataBean entries, each with a company id
 * and name, a principal, a phone and a nested BiBean. BiBean groups five counts kept as Strings
 * with five boolean click flags. The counts are only read through getters, while each click flag
 * can be set, and every flag starts as false in a new BiBean.
 */
package com.obnevio.module.bean;

import java.util.List;

public class MyTeamListEntity {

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

        private String companyId;
        private String companyName;
        /**
         * bi is null on a new DataBean and has no setter here, so code calling getBi() must handle
         * null before it reaches the counts.
         */
        private BiBean bi;
        /**
         * principal has only a getter, while companyId, companyName and phone also have setters.
         */
        private String principal;
        private String phone;

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public BiBean getBi() {
            return bi;
        }

        public String getPrincipal() {
            return principal;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public static class BiBean {

            /**
             * The five counts are Strings, so displaying them needs no conversion, but summing or
             * comparing them needs parsing first.
             */
            private String shareNumber;
            private String deviceNumber;
            private String commNumber;
            private String companyNumber;
            private String teamNumber;
            /**
             * Each click flag is a plain boolean with its own setter, so toggling one leaves the
             * other flags and the counts unchanged.
             */
            private boolean clickAgent;
            private boolean clickBeautyShop;
            private boolean clickIncome;
            private boolean clickDevice;
            private boolean clickTeamMember;

            public String getShareNumber() {
                return shareNumber;
            }

            public String getDeviceNumber() {
                return deviceNumber;
            }

            public String getCommNumber() {
                return commNumber;
            }

            public String getCompanyNumber() {
                return companyNumber;
            }

            public String getTeamNumber() {
                return teamNumber;
            }

            public boolean isClickAgent() {
                return clickAgent;
            }

            public void setClickAgent(boolean clickAgent) {
                this.clickAgent = clickAgent;
            }

            public boolean isClickBeautyShop() {
                return clickBeautyShop;
            }

            public void setClickBeautyShop(boolean clickBeautyShop) {
                this.clickBeautyShop = clickBeautyShop;
            }

            public boolean isClickIncome() {
                return clickIncome;
            }

            public void setClickIncome(boolean clickIncome) {
                this.clickIncome = clickIncome;
            }

            public boolean isClickDevice() {
                return clickDevice;
            }

            public void setClickDevice(boolean clickDevice) {
                this.clickDevice = clickDevice;
            }

            public boolean isClickTeamMember() {
                return clickTeamMember;
            }

            public void setClickTeamMember(boolean clickTeamMember) {
                this.clickTeamMember = clickTeamMember;
            }
        }
    }
}

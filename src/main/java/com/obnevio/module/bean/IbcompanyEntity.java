/*
 * Wraps a single DataBean result with a flag and a message; DataBean carries several count fields
 * plus a nested SyscompanyBean of company details such as name, code, address, phone and icon. The
 * only logic is in getTeamNumber, which turns a null or empty teamNumber into an empty string,
 * while every other getter returns the stored value unchanged, nulls included. Unlike the two list
 * entities in the same package, none of these three classes implements Serializable, so they
 * cannot be written with Java object serialization. No constructors are declared, so every field
 * starts as null, false or zero.
 */
package com.obnevio.module.bean;

import android.text.TextUtils;

public class IbcompanyEntity {

    private boolean flag;
    private String msg;
    /**
     * data is a single object here rather than a list, and it stays null until setData is called,
     * so a chained call such as getData().getSyscompany() throws NullPointerException on an unset
     * instance.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * commNumber, companyNumber, deviceNumber and teamNumber are kept as strings, so
         * arithmetic on them needs parsing, which throws NumberFormatException on non-numeric
         * text.
         */
        private String commNumber;
        /**
         * syscompany may be null even when data is set, so callers reading company details must
         * check this nested object separately.
         */
        private SyscompanyBean syscompany;
        /**
         * shareNumber is the only numeric field in DataBean; as a primitive double it reads 0.0
         * when never set, so zero and absent look the same.
         */
        private double shareNumber;
        private String companyNumber;
        private String deviceNumber;
        private String teamNumber;

        public SyscompanyBean getSyscompany() {
            return syscompany;
        }

        public void setSyscompany(SyscompanyBean syscompany) {
            this.syscompany = syscompany;
        }

        public String getCommNumber() {
            return commNumber;
        }

        public void setCommNumber(String commNumber) {
            this.commNumber = commNumber;
        }

        public double getShareNumber() {
            return shareNumber;
        }

        public void setShareNumber(double shareNumber) {
            this.shareNumber = shareNumber;
        }

        public String getCompanyNumber() {
            return companyNumber;
        }

        public void setCompanyNumber(String companyNumber) {
            this.companyNumber = companyNumber;
        }

        public String getDeviceNumber() {
            return deviceNumber;
        }

        public void setDeviceNumber(String deviceNumber) {
            this.deviceNumber = deviceNumber;
        }

        /**
         * TextUtils.isEmpty is true both for null and for a zero-length string, so either comes
         * back as "", while any other text, even a single space, is returned unchanged; for
         * example, null gives "" and "3" gives "3".
         */
        public String getTeamNumber() {
            return TextUtils.isEmpty(teamNumber)?"":teamNumber;
        }

        /**
         * Stores the raw value, null included; the empty-string substitution happens only on read,
         * so the field itself can still hold null.
         */
        public void setTeamNumber(String teamNumber) {
            this.teamNumber = teamNumber;
        }

        /**
         * Declared static, so it can be created without an enclosing DataBean; all its fields are
         * strings except createDate.
         */
        public static class SyscompanyBean {

            private String brandIntroduction;
            private String companyAdd;
            private String phone;
            private String companyName;
            private String companyCode;
            private String companyLevel;
            /**
             * isNovalid and isDispark are strings rather than booleans, so callers compare text
             * and must allow for null when the field was never set.
             */
            private String isNovalid;

            private String principal;
            /**
             * createDate is a primitive long and reads 0 when never set, so a zero value may mean
             * the date was simply missing.
             */
            private long createDate;
            private String companyIcon;
            private String isDispark;
            private String companyId;
            private String shortName;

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

            public String getCompanyCode() {
                return companyCode;
            }

            public void setCompanyCode(String companyCode) {
                this.companyCode = companyCode;
            }

            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public String getIsNovalid() {
                return isNovalid;
            }

            public void setIsNovalid(String isNovalid) {
                this.isNovalid = isNovalid;
            }

            public String getCompanyLevel() {
                return companyLevel;
            }

            public void setCompanyLevel(String companyLevel) {
                this.companyLevel = companyLevel;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getPrincipal() {
                return principal;
            }

            public void setPrincipal(String principal) {
                this.principal = principal;
            }

            public String getCompanyIcon() {
                return companyIcon;
            }

            public void setCompanyIcon(String companyIcon) {
                this.companyIcon = companyIcon;
            }

            public String getBrandIntroduction() {
                return brandIntroduction;
            }

            public void setBrandIntroduction(String brandIntroduction) {
                this.brandIntroduction = brandIntroduction;
            }

            public String getIsDispark() {
                return isDispark;
            }

            public void setIsDispark(String isDispark) {
                this.isDispark = isDispark;
            }

            public String getShortName() {
                return shortName;
            }

            public void setShortName(String shortName) {
                this.shortName = shortName;
            }

            public String getCompanyAdd() {
                return companyAdd;
            }

            public void setCompanyAdd(String companyAdd) {
                this.companyAdd = companyAdd;
            }
        }
    }
}

/*
 * Holds a boolean flag and one DataBean wrapping a PayBean whose seven String fields have getters
 * only. Without setters, those fields stay null unless filled by reflection, such as Gson's field
 * binding.
 */
package com.obnevio.module.bean.responsebean;

import com.google.gson.annotations.SerializedName;

public class FindStoreOrderEntity {

    private boolean flag;
    private DataBean data;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * pay has no setter, so getData().getPay() is null until it is set reflectively; callers
         * need null checks at both levels.
         */
        private DataBean.PayBean pay;

        public DataBean.PayBean getPay() {
            return pay;
        }

        public static class PayBean {

            private String appid;
            private String partnerid;
            private String prepayid;
            @SerializedName("package")
            private String packageX;
            private String noncestr;
            /**
             * timestamp is a String, not a number, so it passes through unchanged with no parsing.
             */
            private String timestamp;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getPackageX() {
                return packageX;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}

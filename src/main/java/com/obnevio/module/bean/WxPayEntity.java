/*
 * Holds a reply object with a success flag, a message and a list of DataBean entries. Each
 * DataBean carries an orderInfo string and the seven fields of a signed request: app id, partner
 * id, prepay id, package, nonce string, timestamp and sign. Gson fills the fields from JSON.
 */
package com.obnevio.module.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WxPayEntity {

    private boolean flag;
    /**
     * Null when the JSON has no data key, because Gson leaves absent fields at their defaults. An
     * empty array gives an empty list.
     */
    private List<DataBean> data;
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

    public static class DataBean {

        private String orderInfo;
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * package is a reserved word in Java, so the field is named packageX and the annotation
         * binds it to the JSON key package.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getOrderInfo() {
            return orderInfo;
        }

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

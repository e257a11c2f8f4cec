/*
 * Holds a success flag, a message and a list of client entries, each with an id, name, icon, label
 * name, sex, a long clientDay value and a phone. The outer class returns its stored list without
 * copying it. Only the entry class is Serializable, so single entries can be handed on with Java
 * serialisation.
 */
package com.obnevio.module.bean.responsebean;

import java.io.Serializable;
import java.util.List;

public class ClientdayEntity {

    private List<DataBean> data;
    private boolean flag;
    private String msg;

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

    public String getMsg() {
        return msg;
    }

    /**
     * Every field has a setter, so entries can be built or edited in code as well as filled from a
     * reply.
     */
    public static class DataBean implements Serializable {

        private String clientId;
        private String clientName;
        private String clientIcon;
        private String lableName;
        /**
         * Kept as a String, and this class fixes no set of allowed values for it.
         */
        private String sex;
        /**
         * A long primitive, so an absent value reads 0 and cannot be told apart from a real 0.
         */
        private long clientDay;
        private String clientPhone;

        public String getClientId() {
            return clientId;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public String getClientName() {
            return clientName;
        }

        public void setClientName(String clientName) {
            this.clientName = clientName;
        }

        public String getClientIcon() {
            return clientIcon;
        }

        public void setClientIcon(String clientIcon) {
            this.clientIcon = clientIcon;
        }

        public String getLableName() {
            return lableName;
        }

        public void setLableName(String lableName) {
            this.lableName = lableName;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public long getClientDay() {
            return clientDay;
        }

        public void setClientDay(long clientDay) {
            this.clientDay = clientDay;
        }

        public String getClientPhone() {
            return clientPhone;
        }

        public void setClientPhone(String clientPhone) {
            this.clientPhone = clientPhone;
        }
    }
}

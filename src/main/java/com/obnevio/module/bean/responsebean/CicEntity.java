/*
 * Holds a success flag, a message and one data object with three String fields: userReferrer,
 * comPanyId and comPanyName.
 */
package com.obnevio.module.bean.responsebean;

public class CicEntity {

    private boolean flag;
    /**
     * A single object, not a list, and it is null when the reply carries none.
     */
    private DataBean data;
    private String msg;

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

    public String getMsg() {
        return msg;
    }

    /**
     * Unlike some item classes here, this one is not Serializable, so it cannot go through Java
     * serialisation as it stands; every field has both a getter and a setter.
     */
    public static class DataBean {

        private String userReferrer;
        private String comPanyId;
        private String comPanyName;

        public String getUserReferrer() {
            return userReferrer;
        }

        public void setUserReferrer(String userReferrer) {
            this.userReferrer = userReferrer;
        }

        public String getComPanyId() {
            return comPanyId;
        }

        public void setComPanyId(String comPanyId) {
            this.comPanyId = comPanyId;
        }

        public String getComPanyName() {
            return comPanyName;
        }

        public void setComPanyName(String comPanyName) {
            this.comPanyName = comPanyName;
        }
    }
}

/*
 * Holds a list of DataBean entries, each with an addUserid, an addUsername and a clientId as plain
 * strings. getData and setData read and replace the list kept in the commclient field.
 */
package com.obnevio.module.bean;

import java.util.List;

public class UpdateadduserEntity {


    /**
     * Reached only through getData and setData. It is null until set, and the setter stores the
     * caller's list without copying, so later changes to that list show here.
     */
    private List<DataBean> commclient;

    public List<DataBean> getData() {
        return commclient;
    }

    public void setData(List<DataBean> commclient) {
        this.commclient = commclient;
    }

    public static class DataBean {

        /**
         * addUserid : 22
         * addUsername : 测试商家老大
         * clientId : 098a9a0b8a984ad4b4612791a6d85efb
         */

        private String addUserid;
        private String addUsername;
        private String clientId;

        public String getAddUserid() {
            return addUserid;
        }

        public void setAddUserid(String addUserid) {
            this.addUserid = addUserid;
        }

        public String getAddUsername() {
            return addUsername;
        }

        public void setAddUsername(String addUsername) {
            this.addUsername = addUsername;
        }

        public String getClientId() {
            return clientId;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }
    }
}

/*
 * Carries a boolean flag, a message and a list of role entries, each with a commRoleId and a
 * commRoleName.
 */
package com.obnevio.module.bean;

import java.util.List;

public class ListCommRoleEntity {

    /**
     * flag and msg have getters only, so no method of this class ever writes them, while data can
     * be replaced through setData.
     */
    private boolean flag;
    private String msg;
    private List<DataBean> data;

    public boolean isFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String commRoleId;
        private String commRoleName;

        public String getCommRoleId() {
            return commRoleId;
        }

        public void setCommRoleId(String commRoleId) {
            this.commRoleId = commRoleId;
        }

        public String getCommRoleName() {
            return commRoleName;
        }
    }
}

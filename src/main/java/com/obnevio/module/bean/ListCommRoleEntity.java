package com.obnevio.module.bean;

import java.util.List;

public class ListCommRoleEntity {

    private List<DataBean> data;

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

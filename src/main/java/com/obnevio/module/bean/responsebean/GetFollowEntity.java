/*
 * Holds a boolean flag and a list of entries, each with a cxId and a nickname.
 */
package com.obnevio.module.bean.responsebean;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class and DataBean both implement Serializable, so the whole response can go through
 * Java serialization, provided the runtime List in data is serializable too.
 */
public class GetFollowEntity implements Serializable {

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

    public static class DataBean implements Serializable {

        private String cxId;
        private String nickname;

        public String getCxId() {
            return cxId;
        }

        public void setCxId(String cxId) {
            this.cxId = cxId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}

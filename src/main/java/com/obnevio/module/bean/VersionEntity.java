/*
 * Wraps a single DataBean holding a server version, an update note, an update link and lastforce,
 * together with a boolean flag and a message.
 */
package com.obnevio.module.bean;

public class VersionEntity {

    private DataBean data;
    private boolean flag;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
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
     * All four fields have getters only, so this class never assigns them and they stay null until
     * filled from outside.
     */
    public static class DataBean {

        private String serverversion;
        private String updateinfo;
        private String updateurl;
        private String lastforce;

        public String getServerversion() {
            return serverversion;
        }

        public String getUpdateinfo() {
            return updateinfo;
        }

        public String getUpdateurl() {
            return updateurl;
        }

        public String getLastforce() {
            return lastforce;
        }
    }
}

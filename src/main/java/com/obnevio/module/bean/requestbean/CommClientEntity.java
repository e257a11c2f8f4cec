/*
 * Holds a list of label links. Each DataBean ties a label name and a label id to a client id, all
 * as settable Strings.
 */
package com.obnevio.module.bean.requestbean;

import java.util.List;

public class CommClientEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Several rows can share the same clientId or lableId; nothing here merges or deduplicates
     * them. Every field is null until set.
     */
    public static class DataBean {

        private String lableName;
        private String lableId;
        private String clientId;

        public String getLableName() {
            return lableName;
        }

        public void setLableName(String lableName) {
            this.lableName = lableName;
        }

        public String getLableId() {
            return lableId;
        }

        public void setLableId(String lableId) {
            this.lableId = lableId;
        }

        public String getClientId() {
            return clientId;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }
    }
}

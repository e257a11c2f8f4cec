/*
 * Wraps a boolean flag and a list of template entries, each holding a share path, a remark and an
 * image reference as Strings; the list is stored as the reference given.
 */
package com.obnevio.module.bean;

import java.util.List;

public class TemplateEntity {

    private boolean flag;
    private List<DataBean> data;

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

    public static class DataBean {

        private String sharePath;
        private String remark;
        private String templateImg;

        public String getSharePath() {
            return sharePath;
        }

        public void setSharePath(String sharePath) {
            this.sharePath = sharePath;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * templateImg is exposed only through this getter; nothing in this class assigns it.
         */
        public String getTemplateImg() {
            return templateImg;
        }
    }
}

/*
 * Carries a list of entries, each holding a single trade name, plus a success flag.
 */
package com.obnevio.module.bean.responsebean;

import java.util.List;

public class SelteachertradeResEntity {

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

    public static class DataBean {

        /**
         * This field has no setter, so it reads as null unless assigned directly, and code that
         * shows it should handle that.
         */
        private String tradeName;

        public String getTradeName() {
            return tradeName;
        }
    }
}

/*
 * Holds a boolean flag and one DataBean with a String named ALL and a list of provinces, each with
 * a name and a count. Callers reach the provinces through getData().getProvince(), so both levels
 * need null checks.
 */
package com.obnevio.module.bean.responsebean;

import java.util.List;

public class FindStoreFilterGEntity {

    private boolean flag;
    private DataBean data;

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

    public static class DataBean {

        /**
         * ALL has a getter but no setter and keeps its uppercase name, so its getter is getALL.
         */
        private String ALL;
        private List<ProvinceBean> province;

        public String getALL() {
            return ALL;
        }

        public List<ProvinceBean> getProvince() {
            return province;
        }

        public void setProvince(List<ProvinceBean> province) {
            this.province = province;
        }

        public static class ProvinceBean {

            private String provinceName;
            /**
             * count is a String, so totalling across provinces requires parsing each value.
             */
            private String count;

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }
        }
    }
}

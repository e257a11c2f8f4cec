/*
 * Holds a boolean flag and a list of DataBean store entries, each with a code, a name, an address,
 * a distance, an icon and a service rating. The code, name, address and icon can be replaced
 * through setters; distance and serviceStar can only be read.
 */
package com.obnevio.module.bean.responsebean;

import java.util.List;

public class FindStoreEntity {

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

        private String commercialCode;
        private String commName;
        private String commAdd;
        /**
         * distance is kept as a String, so sorting or comparing by it needs parsing; in string
         * order "10" comes before "9".
         */
        private String distance;
        private String commIcon;
        /**
         * serviceStar is a String with only a getter, so turning it into a star count needs
         * parsing and handling of null.
         */
        private String serviceStar;

        public String getCommercialCode() {
            return commercialCode;
        }

        public void setCommercialCode(String commercialCode) {
            this.commercialCode = commercialCode;
        }

        public String getCommName() {
            return commName;
        }

        public void setCommName(String commName) {
            this.commName = commName;
        }

        public String getCommAdd() {
            return commAdd;
        }

        public void setCommAdd(String commAdd) {
            this.commAdd = commAdd;
        }

        public String getDistance() {
            return distance;
        }

        public String getCommIcon() {
            return commIcon;
        }

        public void setCommIcon(String commIcon) {
            this.commIcon = commIcon;
        }

        public String getServiceStar() {
            return serviceStar;
        }
    }
}

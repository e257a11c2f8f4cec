/*
 * Carries a success flag plus a list of location rows, each holding a province, a city and an area
 * name and a cityCnt value, all as strings. Only the row type implements Serializable. The wrapper
 * does not, so rows or lists of rows can go through Java serialization, but the whole response
 * cannot.
 */
package com.obnevio.module.bean.responsebean;

import java.io.Serializable;
import java.util.List;

public class GetManyStoreGcnEntity {

    private boolean flag;
    /**
     * Null until setData is called. getData returns this same list rather than a copy, so edits a
     * caller makes to it show up in the bean.
     */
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

    public static class DataBean implements Serializable {

        private String provinceName;
        private String cityName;
        private String areaName;
        /**
         * Kept as text, so any arithmetic on it needs a parse by the caller first.
         */
        private String cityCnt;

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getCityCnt() {
            return cityCnt;
        }

        public void setCityCnt(String cityCnt) {
            this.cityCnt = cityCnt;
        }
    }
}

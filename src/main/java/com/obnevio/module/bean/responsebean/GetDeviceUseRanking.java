/*
 * Holds a boolean flag and a list of DataBean rows, each naming a store, its use count, an amount
 * and an equipment code. DataBean implements Serializable, so a single row can be passed on
 * through Java serialization.
 */
package com.obnevio.module.bean.responsebean;

import java.io.Serializable;
import java.util.List;

public class GetDeviceUseRanking {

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

    public static class DataBean implements Serializable {

        private String commName;
        /**
         * useCount and howMuch are Strings, so ranking by them numerically needs parsing; in plain
         * string order "10" comes before "9".
         */
        private String useCount;
        private String howMuch;
        /**
         * equipmentCode has no setter, so it stays null unless set by reflection.
         */
        private String equipmentCode;

        public String getCommName() {
            return commName;
        }

        public void setCommName(String commName) {
            this.commName = commName;
        }

        public String getUseCount() {
            return useCount;
        }

        public void setUseCount(String useCount) {
            this.useCount = useCount;
        }

        public String getHowMuch() {
            return howMuch;
        }

        public void setHowMuch(String howMuch) {
            this.howMuch = howMuch;
        }

        public String getEquipmentCode() {
            return equipmentCode;
        }
    }
}

/*
 * Pairs a boolean flag with a list of equipment entries, each giving a name, code, creation time
 * and company name.
 */
package com.obnevio.module.bean;

import java.util.List;

public class InstrumentListEntity {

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

    /**
     * Only createTime has a setter, so equipmentName, equipmentCode and ordercompanyName can only
     * be read through this class and stay null unless filled without a setter call.
     */
    public static class DataBean {

        private String equipmentName;
        private String equipmentCode;
        private String createTime;
        private String ordercompanyName;

        public String getEquipmentName() {
            return equipmentName;
        }

        public String getEquipmentCode() {
            return equipmentCode;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getOrdercompanyName() {
            return ordercompanyName;
        }
    }
}

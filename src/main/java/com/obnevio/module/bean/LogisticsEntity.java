/*
 * Wraps one tracking result behind a boolean flag. The inner DataBean has its own success value, a
 * shipper code, a logistic code and a list of TracesBean steps, each with an accept station and an
 * accept time.
 */
package com.obnevio.module.bean;

import java.util.List;

public class LogisticsEntity {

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
         * This value is separate from the outer flag, so the two may disagree. The nested fields
         * have getters only and stay at their defaults, false or null, unless filled without
         * setters.
         */
        private boolean success;
        private List<TracesBean> traces;
        private String shipperCode;
        private String logisticCode;

        public boolean isSuccess() {
            return success;
        }

        public List<TracesBean> getTraces() {
            return traces;
        }

        public String getShipperCode() {
            return shipperCode;
        }

        public String getLogisticCode() {
            return logisticCode;
        }

        public static class TracesBean {

            private String acceptStation;
            private String acceptTime;

            public String getAcceptStation() {
                return acceptStation;
            }

            public String getAcceptTime() {
                return acceptTime;
            }
        }
    }
}

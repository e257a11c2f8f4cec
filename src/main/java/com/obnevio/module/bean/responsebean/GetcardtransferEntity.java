/*
 * Carries a flag and a list of rows describing card orders. Each row has an order state, an id,
 * reception contact data, an orC value, an order number, a project name and a creation date, all
 * strings. The wrapper only holds and returns the list, and the rows add no behaviour beyond their
 * accessors.
 */
package com.obnevio.module.bean.responsebean;

import java.util.List;

public class GetcardtransferEntity {

    private boolean flag;
    /**
     * Null until setData runs. getData returns this list itself, not a copy.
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

    public static class DataBean {

        /**
         * orderState and cardOrderId below have getters but no setters, so through the accessors
         * shown they can only be read.
         */
        private String orderState;
        private String cardOrderId;
        /**
         * Kept as a String, so leading zeros and symbols stay exactly as given.
         */
        private String receptionPhone;
        private String orC;
        private String orderNumber;
        private String projectName;
        private String receptionName;
        /**
         * A String, not a long as in some sibling rows, so comparing or sorting by it compares
         * text.
         */
        private String createDate;

        public String getOrderState() {
            return orderState;
        }

        public String getCardOrderId() {
            return cardOrderId;
        }

        public String getReceptionPhone() {
            return receptionPhone;
        }

        public void setReceptionPhone(String receptionPhone) {
            this.receptionPhone = receptionPhone;
        }

        public String getOrC() {
            return orC;
        }

        public void setOrC(String orC) {
            this.orC = orC;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getReceptionName() {
            return receptionName;
        }

        public void setReceptionName(String receptionName) {
            this.receptionName = receptionName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}

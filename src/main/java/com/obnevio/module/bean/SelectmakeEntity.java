/*
 * Pairs a boolean flag with a list of DataBean records, each of thirteen String fields covering
 * client, schedule, payment and room details. The outer class only stores what it is given.
 * getData returns null until setData runs, and the list passed in is kept as the same reference,
 * not copied. Each DataBean can go through Java serialization on its own. The wrapper does not
 * implement Serializable, so it cannot.
 */
package com.obnevio.module.bean;

import java.io.Serializable;
import java.util.List;

public class SelectmakeEntity {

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
     * Every field starts null and has a plain getter and setter with no validation, so empty or
     * missing values pass straight through to whoever reads them.
     */
    public static class DataBean implements Serializable {

        private String makeType;
        private String clientAdd;
        private String makeId;
        /**
         * makestateDate and makestopDate are Strings, so comparing or ordering them needs parsing
         * with a format the caller knows; in many formats, text order differs from time order.
         */
        private String makestateDate;
        private String makestopDate;
        private String markProject;
        /**
         * dealMoney is text; a total over several records requires parsing each value, which fails
         * on null or non-numeric input.
         */
        private String dealMoney;
        private String payType;
        private String clientName;
        private String clientPhone;
        private String makeTeachername;
        private String roomNumber;
        /**
         * state is free text; no set of allowed values is enforced here.
         */
        private String state;

        public String getMakeType() {
            return makeType;
        }

        public void setMakeType(String makeType) {
            this.makeType = makeType;
        }

        public String getClientAdd() {
            return clientAdd;
        }

        public void setClientAdd(String clientAdd) {
            this.clientAdd = clientAdd;
        }

        public String getMakeId() {
            return makeId;
        }

        public void setMakeId(String makeId) {
            this.makeId = makeId;
        }

        public String getMakestateDate() {
            return makestateDate;
        }

        public void setMakestateDate(String makestateDate) {
            this.makestateDate = makestateDate;
        }

        public String getMakestopDate() {
            return makestopDate;
        }

        public void setMakestopDate(String makestopDate) {
            this.makestopDate = makestopDate;
        }

        public String getMarkProject() {
            return markProject;
        }

        public void setMarkProject(String markProject) {
            this.markProject = markProject;
        }

        public String getDealMoney() {
            return dealMoney;
        }

        public void setDealMoney(String dealMoney) {
            this.dealMoney = dealMoney;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getClientName() {
            return clientName;
        }

        public void setClientName(String clientName) {
            this.clientName = clientName;
        }

        public String getClientPhone() {
            return clientPhone;
        }

        public void setClientPhone(String clientPhone) {
            this.clientPhone = clientPhone;
        }

        public String getMakeTeachername() {
            return makeTeachername;
        }

        public void setMakeTeachername(String makeTeachername) {
            this.makeTeachername = makeTeachername;
        }

        public String getRoomNumber() {
            return roomNumber;
        }

        public void setRoomNumber(String roomNumber) {
            this.roomNumber = roomNumber;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}

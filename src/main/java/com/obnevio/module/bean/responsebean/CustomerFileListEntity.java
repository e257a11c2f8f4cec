/*
 * Holds a success flag, a message and a list of customer records. Each record has contact and
 * profile fields, who added it, dates, a record summary, a label, a remark and a selection flag.
 * Setters exist for all fields but allcreateDate, so code can edit a record in place. Because the
 * record is Serializable, it can also be passed on with Java serialisation. getData returns the
 * stored list without copying it.
 */
package com.obnevio.module.bean.responsebean;

import java.io.Serializable;
import java.util.List;

public class CustomerFileListEntity {

    /**
     * Null until it is set, and getData returns this same list object.
     */
    private List<DataBean> data;
    private boolean flag;
    private String msg;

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

    public String getMsg() {
        return msg;
    }

    /**
     * Each field is a String, long or boolean, so the record stays serialisable; keep that when
     * adding fields.
     */
    public static class DataBean implements Serializable {

        private String clientId;
        private String clientName;
        private String clientIcon;
        private String lableName;
        private String clientPhone;
        private String clientAdd;
        private String sex;
        private String addUsername;
        /**
         * A long primitive, so an absent value reads 0, not null.
         */
        private long clientDay;
        /**
         * addUserid and addUsername are separate fields with their own setters, and nothing keeps
         * them matching.
         */
        private String addUserid;
        /**
         * createDate is a String here, unlike the long dates in other replies; allcreateDate is a
         * separate String with a getter only, so it stays null unless filled by reflection.
         */
        private String createDate;
        private String allcreateDate;
        /**
         * A String with a setter, and this class gives no format for it.
         */
        private String allRecord;
        /**
         * A primitive boolean that defaults to false; setSelect changes it on a record that is
         * already loaded, and nothing in this class resets it.
         */
        private boolean select;
        /**
         * lableId and lableName are stored apart, so setting one does not update the other.
         */
        private String lableId;
        private String remark;
        private String clientOccupation;
        private String clientLike;
        private String clientFamily;
        /**
         * Kept as text, so parse it before any arithmetic.
         */
        private String clientCntbaby;
        /**
         * This one is a long, while the profile fields around it are Strings, so it reads 0 when
         * absent where they read null.
         */
        private long clientMarried;
        private String clientFreedom;

        public String getClientId() {
            return clientId;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public String getClientName() {
            return clientName;
        }

        public void setClientName(String clientName) {
            this.clientName = clientName;
        }

        public String getClientIcon() {
            return clientIcon;
        }

        public void setClientIcon(String clientIcon) {
            this.clientIcon = clientIcon;
        }

        public String getLableName() {
            return lableName;
        }

        public void setLableName(String lableName) {
            this.lableName = lableName;
        }

        public String getClientPhone() {
            return clientPhone;
        }

        public void setClientPhone(String clientPhone) {
            this.clientPhone = clientPhone;
        }

        public String getClientAdd() {
            return clientAdd;
        }

        public void setClientAdd(String clientAdd) {
            this.clientAdd = clientAdd;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAddUsername() {
            return addUsername;
        }

        public void setAddUsername(String addUsername) {
            this.addUsername = addUsername;
        }

        public long getClientDay() {
            return clientDay;
        }

        public void setClientDay(long clientDay) {
            this.clientDay = clientDay;
        }

        public String getAddUserid() {
            return addUserid;
        }

        public void setAddUserid(String addUserid) {
            this.addUserid = addUserid;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getAllcreateDate() {
            return allcreateDate;
        }

        public String getAllRecord() {
            return allRecord;
        }

        public void setAllRecord(String allRecord) {
            this.allRecord = allRecord;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getLableId() {
            return lableId;
        }

        public void setLableId(String lableId) {
            this.lableId = lableId;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getClientOccupation() {
            return clientOccupation;
        }

        public void setClientOccupation(String clientOccupation) {
            this.clientOccupation = clientOccupation;
        }

        public String getClientLike() {
            return clientLike;
        }

        public void setClientLike(String clientLike) {
            this.clientLike = clientLike;
        }

        public String getClientFamily() {
            return clientFamily;
        }

        public void setClientFamily(String clientFamily) {
            this.clientFamily = clientFamily;
        }

        public String getClientCntbaby() {
            return clientCntbaby;
        }

        public void setClientCntbaby(String clientCntbaby) {
            this.clientCntbaby = clientCntbaby;
        }

        public long getClientMarried() {
            return clientMarried;
        }

        public void setClientMarried(long clientMarried) {
            this.clientMarried = clientMarried;
        }

        public String getClientFreedom() {
            return clientFreedom;
        }

        public void setClientFreedom(String clientFreedom) {
            this.clientFreedom = clientFreedom;
        }
    }
}

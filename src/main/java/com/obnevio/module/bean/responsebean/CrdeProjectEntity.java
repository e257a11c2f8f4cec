/*
 * Holds a success flag and a list of project records. Each record carries ids and codes, a name
 * and icon, a once time and price, an included count, descriptions, type and card data, a listing
 * value, money, company fields and a share percent. Unlike most replies here, there is no msg
 * field. getData returns the stored list itself. Only the record class is Serializable, so records
 * can be handed on one at a time with Java serialisation.
 */
package com.obnevio.module.bean.responsebean;

import java.io.Serializable;
import java.util.List;

public class CrdeProjectEntity {

    /**
     * Null until it is set, so callers must handle both a missing list and an empty one.
     */
    private List<DataBean> data;
    /**
     * A primitive, so it reads false when it was never set.
     */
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

    /**
     * Every field except createDate is a String, which keeps the class serialisable; any new field
     * must also be serialisable to keep that.
     */
    public static class DataBean implements Serializable {

        /**
         * groupByKey is the only field without a setter, so code can rewrite every other field,
         * while this one stays null unless filled by reflection.
         */
        private String groupByKey;
        private String projectId;
        private String projectName;
        /**
         * A long primitive, so it reads 0 when absent.
         */
        private long createDate;
        private String projectCode;
        private String projectIocn;
        /**
         * onceTime, oncePrice, includeCnt, projectMoney and sharePercent are text, so parse them
         * before any sum or comparison and expect null when the reply leaves them out.
         */
        private String onceTime;
        private String oncePrice;
        private String includeCnt;
        private String commercialCode;
        private String projectDesc;
        private String otherDesc;
        private String typeId;
        private String typeName;
        /**
         * cardType and isPutaway are Strings, so checks on them are string comparisons, and this
         * class fixes no set of allowed values.
         */
        private String cardType;
        private String isPutaway;
        private String projectMoney;
        /**
         * Each record holds its own company fields, and nothing here keeps them consistent across
         * the list.
         */
        private String companyId;
        private String companyName;
        private String sharePercent;

        public String getGroupByKey() {
            return groupByKey;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public String getProjectCode() {
            return projectCode;
        }

        public void setProjectCode(String projectCode) {
            this.projectCode = projectCode;
        }

        public String getProjectIocn() {
            return projectIocn;
        }

        public void setProjectIocn(String projectIocn) {
            this.projectIocn = projectIocn;
        }

        public String getOnceTime() {
            return onceTime;
        }

        public void setOnceTime(String onceTime) {
            this.onceTime = onceTime;
        }

        public String getOncePrice() {
            return oncePrice;
        }

        public void setOncePrice(String oncePrice) {
            this.oncePrice = oncePrice;
        }

        public String getIncludeCnt() {
            return includeCnt;
        }

        public void setIncludeCnt(String includeCnt) {
            this.includeCnt = includeCnt;
        }

        public String getCommercialCode() {
            return commercialCode;
        }

        public void setCommercialCode(String commercialCode) {
            this.commercialCode = commercialCode;
        }

        public String getProjectDesc() {
            return projectDesc;
        }

        public void setProjectDesc(String projectDesc) {
            this.projectDesc = projectDesc;
        }

        public String getOtherDesc() {
            return otherDesc;
        }

        public void setOtherDesc(String otherDesc) {
            this.otherDesc = otherDesc;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public String getIsPutaway() {
            return isPutaway;
        }

        public void setIsPutaway(String isPutaway) {
            this.isPutaway = isPutaway;
        }

        public String getProjectMoney() {
            return projectMoney;
        }

        public void setProjectMoney(String projectMoney) {
            this.projectMoney = projectMoney;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getSharePercent() {
            return sharePercent;
        }

        public void setSharePercent(String sharePercent) {
            this.sharePercent = sharePercent;
        }
    }
}

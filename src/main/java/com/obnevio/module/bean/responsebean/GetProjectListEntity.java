/*
 * Represents a response made of a success flag, a message and a list of project rows. Each row
 * carries a project's name and type data, the user it belongs to, pricing, duration, icon,
 * numbering, usage text and an online marker. The row type implements Serializable and the wrapper
 * does not. Rows can therefore be passed on alone, for instance as a list, but the full response
 * cannot be serialized as one object.
 */
package com.obnevio.module.bean.responsebean;

import java.io.Serializable;
import java.util.List;

public class GetProjectListEntity {

    /**
     * Null until setData runs. The getter hands out this very list, so changes made by a caller
     * are changes to the bean.
     */
    private List<DataBean> data;
    private boolean flag;
    /**
     * Readable through getMsg only; no setter is declared for it.
     */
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
     * No serialVersionUID is declared, so the JVM computes one from this class's members. Adding,
     * removing or retyping any of its fields changes that value, and rows serialized before the
     * change then fail to read back with InvalidClassException.
     */
    public static class DataBean implements Serializable {

        private String projectName;
        private String detailId;
        private String userId;
        private String userName;
        /**
         * Held as a String, so this class does no date parsing or formatting, and ordering by it
         * compares characters, not times.
         */
        private String createDate;
        private String commercialCode;
        private String productDescimg;
        /**
         * projectTypeid and projectTypename are stored apart from typeId and typeName further
         * down. Nothing in this class keeps the two pairs in step, so a caller must choose which
         * pair to read.
         */
        private String projectTypeid;
        private String projectTypename;
        /**
         * isUse has a setter but no getter here, so it can be assigned through an accessor but not
         * read back through one.
         */
        private String isUse;
        private String remark;
        private String type;
        /**
         * A String, not a number: "10" compared as text sorts before "9". Parse before comparing
         * or summing.
         */
        private String count;
        /**
         * Held as text, unlike productMoney below, so comparing the two needs a parse of this
         * value first.
         */
        private String productOriginal;
        /**
         * The only numeric money field in the row. It defaults to 0.0 when unset and uses binary
         * floating point, so adding 0.1 and 0.2 gives 0.30000000000000004. Round before display or
         * comparison.
         */
        private double productMoney;
        private String projectDuration;
        private String productIcon;
        private String projectNumber;
        /**
         * Stored independently of projectNumber; the class never combines or checks the two.
         */
        private String numberNuit;
        private String productEfficacy;
        private String usePart;
        private String useProduct;
        private String useFlow;
        /**
         * A String rather than a boolean, so checks on it must compare text, and an unset value is
         * null, not false.
         */
        private String isOnline;
        private String typeId;
        private String typeName;

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getDetailId() {
            return detailId;
        }

        public void setDetailId(String detailId) {
            this.detailId = detailId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getCommercialCode() {
            return commercialCode;
        }

        public void setCommercialCode(String commercialCode) {
            this.commercialCode = commercialCode;
        }

        public String getProductDescimg() {
            return productDescimg;
        }

        public void setProductDescimg(String productDescimg) {
            this.productDescimg = productDescimg;
        }

        public String getProjectTypeid() {
            return projectTypeid;
        }

        public void setProjectTypeid(String projectTypeid) {
            this.projectTypeid = projectTypeid;
        }

        public String getProjectTypename() {
            return projectTypename;
        }

        public void setProjectTypename(String projectTypename) {
            this.projectTypename = projectTypename;
        }

        public void setIsUse(String isUse) {
            this.isUse = isUse;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getProductOriginal() {
            return productOriginal;
        }

        public void setProductOriginal(String productOriginal) {
            this.productOriginal = productOriginal;
        }

        public double getProductMoney() {
            return productMoney;
        }

        public void setProductMoney(double productMoney) {
            this.productMoney = productMoney;
        }

        public String getProjectDuration() {
            return projectDuration;
        }

        public void setProjectDuration(String projectDuration) {
            this.projectDuration = projectDuration;
        }

        public String getProductIcon() {
            return productIcon;
        }

        public void setProductIcon(String productIcon) {
            this.productIcon = productIcon;
        }

        public String getProjectNumber() {
            return projectNumber;
        }

        public void setProjectNumber(String projectNumber) {
            this.projectNumber = projectNumber;
        }

        public String getNumberNuit() {
            return numberNuit;
        }

        public void setNumberNuit(String numberNuit) {
            this.numberNuit = numberNuit;
        }

        public String getProductEfficacy() {
            return productEfficacy;
        }

        public void setProductEfficacy(String productEfficacy) {
            this.productEfficacy = productEfficacy;
        }

        public String getUsePart() {
            return usePart;
        }

        public void setUsePart(String usePart) {
            this.usePart = usePart;
        }

        public String getUseProduct() {
            return useProduct;
        }

        public void setUseProduct(String useProduct) {
            this.useProduct = useProduct;
        }

        public String getUseFlow() {
            return useFlow;
        }

        public void setUseFlow(String useFlow) {
            this.useFlow = useFlow;
        }

        public String getIsOnline() {
            return isOnline;
        }

        public void setIsOnline(String isOnline) {
            this.isOnline = isOnline;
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
    }
}

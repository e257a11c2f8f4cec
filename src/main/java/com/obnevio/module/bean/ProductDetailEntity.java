/*
 * Holds one product-detail record as twenty-four String properties, each kept in a private field
 * and exposed through a getter and setter pair that stores and returns the value unchanged.
 * Nothing is validated, converted or derived, so every property starts as null and stays null
 * until its setter runs. Any parsing of numbers, flags or identifiers is left to the code that
 * reads the object.
 */
package com.obnevio.module.bean;

/**
 * 产品详情的实体
 */

public class ProductDetailEntity {

    /**
     * Kept as a String like every other field here, so a numeric row position must be parsed by
     * the caller; Integer.parseInt(null) throws NumberFormatException if the setter was never
     * called.
     */
    private String rowNumber;
    /**
     * isOnline and isUse are Strings rather than booleans, so a test needs equals against the
     * expected text, and a null value matches nothing; there is no default of false as a boolean
     * field would give.
     */
    private String isOnline;
    /**
     * typeId and typeName are stored separately from projectTypeid and projectTypename below; the
     * class never keeps either pair in step with the other, so a setter call on one leaves the
     * other unchanged.
     */
    private String typeId;
    private String typeName;
    private String detailId;
    private String userId;
    private String userName;
    private String projectName;
    private String projectNumber;
    private String numberNuit;
    private String projectDuration;
    private String productOriginal;
    /**
     * productMoney is text, so arithmetic needs parsing first: new BigDecimal on the text 19.90
     * keeps the value exactly, while Double.parseDouble returns the nearest double; a null left by
     * an unset field makes either call throw.
     */
    private String productMoney;
    private String productEfficacy;
    private String usePart;
    private String useProduct;
    private String useFlow;
    private String commercialCode;
    /**
     * productIcon and productDescimg are plain Strings with no format check, so whatever the
     * setter receives is handed back by the getter verbatim.
     */
    private String productIcon;
    private String productDescimg;
    private String projectTypeid;
    private String projectTypename;
    private String isUse;
    private String remark;

    public String getRowNumber() {
        return rowNumber;
    }

    public void setRowNumber(String rowNumber) {
        this.rowNumber = rowNumber;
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

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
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

    public String getProjectDuration() {
        return projectDuration;
    }

    public void setProjectDuration(String projectDuration) {
        this.projectDuration = projectDuration;
    }

    public String getProductOriginal() {
        return productOriginal;
    }

    public void setProductOriginal(String productOriginal) {
        this.productOriginal = productOriginal;
    }

    public String getProductMoney() {
        return productMoney;
    }

    public void setProductMoney(String productMoney) {
        this.productMoney = productMoney;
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

    public String getCommercialCode() {
        return commercialCode;
    }

    public void setCommercialCode(String commercialCode) {
        this.commercialCode = commercialCode;
    }

    public String getProductIcon() {
        return productIcon;
    }

    public void setProductIcon(String productIcon) {
        this.productIcon = productIcon;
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

    public String getIsUse() {
        return isUse;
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
}

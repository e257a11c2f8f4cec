/*
 * Declares no fields of its own. The outer class and its nested DataBean serve only as an
 * enclosing scope for DataArrayBean, a Serializable row. That row holds identity, pricing,
 * shipping, stock, state, image lists, sales, payment and user data. Because every nesting level
 * is static, a DataArrayBean can be created and used without any outer instance, as
 * HomeEverydayBean.DataBean.DataArrayBean. Every row field has both a getter and a setter, and
 * none of them validates or converts values.
 */
package com.obnevio.module.bean.responsebean;

import java.io.Serializable;
import java.util.List;

public class HomeEverydayBean {

    /**
     * Static and without fields, so it carries no data at this level and exists only to scope
     * DataArrayBean.
     */
    public static class DataBean {

        /**
         * No serialVersionUID is declared, so the JVM derives one from this class's many members.
         * Any change to a field or its type alters it, and rows serialized earlier then fail to
         * read back with InvalidClassException.
         */
        public static class DataArrayBean implements Serializable {

            private String homeshopId;
            private String url;
            private String shopName;
            private String shopCode;
            /**
             * A primitive long, so it reads 0 when never set.
             */
            private long createDate;
            /**
             * money is a String, as are expressageMoney, coinPay and coinPaycount below. None is
             * rounded or validated here, and summing them needs a parse, since "9.5" sorts after
             * "10" as text.
             */
            private String money;
            private String remary;
            private String commercialCode;
            private String expressage;
            private String expadd;
            /**
             * Stored apart from commercialCode above. Nothing here checks that the name and the
             * code belong together.
             */
            private String commercialName;
            private String typeName;
            private String typeId;
            private String marketCount;
            /**
             * repertoryCount and orderSum are ints that default to 0 when unset. soldCnt and
             * marketCount are strings that default to null, so callers must check the two kinds
             * differently.
             */
            private int repertoryCount;
            private String expressageMoney;
            /**
             * homeshopState and checkState are strings, so tests on them compare text, and an
             * unset state is null.
             */
            private String homeshopState;
            private String checkState;
            private String productDescription;
            /**
             * Serializing a row also writes detailsImg and bannerImg. That works only if the
             * concrete list class placed here is Serializable.
             */
            private List<String> detailsImg;
            private List<String> bannerImg;
            private String soldCnt;
            private String companyIcon;
            private String coinPay;
            private String coinPaycount;
            private int orderSum;
            private String modelsName;
            /**
             * A String; nothing here ties it to modelsName or checks its format.
             */
            private String sku;
            private String userId;
            private String userName;

            public String getHomeshopId() {
                return homeshopId;
            }

            public void setHomeshopId(String homeshopId) {
                this.homeshopId = homeshopId;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getShopCode() {
                return shopCode;
            }

            public void setShopCode(String shopCode) {
                this.shopCode = shopCode;
            }

            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getRemary() {
                return remary;
            }

            public void setRemary(String remary) {
                this.remary = remary;
            }

            public String getCommercialCode() {
                return commercialCode;
            }

            public void setCommercialCode(String commercialCode) {
                this.commercialCode = commercialCode;
            }

            public String getExpressage() {
                return expressage;
            }

            public void setExpressage(String expressage) {
                this.expressage = expressage;
            }

            public String getExpadd() {
                return expadd;
            }

            public void setExpadd(String expadd) {
                this.expadd = expadd;
            }

            public String getCommercialName() {
                return commercialName;
            }

            public void setCommercialName(String commercialName) {
                this.commercialName = commercialName;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getTypeId() {
                return typeId;
            }

            public void setTypeId(String typeId) {
                this.typeId = typeId;
            }

            public String getMarketCount() {
                return marketCount;
            }

            public void setMarketCount(String marketCount) {
                this.marketCount = marketCount;
            }

            public int getRepertoryCount() {
                return repertoryCount;
            }

            /**
             * Stores any int, including negative values; no range check is made.
             */
            public void setRepertoryCount(int repertoryCount) {
                this.repertoryCount = repertoryCount;
            }

            public String getExpressageMoney() {
                return expressageMoney;
            }

            public void setExpressageMoney(String expressageMoney) {
                this.expressageMoney = expressageMoney;
            }

            public String getHomeshopState() {
                return homeshopState;
            }

            public void setHomeshopState(String homeshopState) {
                this.homeshopState = homeshopState;
            }

            public String getCheckState() {
                return checkState;
            }

            public void setCheckState(String checkState) {
                this.checkState = checkState;
            }

            public String getProductDescription() {
                return productDescription;
            }

            public void setProductDescription(String productDescription) {
                this.productDescription = productDescription;
            }

            /**
             * Returns the stored list itself, so a caller that adds or removes images changes this
             * row.
             */
            public List<String> getDetailsImg() {
                return detailsImg;
            }

            /**
             * Keeps the list reference as passed, without copying. Passing null clears the field.
             */
            public void setDetailsImg(List<String> detailsImg) {
                this.detailsImg = detailsImg;
            }

            public List<String> getBannerImg() {
                return bannerImg;
            }

            /**
             * Stores the list reference directly, so later edits by the caller show up here;
             * getBannerImg returns that same list.
             */
            public void setBannerImg(List<String> bannerImg) {
                this.bannerImg = bannerImg;
            }

            public String getSoldCnt() {
                return soldCnt;
            }

            public void setSoldCnt(String soldCnt) {
                this.soldCnt = soldCnt;
            }

            public String getCompanyIcon() {
                return companyIcon;
            }

            public void setCompanyIcon(String companyIcon) {
                this.companyIcon = companyIcon;
            }

            public String getCoinPay() {
                return coinPay;
            }

            public void setCoinPay(String coinPay) {
                this.coinPay = coinPay;
            }

            public String getCoinPaycount() {
                return coinPaycount;
            }

            public void setCoinPaycount(String coinPaycount) {
                this.coinPaycount = coinPaycount;
            }

            public int getOrderSum() {
                return orderSum;
            }

            /**
             * Accepts any int value without checking it.
             */
            public void setOrderSum(int orderSum) {
                this.orderSum = orderSum;
            }

            public String getModelsName() {
                return modelsName;
            }

            public void setModelsName(String modelsName) {
                this.modelsName = modelsName;
            }

            public String getSku() {
                return sku;
            }

            public void setSku(String sku) {
                this.sku = sku;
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
        }
    }
}

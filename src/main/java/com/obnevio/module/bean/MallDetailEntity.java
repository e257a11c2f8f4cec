/*
 * Describes a mall listing as a boolean flag with a list of DataBean groups, where each group
 * carries a subtype, a list of shopbanner strings and a list of DataArrayBean products. Each
 * product holds its price and postage as text, banner and detail image lists, stock and market
 * counts as ints, and seller details such as commercialName, commercialCode and companyIcon. The
 * group fields have getters only, while each product field has both a getter and a setter.
 */
package com.obnevio.module.bean;

import java.util.List;

public class MallDetailEntity {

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
     * Group entries expose subtype, shopbanner and dataArray only through getters, so within this
     * class a group is read-only once built.
     */
    public static class DataBean {

        private String subtype;
        private List<String> shopbanner;
        /**
         * A null dataArray is returned as null, not as an empty list, so code walking the products
         * of a group must check for it.
         */
        private List<DataArrayBean> dataArray;

        public String getSubtype() {
            return subtype;
        }

        public List<String> getShopbanner() {
            return shopbanner;
        }

        public List<DataArrayBean> getDataArray() {
            return dataArray;
        }

        /**
         * Nested statically two levels deep and referenced as
         * MallDetailEntity.DataBean.DataArrayBean from outside; every setter stores its argument
         * as given.
         */
        public static class DataArrayBean {

            private String url;
            /**
             * Price-like values such as money and expressageMoney are strings, so totals need
             * parsing, and an empty or null value is passed through unchanged.
             */
            private String money;
            private String shopName;
            private String typeId;
            private String homeshopId;
            private String expressage;
            private String commercialName;
            private String commercialCode;
            /**
             * bannerImg and detailsImg are stored by reference: setters keep the list they receive
             * and getters hand back that same list, so edits made through either side change the
             * product.
             */
            private List<String> bannerImg;
            private String expadd;
            private List<String> detailsImg;
            private String productDescription;
            /**
             * A primitive int, so unset stock reads as 0 rather than null, and setRepertoryCount
             * accepts negative values without complaint.
             */
            private int repertoryCount;
            private String remary;
            /**
             * coinPay and coinPaycount are text like the money fields, and nothing here links
             * their values or checks one against the other.
             */
            private String coinPay;
            private String coinPaycount;
            private String expressageMoney;
            /**
             * soldCnt is text while marketCount is an int, so the two cannot be compared without
             * parsing soldCnt first.
             */
            private String soldCnt;
            private String companyIcon;
            /**
             * Defaults to 0 when never set.
             */
            private int marketCount;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getTypeId() {
                return typeId;
            }

            public void setTypeId(String typeId) {
                this.typeId = typeId;
            }

            public String getHomeshopId() {
                return homeshopId;
            }

            public void setHomeshopId(String homeshopId) {
                this.homeshopId = homeshopId;
            }

            public String getExpressage() {
                return expressage;
            }

            public void setExpressage(String expressage) {
                this.expressage = expressage;
            }

            public String getCommercialName() {
                return commercialName;
            }

            public void setCommercialName(String commercialName) {
                this.commercialName = commercialName;
            }

            public String getCommercialCode() {
                return commercialCode;
            }

            public void setCommercialCode(String commercialCode) {
                this.commercialCode = commercialCode;
            }

            public List<String> getBannerImg() {
                return bannerImg;
            }

            public void setBannerImg(List<String> bannerImg) {
                this.bannerImg = bannerImg;
            }

            public String getExpadd() {
                return expadd;
            }

            public void setExpadd(String expadd) {
                this.expadd = expadd;
            }

            public List<String> getDetailsImg() {
                return detailsImg;
            }

            public void setDetailsImg(List<String> detailsImg) {
                this.detailsImg = detailsImg;
            }

            public String getProductDescription() {
                return productDescription;
            }

            public void setProductDescription(String productDescription) {
                this.productDescription = productDescription;
            }

            public int getRepertoryCount() {
                return repertoryCount;
            }

            public void setRepertoryCount(int repertoryCount) {
                this.repertoryCount = repertoryCount;
            }

            public String getRemary() {
                return remary;
            }

            public void setRemary(String remary) {
                this.remary = remary;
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

            public String getExpressageMoney() {
                return expressageMoney;
            }

            public void setExpressageMoney(String expressageMoney) {
                this.expressageMoney = expressageMoney;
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

            public int getMarketCount() {
                return marketCount;
            }

            public void setMarketCount(int marketCount) {
                this.marketCount = marketCount;
            }
        }
    }
}

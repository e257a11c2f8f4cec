/*
 * Holds a search result made of a boolean flag, a message and a list of DataBean products. Each
 * product carries a list of ProductModelsBean entries and a list of banner strings. Every setter
 * stores its argument unchanged and every getter returns the stored value, so null and default
 * values pass straight through to callers. Several fields are typed Object, which lets them hold
 * any assigned value but means readers must check and cast before use. Many amounts that are
 * numbers in HomeEverydayBean2 are Strings here, so data moved between the two beans needs
 * explicit conversion.
 */
package com.obnevio.module.bean.responsebean;

import java.util.List;

/**
 * Until set, flag reads false and msg and data read null; data is returned by reference, so edits
 * made through getData change this bean's list.
 */
public class SearchProductEntity {

    private boolean flag;
    /**
     * Typed Object rather than String, so getMsg may return any type; a caller that needs text
     * must check the type or call toString, and must handle null.
     */
    private Object msg;
    private List<DataBean> data;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested product record; its fields sit in two groups, with productModels and bannerImg
     * declared after the first accessors.
     */
    public static class DataBean {

        private String homeshopId;
        private String shopName;
        private String shopCode;
        /**
         * Kept as a raw long with no conversion, so formatting it for display is left to callers.
         */
        private long createDate;
        private String remary;
        private String commercialCode;
        private String commercialName;
        private String commIcon;
        private String expressage;
        /**
         * A String here but an int in HomeEverydayBean2's DataArrayBean, so any arithmetic on it
         * requires parsing, which must cope with null or non-numeric text.
         */
        private String expressageMoney;
        private String expadd;
        private String typeName;
        private String typeId;
        private String homeshopState;
        private String brandsId;
        private String brandsName;
        private String labelId;
        private String labelName;
        /**
         * Also a String, so sorting products by this field compares text character by character;
         * for example, "9" sorts after "10" because '9' is greater than '1'.
         */
        private String marketPrice;
        /**
         * packagingAfter, clearingDesc and standardParam are Objects, so their getters return
         * whatever was stored, and callers need an instanceof check before casting.
         */
        private Object packagingAfter;
        private String pushHome;
        private String shareDesc;
        private String keyMsg;
        private String standardName;
        private Object clearingDesc;
        private String propertyId;
        private String propertyName;
        /**
         * rowNumber and soldCnt are ints that default to 0, unlike most other fields here, which
         * default to null.
         */
        private int rowNumber;
        private String productDescription;
        private int soldCnt;
        private Object standardParam;
        /**
         * Reached through getUrl and setUrl placed just below, ahead of the list fields.
         */
        private String url;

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

        /**
         * Declared after the first accessors; both lists stay null until set, and the getters
         * return the same list objects the setters received.
         */
        private List<ProductModelsBean> productModels;
        /**
         * List<String> here, while the same-named field in HomeEverydayBean2 is an ArrayList, so a
         * list taken from this bean can be passed to that bean's setter only if it actually is an
         * ArrayList.
         */
        private List<String> bannerImg;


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

        public String getCommercialName() {
            return commercialName;
        }

        public void setCommercialName(String commercialName) {
            this.commercialName = commercialName;
        }

        public String getCommIcon() {
            return commIcon;
        }

        public void setCommIcon(String commIcon) {
            this.commIcon = commIcon;
        }

        public String getExpressage() {
            return expressage;
        }

        public void setExpressage(String expressage) {
            this.expressage = expressage;
        }

        public String getExpressageMoney() {
            return expressageMoney;
        }

        public void setExpressageMoney(String expressageMoney) {
            this.expressageMoney = expressageMoney;
        }

        public String getExpadd() {
            return expadd;
        }

        public void setExpadd(String expadd) {
            this.expadd = expadd;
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

        public String getHomeshopState() {
            return homeshopState;
        }

        public void setHomeshopState(String homeshopState) {
            this.homeshopState = homeshopState;
        }

        public String getBrandsId() {
            return brandsId;
        }

        public void setBrandsId(String brandsId) {
            this.brandsId = brandsId;
        }

        public String getBrandsName() {
            return brandsName;
        }

        public void setBrandsName(String brandsName) {
            this.brandsName = brandsName;
        }

        public String getLabelId() {
            return labelId;
        }

        public void setLabelId(String labelId) {
            this.labelId = labelId;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getPushHome() {
            return pushHome;
        }

        public void setPushHome(String pushHome) {
            this.pushHome = pushHome;
        }

        public String getShareDesc() {
            return shareDesc;
        }

        public void setShareDesc(String shareDesc) {
            this.shareDesc = shareDesc;
        }

        public String getKeyMsg() {
            return keyMsg;
        }

        public void setKeyMsg(String keyMsg) {
            this.keyMsg = keyMsg;
        }

        public String getStandardName() {
            return standardName;
        }

        public void setStandardName(String standardName) {
            this.standardName = standardName;
        }

        /**
         * Returns Object, unlike the String clearingDesc in HomeEverydayBean2, so values cannot be
         * moved across without a cast or conversion.
         */
        public Object getClearingDesc() {
            return clearingDesc;
        }

        public void setClearingDesc(Object clearingDesc) {
            this.clearingDesc = clearingDesc;
        }

        public String getPropertyId() {
            return propertyId;
        }

        public void setPropertyId(String propertyId) {
            this.propertyId = propertyId;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public void setPropertyName(String propertyName) {
            this.propertyName = propertyName;
        }

        public int getRowNumber() {
            return rowNumber;
        }

        public void setRowNumber(int rowNumber) {
            this.rowNumber = rowNumber;
        }

        public String getProductDescription() {
            return productDescription;
        }

        public void setProductDescription(String productDescription) {
            this.productDescription = productDescription;
        }

        /**
         * Returns the stored Object unchanged; its runtime type depends entirely on what was
         * passed to setStandardParam.
         */
        public Object getStandardParam() {
            return standardParam;
        }

        public void setStandardParam(Object standardParam) {
            this.standardParam = standardParam;
        }

        public Object getPackagingAfter() {
            return packagingAfter;
        }

        public void setPackagingAfter(Object packagingAfter) {
            this.packagingAfter = packagingAfter;
        }

        public int getSoldCnt() {
            return soldCnt;
        }

        public void setSoldCnt(int soldCnt) {
            this.soldCnt = soldCnt;
        }

        public List<ProductModelsBean> getProductModels() {
            return productModels;
        }

        public void setProductModels(List<ProductModelsBean> productModels) {
            this.productModels = productModels;
        }

        public List<String> getBannerImg() {
            return bannerImg;
        }

        public void setBannerImg(List<String> bannerImg) {
            this.bannerImg = bannerImg;
        }

        /**
         * Per-entry record under a product; unlike its counterpart in HomeEverydayBean2, it keeps
         * goldPrice as a String, adds minOrdercnt, and declares all its fields together at the
         * top.
         */
        public static class ProductModelsBean {

            private String modelsId;
            private String sku;
            private String homeshopId;
            private String baseModelsid;
            private String modelsidLevel;
            /**
             * A String, so it can hold null or any text, and numeric use needs parsing.
             */
            private String goldPrice;
            private String exclusivePrice;
            private String url;
            private String memberPrice;
            private String modelsName;
            /**
             * marketCount, minOrdercnt and repertoryCount are ints that read 0 when unset, so a
             * zero count and a missing count look the same.
             */
            private int marketCount;
            /**
             * Has no matching field in HomeEverydayBean2's ProductModelsBean.
             */
            private int minOrdercnt;
            private int repertoryCount;

            /**
             * Returns the stored int as is, with no lower bound applied, so a 0 or negative value
             * set earlier comes back unchanged.
             */
            public int getMinOrdercnt() {
                return minOrdercnt;
            }

            public void setMinOrdercnt(int minOrdercnt) {
                this.minOrdercnt = minOrdercnt;
            }

            public String getModelsId() {
                return modelsId;
            }

            public void setModelsId(String modelsId) {
                this.modelsId = modelsId;
            }

            public String getSku() {
                return sku;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }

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

            public String getExclusivePrice() {
                return exclusivePrice;
            }

            public void setExclusivePrice(String exclusivePrice) {
                this.exclusivePrice = exclusivePrice;
            }

            public int getRepertoryCount() {
                return repertoryCount;
            }

            public void setRepertoryCount(int repertoryCount) {
                this.repertoryCount = repertoryCount;
            }

            public String getMemberPrice() {
                return memberPrice;
            }

            public void setMemberPrice(String memberPrice) {
                this.memberPrice = memberPrice;
            }

            public String getModelsName() {
                return modelsName;
            }

            public void setModelsName(String modelsName) {
                this.modelsName = modelsName;
            }

            public int getMarketCount() {
                return marketCount;
            }

            public void setMarketCount(int marketCount) {
                this.marketCount = marketCount;
            }

            public String getBaseModelsid() {
                return baseModelsid;
            }

            public void setBaseModelsid(String baseModelsid) {
                this.baseModelsid = baseModelsid;
            }

            public String getModelsidLevel() {
                return modelsidLevel;
            }

            public void setModelsidLevel(String modelsidLevel) {
                this.modelsidLevel = modelsidLevel;
            }

            public String getGoldPrice() {
                return goldPrice;
            }

            /**
             * Stores the text without checking that it parses as a number.
             */
            public void setGoldPrice(String goldPrice) {
                this.goldPrice = goldPrice;
            }
        }
    }
}

/*
 * Plain data holder for a result made of a success flag, a message of any type and a list of goods
 * records. Each record carries its own list of product model entries and a list of banner image
 * strings. Nothing here computes or checks values: every setter stores its argument as given, and
 * every getter returns the stored value. A caller therefore reads the outer flag, walks the data
 * list, and then walks each record's productModels and bannerImg lists. Until a setter runs,
 * object fields stay null, the boolean stays false and numeric fields stay 0.
 */
package com.obnevio.module.bean.responsebean;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, so an instance starts empty and is filled through
 * the setters. No field is final, so any code holding the object can change it at any time.
 */
public class FindGoodsEntity {

    /**
     * Defaults to false, so an instance whose setFlag was never called reads as false from isFlag.
     */
    private boolean flag;
    /**
     * Typed as Object, so it can hold a string, a number, a map or null. A caller must check its
     * runtime type before casting it.
     */
    private Object msg;
    /**
     * Null until setData is called. An empty list and a null list are different states, and
     * getData does not turn one into the other, so callers iterating it must handle null
     * themselves.
     */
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

    /**
     * Returns the stored list itself, so adding or removing elements through the result changes
     * this object's data.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show up here. Null is accepted and simply clears the field.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so a DataBean can be created on its own without an enclosing
     * FindGoodsEntity instance.
     */
    public static class DataBean {

        private String homeshopId;
        private String url;
        private String shopName;
        private String shopCode;
        /**
         * Held as a long, unlike most fields in this record, which are strings. The setter does no
         * range or unit check.
         */
        private long createDate;
        private String remary;
        private String commercialCode;
        private String commercialName;
        private String commIcon;
        private String expressage;
        /**
         * An int, so it can hold values from -2147483648 to 2147483647. The setter stores negative
         * values as given.
         */
        private int expressageMoney;
        private String expadd;
        private String typeName;
        private String typeId;
        private String homeshopState;
        private String brandsId;
        private String brandsName;
        private String labelId;
        private String labelName;
        /**
         * A String, not a number, so any arithmetic needs parsing first. A value such as "12.50"
         * keeps its trailing zero exactly as received, because nothing here normalises it.
         */
        private String marketPrice;
        private String pushHome;
        private String shareDesc;
        private String keyMsg;
        private String standardName;
        private String clearingDesc;
        private String propertyId;
        private String propertyName;
        /**
         * Primitive int, so an absent value reads as 0 and cannot be told apart from an explicit
         * 0.
         */
        private int rowNumber;
        private String productDescription;
        /**
         * Like rowNumber, reads as 0 rather than null when it was never set.
         */
        private int soldCnt;
        /**
         * Null until setProductModels runs. Each element is a ProductModelsBean as declared below,
         * and the list may hold any number of them, including none.
         */
        private List<ProductModelsBean> productModels;
        /**
         * Holds image strings in list order. The class places no limit on how many there are or
         * what they contain.
         */
        private List<String> bannerImg;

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

        public int getExpressageMoney() {
            return expressageMoney;
        }

        public void setExpressageMoney(int expressageMoney) {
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

        public String getClearingDesc() {
            return clearingDesc;
        }

        public void setClearingDesc(String clearingDesc) {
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

        public int getSoldCnt() {
            return soldCnt;
        }

        public void setSoldCnt(int soldCnt) {
            this.soldCnt = soldCnt;
        }

        /**
         * Returns the live list, not a copy, so edits made through it affect this record.
         */
        public List<ProductModelsBean> getProductModels() {
            return productModels;
        }

        public void setProductModels(List<ProductModelsBean> productModels) {
            this.productModels = productModels;
        }

        public List<String> getBannerImg() {
            return bannerImg;
        }

        /**
         * Stores the given reference directly. Passing null clears the field.
         */
        public void setBannerImg(List<String> bannerImg) {
            this.bannerImg = bannerImg;
        }

        /**
         * Static nested class inside DataBean, so it can be built without any DataBean instance.
         * It has no link back to the record that holds it, apart from its own homeshopId field.
         */
        public static class ProductModelsBean {

            private String modelsId;
            private String sku;
            private String url;
            /**
             * This and the other price-named fields are Strings, so ordering them with compareTo
             * goes by characters rather than by amount. For example, "9" sorts after "10" because
             * '9' is greater than '1'.
             */
            private String exclusivePrice;
            /**
             * A String in this class, so a value such as "5" must be parsed before numeric
             * comparison. The same-named field in FindInstrumentThirdEntity's nested model class
             * is an int.
             */
            private String repertoryCount;
            private String memberPrice;
            private String modelsName;
            private String marketCount;
            private String baseModelsid;
            private String modelsidLevel;
            private String goldPrice;
            /**
             * A separate field from the parent DataBean's homeshopId. Setting one never changes
             * the other, so nothing here keeps them equal.
             */
            private String homeshopId;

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

            /**
             * Stores the value without checking that it matches the containing record's
             * homeshopId.
             */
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

            public String getRepertoryCount() {
                return repertoryCount;
            }

            public void setRepertoryCount(String repertoryCount) {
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

            public String getMarketCount() {
                return marketCount;
            }

            public void setMarketCount(String marketCount) {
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
             * Like the other setters, accepts null and empty strings unchanged.
             */
            public void setGoldPrice(String goldPrice) {
                this.goldPrice = goldPrice;
            }
        }
    }

}

/*
 * Holds a boolean flag, a message string and a list of DataBean entries, each describing one goods
 * entry with shop, brand, price and shipping fields, a list of ProductModelsBean variants and one
 * DefaultModelsBean. Each class here only stores values: getters hand back the field as held and
 * setters overwrite it, with no checks, copies or derived values, so null strings and null lists
 * pass straight through. The outer class and both levels of nested classes implement Serializable,
 * so a filled object graph can be written with Java object serialization, provided every value
 * held at runtime is serializable too.
 */
package com.obnevio.module.bean.responsebean;

import java.io.Serializable;
import java.util.List;

/**
 * Object fields start as null and the boolean as false, so a fresh instance reads as flag false,
 * no message and no data until the setters run.
 */
public class ShoppingCarBuyGoodEntity3 implements Serializable {
    private boolean flag;
    private String msg;
    /**
     * Refers to the class nested inside DataBean by its qualified name, so it is the same type as
     * DataBean's own defaultModel field and an instance can be shared between the two.
     */
    private DataBean.DefaultModelsBean defaultModel;
    private List<DataBean> data;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored list reference itself, so edits made through it change this object, and
     * it is null until setData has been called.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes the caller makes to that list
     * also show up here.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One goods entry: text fields for names, ids, prices, descriptions and shop data, int
     * counters, two Object-typed fields, an image list, a variant list and a single default
     * variant, all filled through plain setters.
     */
    public static class DataBean implements Serializable {
        private String pushHome;
        private String brandsName;
        private String commercialName;
        /**
         * soldCnt and rowNumber are primitive ints, so an entry whose setters never run reads 0,
         * which cannot be told apart from a real zero.
         */
        private int soldCnt;
        private int rowNumber;
        private String typeName;
        private String propertyName;
        private String keyMsg;
        private String typeId;
        /**
         * Prices are kept as strings, so arithmetic needs a parse first, for example new
         * BigDecimal("12.50"); a null or non-numeric value fails at that parse, not when it is
         * stored here.
         */
        private String marketPrice;
        private String homeshopId;
        private String propertyId;
        private String commercialCode;
        private String clearingDesc;
        private String commIcon;
        private String brandsId;
        /**
         * Typed Object, so any value can be stored; callers must check the runtime type before
         * casting, and under Java serialization the value must itself be serializable or writing
         * the entry throws NotSerializableException.
         */
        private Object detailsImg;
        private String remary;
        private String productDescription;
        private String labelId;
        private String shareDesc;
        /**
         * orderSum is an int and starts at 0; nothing here ties it to soldCnt or to any variant's
         * stock count.
         */
        private int orderSum;
        private String expadd;
        /**
         * Shipping money is an int while expressage and expadd beside it are strings; the three
         * are stored independently and nothing in this class keeps them consistent.
         */
        private int expressageMoney;
        private String shopName;
        private String expressage;
        /**
         * Also typed Object, with the same casting and serialization rules as detailsImg.
         */
        private Object standardName;
        private String homeshopState;
        private String url;
        private String shopCode;
        /**
         * A single variant held apart from productModels; nothing here requires it to equal, or
         * even appear in, that list.
         */
        private DefaultModelsBean defaultModel;
        /**
         * Image locations as plain strings; the list is null until setBannerImg runs, so callers
         * iterating it must handle null.
         */
        private List<String> bannerImg;
        /**
         * Variant list whose elements are ProductModelsBean, where stock is an int, while
         * defaultModel above is a DefaultModelsBean whose stock is a String.
         */
        private List<ProductModelsBean> productModels;
        /**
         * Primitive boolean, so each entry starts unselected (false) until setChildSelected is
         * called.
         */
        private boolean isChildSelected;//选中状态
        private String userId;
        private String userName;

        public DefaultModelsBean getDefaultModel() {
            return defaultModel;
        }

        public void setDefaultModel(DefaultModelsBean defaultModel) {
            this.defaultModel = defaultModel;
        }

        /**
         * Under JavaBean naming this pair describes a property called childSelected, while the
         * field is spelled isChildSelected, so tools that match names by convention see the
         * shorter name.
         */
        public boolean isChildSelected() {
            return isChildSelected;
        }

        /**
         * Writes the field directly with no side effects; selecting one entry does not change any
         * other entry's state.
         */
        public void setChildSelected(boolean childSelected) {
            isChildSelected = childSelected;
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

        public int getExpressageMoney() {
            return expressageMoney;
        }

        public void setExpressageMoney(int expressageMoney) {
            this.expressageMoney = expressageMoney;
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

        /**
         * Reads labelName, which is declared below these accessors; Java lets methods use a field
         * declared anywhere in the class body.
         */
        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        private String labelName;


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

        public Object getStandardName() {
            return standardName;
        }

        public void setStandardName(Object standardName) {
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

        /**
         * Returns the stored row number as is; nothing here checks it against the entry's position
         * in the outer data list.
         */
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

        public String getCommIcon() {
            return commIcon;
        }

        public void setCommIcon(String commIcon) {
            this.commIcon = commIcon;
        }

        public int getSoldCnt() {
            return soldCnt;
        }

        public void setSoldCnt(int soldCnt) {
            this.soldCnt = soldCnt;
        }

        public Object getDetailsImg() {
            return detailsImg;
        }

        public void setDetailsImg(Object detailsImg) {
            this.detailsImg = detailsImg;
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

        public int getOrderSum() {
            return orderSum;
        }

        public void setOrderSum(int orderSum) {
            this.orderSum = orderSum;
        }

        /**
         * Returns the live list, so adding or removing variants through it changes this entry; it
         * is null until set.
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

        public void setBannerImg(List<String> bannerImg) {
            this.bannerImg = bannerImg;
        }


        /**
         * One variant of a goods entry, holding ids, a name, an sku, a url, three price strings, a
         * market count string and an int stock count, each stored exactly as set.
         */
        public static class ProductModelsBean implements Serializable {
            private String baseModelsid;
            private String exclusivePrice;
            private String goldPrice;
            private String homeshopId;
            private String marketCount;
            private String memberPrice;
            private String modelsId;
            private String modelsName;
            private String modelsidLevel;
            /**
             * Stock is a primitive int here and starts at 0, while the matching field in
             * DefaultModelsBean is a String and starts as null.
             */
            private int repertoryCount;
            private String sku;
            private String url;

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

            public Object getModelsidLevel() {
                return modelsidLevel;
            }

            public void setModelsidLevel(String modelsidLevel) {
                this.modelsidLevel = modelsidLevel;
            }

            public String getGoldPrice() {
                return goldPrice;
            }

            public void setGoldPrice(String goldPrice) {
                this.goldPrice = goldPrice;
            }
        }

        /**
         * Same field names as ProductModelsBean, but every field is a String, repertoryCount
         * included; the two classes share no supertype, so moving a variant from one to the other
         * means copying field by field and converting stock between String and int.
         */
        public static class DefaultModelsBean implements Serializable {
            private String baseModelsid;
            private String exclusivePrice;
            private String goldPrice;
            private String homeshopId;
            private String marketCount;
            private String memberPrice;
            private String modelsId;
            private String modelsName;
            private String modelsidLevel;
            /**
             * A String count, so any numeric check needs a parse first, and an unset value is null
             * rather than 0.
             */
            private String repertoryCount;
            private String sku;
            private String url;

            public String getBaseModelsid() {
                return baseModelsid;
            }

            public void setBaseModelsid(String baseModelsid) {
                this.baseModelsid = baseModelsid;
            }

            public String getExclusivePrice() {
                return exclusivePrice;
            }

            public void setExclusivePrice(String exclusivePrice) {
                this.exclusivePrice = exclusivePrice;
            }

            public String getGoldPrice() {
                return goldPrice;
            }

            public void setGoldPrice(String goldPrice) {
                this.goldPrice = goldPrice;
            }

            public String getHomeshopId() {
                return homeshopId;
            }

            public void setHomeshopId(String homeshopId) {
                this.homeshopId = homeshopId;
            }

            public String getMarketCount() {
                return marketCount;
            }

            public void setMarketCount(String marketCount) {
                this.marketCount = marketCount;
            }

            public String getMemberPrice() {
                return memberPrice;
            }

            public void setMemberPrice(String memberPrice) {
                this.memberPrice = memberPrice;
            }

            public String getModelsId() {
                return modelsId;
            }

            public void setModelsId(String modelsId) {
                this.modelsId = modelsId;
            }

            public String getModelsName() {
                return modelsName;
            }

            public void setModelsName(String modelsName) {
                this.modelsName = modelsName;
            }

            public String getModelsidLevel() {
                return modelsidLevel;
            }

            public void setModelsidLevel(String modelsidLevel) {
                this.modelsidLevel = modelsidLevel;
            }

            /**
             * Returns the raw string, so a comparison such as stock greater than zero must parse
             * it and handle null or non-numeric text.
             */
            public String getRepertoryCount() {
                return repertoryCount;
            }

            public void setRepertoryCount(String repertoryCount) {
                this.repertoryCount = repertoryCount;
            }

            public String getSku() {
                return sku;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}

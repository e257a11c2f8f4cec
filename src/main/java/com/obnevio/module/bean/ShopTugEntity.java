/*
 * Holds a response whose payload is a list of DataBean entries. Each entry carries one item's
 * descriptive fields, a list of ProductModelsBean variants and a list of banner image strings.
 * Data goes in one way: the outer object through setData, and each DataBean and variant through
 * its own setters. Readers walk data and then productModels through getters that return the stored
 * references. Several fields are typed Object, so they hold whatever was set and callers must
 * check the runtime type before casting; nothing here validates, copies or converts values.
 */
package com.obnevio.module.bean;

import java.util.List;

/**
 * 商品实体类
 */
public class ShopTugEntity {

    /**
     * Defaults to false when never set; nothing here ties a true flag to data being non-null or
     * non-empty.
     */
    private boolean flag;
    /**
     * Typed Object, unlike the String msg in ShopPreviewEntity and SkintypeEntity, so callers get
     * no compile-time type and must test with instanceof or fall back to toString.
     */
    private Object msg;
    /**
     * Null when never set, and an empty list is a separate case that callers must also handle.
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested holder for one entry. Apart from the int, long and list fields, each value
     * is a String or Object stored exactly as passed.
     */
    public static class DataBean {

        private String homeshopId;
        private String url;
        private String shopName;
        private String shopCode;
        /**
         * A primitive long, so an unset value reads as 0.
         */
        private long createDate;
        private String remary;
        private String commercialCode;
        private String commIcon;
        private String expressage;
        private String expressageMoney;
        private String expadd;
        private String typeName;
        private String typeId;
        private String homeshopState;
        private String brandsId;
        private String brandsName;
        private String labelId;
        private String labelName;
        private String marketPrice;
        private String pushHome;
        private String shareDesc;
        private String keyMsg;
        private String standardName;
        /**
         * Typed Object, as are standardParam and packagingAfter. Their getters hand back exactly
         * the stored object, so a caller expecting text must check its type first.
         */
        private Object clearingDesc;
        private String propertyId;
        private String propertyName;
        /**
         * An int, so an unset value and an explicit 0 look the same; nothing in this class assigns
         * or checks it.
         */
        private int rowNumber;
        private String productDescription;
        private Object standardParam;
        private Object packagingAfter;
        /**
         * An int that defaults to 0 and is stored as given, with no range check, so negative
         * values are kept too.
         */
        private int soldCnt;
        /**
         * The variants of this entry. The list reference is kept as passed, and each variant
         * carries its own homeshopId and url, which this class does not keep in step with the
         * entry's fields of the same names.
         */
        private List<ProductModelsBean> productModels;
        /**
         * Plain Strings; nothing here checks their format or removes duplicates.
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

        /**
         * These accessors come before the commercialName declaration. Java allows members in any
         * order, so the field behaves like the others.
         */
        public String getCommercialName() {
            return commercialName;
        }

        public void setCommercialName(String commercialName) {
            this.commercialName = commercialName;
        }

        /**
         * Declared after its accessors and apart from the field block at the top of the class, so
         * a scan of that block will miss it.
         */
        private String commercialName;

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
         * A static nested holder for one variant with no reference back to its DataBean. A variant
         * is tied to its entry only by the list that holds it or by its own homeshopId.
         */
        public static class ProductModelsBean {

            private String homeshopId;
            private String modelsName;
            private String baseModelsid;
            private String modelsidLevel;
            private String url;
            /**
             * goldPrice, exclusivePrice and memberPrice are Strings, so arithmetic needs parsing,
             * and a null or malformed value fails only at that parse, not when it is set.
             */
            private String goldPrice;
            private String exclusivePrice;
            /**
             * An int defaulting to 0, so an unset value cannot be told from a real 0.
             */
            private int repertoryCount;
            private String memberPrice;
            /**
             * Also an int defaulting to 0, with no lower bound enforced here.
             */
            private int minOrdercnt;
            /**
             * A String, unlike the two int fields beside it, so it needs parsing before any
             * numeric comparison.
             */
            private String marketCount;
            /**
             * modelsId and sku are declared last, but their accessors come first in the class; the
             * order has no effect.
             */
            private String modelsId;
            private String sku;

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

            public String getModelsidLevel() {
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

            public int getMinOrdercnt() {
                return minOrdercnt;
            }

            public void setMinOrdercnt(int minOrdercnt) {
                this.minOrdercnt = minOrdercnt;
            }
        }
    }
}

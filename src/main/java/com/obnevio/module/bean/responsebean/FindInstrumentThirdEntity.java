/*
 * Data holder with the same field set as FindGoodsEntity: a flag, a message of any type, and a
 * list of records that each carry a list of product model entries and a list of banner image
 * strings. The one type difference is in the nested model class, whose repertoryCount is an int
 * rather than a String. Nothing is computed or validated. Values pass through setters into fields
 * and back out through getters unchanged, and unset fields hold null, false or 0.
 */
package com.obnevio.module.bean.responsebean;

import java.util.List;

/**
 * Built through the implicit no-argument constructor and filled field by field. All fields stay
 * mutable for the object's whole life.
 */
public class FindInstrumentThirdEntity {

    /**
     * False until setFlag(true) is called, so a freshly built instance reads as unsuccessful.
     */
    private boolean flag;
    /**
     * Declared as Object, so the runtime type of whatever was stored must be checked before use.
     */
    private Object msg;
    /**
     * Null until set. Code that loops over getData() needs a null check, because nothing
     * substitutes an empty list.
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
     * Hands back the field itself, so changes made through the returned list are changes to this
     * object.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the reference it is given, without copying, so the caller and this object share one
     * list.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so a DataBean can be built without an outer FindInstrumentThirdEntity.
     */
    public static class DataBean {

        private String homeshopId;
        private String url;
        private String shopName;
        private String shopCode;
        /**
         * A long, so it holds any 64-bit value as given. No unit or range is enforced here.
         */
        private long createDate;
        private String remary;
        private String commercialCode;
        private String commercialName;
        private String commIcon;
        private String expressage;
        /**
         * An int from -2147483648 to 2147483647. It reads as 0 when never set.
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
         * A String, so "100" and "100.00" stay distinct values here even though they parse to the
         * same number.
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
         * Primitive int with default 0, so a missing value and a real 0 look the same.
         */
        private int rowNumber;
        private String productDescription;
        /**
         * Also a primitive int that defaults to 0 and never holds null.
         */
        private int soldCnt;
        /**
         * Null until setProductModels runs. Each entry is this file's ProductModelsBean, not the
         * class of the same name in FindGoodsEntity, so lists of one cannot be assigned to the
         * other.
         */
        private List<ProductModelsBean> productModels;
        /**
         * An ordered list of strings with no size or content limit enforced by this class.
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
         * Returns the live list, so removing an entry from the result removes it from this record.
         */
        public List<ProductModelsBean> getProductModels() {
            return productModels;
        }

        /**
         * Stores the caller's reference directly. Null is accepted.
         */
        public void setProductModels(List<ProductModelsBean> productModels) {
            this.productModels = productModels;
        }

        public List<String> getBannerImg() {
            return bannerImg;
        }

        /**
         * Shares the given list with the caller instead of copying it.
         */
        public void setBannerImg(List<String> bannerImg) {
            this.bannerImg = bannerImg;
        }

        /**
         * Static nested class inside DataBean, so it can be created without a DataBean. It has no
         * reference back to its containing record.
         */
        public static class ProductModelsBean {

            private String modelsId;
            private String url;
            /**
             * This and the other price-named fields are Strings, so character order is not numeric
             * order. For example, "9".compareTo("10") is positive.
             */
            private String exclusivePrice;
            /**
             * An int here, so it defaults to 0 and needs no parsing, unlike the String field of
             * the same name in FindGoodsEntity's model class.
             */
            private int repertoryCount;
            private String memberPrice;
            private String modelsName;
            private String marketCount;
            private String baseModelsid;
            private String modelsidLevel;
            private String goldPrice;
            /**
             * Separate from the parent DataBean's homeshopId. Nothing here keeps the two equal.
             */
            private String homeshopId;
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

            /**
             * No check is made, so negative counts are stored as given.
             */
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
        }
    }
}

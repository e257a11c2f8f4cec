/*
 * Holds a flag, a message and a single DataBean record, which in turn carries a list of
 * ProductModelsBean variants and a list of banner image Strings. Data is reached strictly by
 * reference: getData returns the stored DataBean, and getProductModels and getBannerImg return the
 * stored lists. None of the accessors copies, validates or converts anything. Prices are kept as
 * Strings (marketPrice, exclusivePrice, memberPrice, goldPrice) while the count fields and
 * expressageMoney are ints, so code that combines a price with a count must parse the String
 * first. Until set, every reference is null and every numeric field is 0.
 */
package com.obnevio.module.bean.responsebean;

import java.util.List;

public class GoodsSelectSingleEntity {

    private boolean flag;
    private String msg;
    /**
     * A single DataBean rather than a list; it is null until setData runs, so callers must check
     * it before reading any field.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created on its own; it holds productModels and bannerImg by
     * reference only, since each getter returns the stored list itself.
     */
    public static class DataBean {

        private String shopName;
        private String shopCode;
        /**
         * A primitive long, so it reads as 0 when never set.
         */
        private long createDate;
        private String remary;
        private String commercialCode;
        private String commercialName;
        private String commIcon;
        private String expressage;
        /**
         * An int, so only whole values fit here; a value with a fractional part cannot be stored,
         * unlike the String price fields, which keep whatever text is given.
         */
        private int expressageMoney;//运费
        private String expadd;
        private String typeName;
        private String typeId;
        private String homeshopState;
        private String brandsId;
        private String brandsName;
        private String labelId;
        private String labelName;
        /**
         * marketPrice is a String while expressageMoney is an int, so adding the two means parsing
         * marketPrice first. For example, new BigDecimal("19.90") plus 5 gives 24.90, and
         * BigDecimal keeps both decimal places exactly.
         */
        private String marketPrice;
        /**
         * Stored as a String, so any check on it has to use equals on the text, and it is null
         * when never set.
         */
        private String pushHome;//是否推到首页
        private String shareDesc;
        private String keyMsg;
        private String standardName;
        private String standardParam; // 产品规格参数
        private String clearingDesc;
        /**
         * rowNumber and soldCnt are ints, so both read as 0 when never set, and a missing value
         * cannot be told apart from a real 0.
         */
        private int rowNumber;
        private String productDescription;
        private int soldCnt;
        private String packagingAfter;
        /**
         * Null until setProductModels runs; getProductModels returns this same list, so adding or
         * removing entries through it changes the holder's contents.
         */
        private List<ProductModelsBean> productModels;
        /**
         * Holds plain Strings, not objects, so each entry is used exactly as given; null until
         * setBannerImg runs.
         */
        private List<String> bannerImg;
        private String propertyName;//属性名称
        private String propertyId; //属性Id
        /**
         * url and homeshopId also exist on ProductModelsBean. The two levels are separate fields
         * and nothing here keeps them equal, so a variant's values may differ from the parent's.
         */
        private String url;
        private String homeshopId;

        public String getStandardParam() {
            return standardParam;
        }

        public void setStandardParam(String standardParam) {
            this.standardParam = standardParam;
        }

        public String getPackagingAfter() {
            return packagingAfter;
        }

        public void setPackagingAfter(String packagingAfter) {
            this.packagingAfter = packagingAfter;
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
         * One variant under DataBean.productModels. Prices are Strings (exclusivePrice,
         * memberPrice, goldPrice) and quantities are ints (repertoryCount, minOrdercnt,
         * marketCount), and none of the accessors converts between them.
         */
        public static class ProductModelsBean {

            private String modelsId;
            private String sku;
            private String homeshopId;
            private String url;
            /**
             * Kept as text, so comparing two prices means parsing both. Compared as Strings,
             * "9.00" sorts after "10.00" because the first characters are compared before length
             * is considered, and a numeric parse avoids this.
             */
            private String exclusivePrice;
            /**
             * repertoryCount, minOrdercnt and marketCount are ints, so each reads as 0 when never
             * set, and nothing here tells an unset value from a real zero.
             */
            private int repertoryCount;
            private int minOrdercnt;
            private String memberPrice;
            private String modelsName;
            private int marketCount;
            /**
             * baseModelsid and modelsidLevel are plain Strings stored as given, with no check that
             * the id matches another entry in productModels.
             */
            private String baseModelsid;
            private String modelsidLevel;
            private String goldPrice;

            /**
             * Returns the primitive value directly, 0 when never set.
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

            public void setGoldPrice(String goldPrice) {
                this.goldPrice = goldPrice;
            }
        }
    }
}

/*
 * Describes one goods entry as a flat object rather than a response wrapper. It holds brand,
 * label, property, shop, merchant, price, shipping and user fields, a banner image list and a
 * nested default model with prices, stock, sku and url. Apart from rowNumber, bannerImg and
 * defaultModel, every value here and in the nested model is a string, so numeric use needs
 * parsing. Each field has a getter and a setter, and no method checks or converts values, so
 * whatever is set comes back unchanged. The nested model and the banner list are held by
 * reference, so edits made through a getter alter this object.
 */
package com.obnevio.module.bean.responsebean;

import java.util.List;

public class ShoppingCarBuyGoodEntity2 {

    private String brandsId;
    private String brandsName;
    private String clearingDesc;
    private String commIcon;
    private String commercialCode;
    private String commercialName;
    /**
     * A string here, whereas ShoppingCarBuyGoodEntity keeps createDate as a long. Code moving a
     * value between the two must convert it, for example with Long.parseLong, which throws on null
     * or non-numeric text.
     */
    private String createDate;
    private String expadd;
    private String expressage;
    /**
     * Shipping cost as text, so adding it to a price string needs both parsed; for example, "5"
     * and "20" become 5 + 20 = 25.
     */
    private String expressageMoney;
    private String homeshopId;
    private String homeshopState;
    private String keyMsg;
    private String labelId;
    private String labelName;
    /**
     * A price kept as text; parse it before comparing with the prices in the default model, which
     * are strings too.
     */
    private String marketPrice;
    private String productDescription;
    private String propertyId;
    private String propertyName;
    private String pushHome;
    private String remary;
    /**
     * The only primitive field at this level, so it reads as 0 when unset rather than null.
     */
    private int rowNumber;
    private String shareDesc;
    private String shopCode;
    private String shopName;
    private String soldCnt;
    private String typeId;
    private String typeName;
    private String url;
    /**
     * setBannerImg keeps the caller's list without copying it, so later changes to that list show
     * here.
     */
    private List<String> bannerImg;
    /**
     * Null until setDefaultModel runs, so reading any price through getDefaultModel() needs a null
     * check first.
     */
    private DefaultModelsBean defaultModel;
    /**
     * A string here, unlike the int orderSum in ShoppingCarBuyGoodEntity. Converting between them
     * needs Integer.parseInt, which throws on null or non-numeric text such as an empty string.
     */
    private String orderSum;
    private String userId;
    private String userName;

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

    public String getClearingDesc() {
        return clearingDesc;
    }

    public void setClearingDesc(String clearingDesc) {
        this.clearingDesc = clearingDesc;
    }

    public String getCommIcon() {
        return commIcon;
    }

    public void setCommIcon(String commIcon) {
        this.commIcon = commIcon;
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

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getExpadd() {
        return expadd;
    }

    public void setExpadd(String expadd) {
        this.expadd = expadd;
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

    public String getHomeshopId() {
        return homeshopId;
    }

    public void setHomeshopId(String homeshopId) {
        this.homeshopId = homeshopId;
    }

    public String getHomeshopState() {
        return homeshopState;
    }

    public void setHomeshopState(String homeshopState) {
        this.homeshopState = homeshopState;
    }

    public String getKeyMsg() {
        return keyMsg;
    }

    public void setKeyMsg(String keyMsg) {
        this.keyMsg = keyMsg;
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

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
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

    public String getPushHome() {
        return pushHome;
    }

    public void setPushHome(String pushHome) {
        this.pushHome = pushHome;
    }

    public String getRemary() {
        return remary;
    }

    public void setRemary(String remary) {
        this.remary = remary;
    }

    public int getRowNumber() {
        return rowNumber;
    }

    public void setRowNumber(int rowNumber) {
        this.rowNumber = rowNumber;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getSoldCnt() {
        return soldCnt;
    }

    public void setSoldCnt(String soldCnt) {
        this.soldCnt = soldCnt;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<String> getBannerImg() {
        return bannerImg;
    }

    public void setBannerImg(List<String> bannerImg) {
        this.bannerImg = bannerImg;
    }

    /**
     * Returns the stored model itself, so setting a price on the result changes this object too.
     */
    public DefaultModelsBean getDefaultModel() {
        return defaultModel;
    }

    /**
     * Replaces the whole nested model; passing null makes later getDefaultModel calls return null.
     */
    public void setDefaultModel(DefaultModelsBean defaultModel) {
        this.defaultModel = defaultModel;
    }

    public String getOrderSum() {
        return orderSum;
    }

    public void setOrderSum(String orderSum) {
        this.orderSum = orderSum;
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

    /**
     * Holds one model's identifiers, its price fields, stock count, sku and image url, all as
     * strings with plain getters and setters.
     */
    public static class DefaultModelsBean {

        private String baseModelsid;
        /**
         * Three separate price strings are kept here, and no method picks among them, so the
         * caller chooses which one to show.
         */
        private String exclusivePrice;
        private String memberPrice;
        private String goldPrice;
        /**
         * Repeats a field of the outer object, but nothing keeps the two equal, so they can differ
         * if set separately.
         */
        private String homeshopId;
        /**
         * Text, like repertoryCount below, so any arithmetic on it needs parsing first.
         */
        private String marketCount;
        private String modelsId;
        private String modelsName;
        private String modelsidLevel;
        /**
         * Stock held as text; compare it as a number only after parsing, since string order puts
         * "10" before "9".
         */
        private String repertoryCount;
        private String sku;
        /**
         * Separate from the outer url; each is set on its own, and neither falls back to the other
         * when null.
         */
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

        public String getMemberPrice() {
            return memberPrice;
        }

        public void setMemberPrice(String memberPrice) {
            this.memberPrice = memberPrice;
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

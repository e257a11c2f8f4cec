/*
 * Holds the details of one shop product as an item of a sectioned list. The two constructors pass
 * the header flag and header text to SectionEntity, and one of them also stores the banner image
 * list. Everything else is filled in through setters and read through getters. The checkState,
 * homeshopState, typeName, shopCode, userId, userName and orderSum getters turn null or empty into
 * "", so callers can use them without a null check; the rest return the stored value as is,
 * including null. Prices, amounts and most counts are kept as Strings; buyCount, repertoryCount
 * and marketCount are ints.
 */
package com.obnevio.module.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The raw SectionEntity base is given only the header flag and text; the product data lives in
 * this class's own fields.
 */
public class MallDetailHelperEntity extends SectionEntity implements Serializable {
    private String market_price;
    /**
     * The only field a constructor can set; every other field starts as null, 0 or 0L.
     */
    private List<String> shopbanner;

    private List<String> detailsImg;// 图片路径
    private List<String> bannerImg; // 图片路径
    private String orderSum;
    private String commercialCode;
    private String remark;
    private String shareUrlimg;// 图片url
    private String expadd;// 所在地
    private String productDescription;
    private String url;// 第三方超链接url
    private String typeId; // 分类id

    private String expressage; // 是否包邮
    private String money;// 最终金额
    private int buyCount;// 限购数量
    private String coinPay;
    private String coinPaycount;// 积分
    private int repertoryCount; // 选定模型库存
    private int marketCount;// 总库存
    private String soldCnt;  // 购买人数
    private String shopName;
    private String typeName;
    private String userName;
    private String userId;

    private String companyIcon;
    private String homeshopState;// 商家状态
    private String checkState;// 审核状态
    private String getExpressageMoney; // 邮费
    /**
     * Primitive long, so an unset date reads 0.
     */
    private long createDate;

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    /**
     * Builds an item and keeps the given banner list by reference, so later changes to that list
     * show in getShopbanner.
     */
    public MallDetailHelperEntity(boolean isHeader, String header, List<String> shopbanner) {
        super(isHeader, header);
        this.shopbanner = shopbanner;
    }

    /**
     * Leaves shopbanner null; setShopbanner can fill it later.
     */
    public MallDetailHelperEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so a null checkState comes back as "" and a
     * value like "1" comes back unchanged.
     */
    public String getCheckState() {
        return TextUtils.isEmpty(checkState) ? "" : checkState;
    }

    public void setCheckState(String checkState) {
        this.checkState = checkState;
    }

    public String getHomeshopState() {
        return TextUtils.isEmpty(homeshopState) ? "" : homeshopState;
    }

    public void setHomeshopState(String homeshopState) {
        this.homeshopState = homeshopState;
    }

    public String getTypeName() {
        return TextUtils.isEmpty(typeName) ? "" : typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    /**
     * Same null-to-empty rule as getCheckState; the shopCode field is declared lower in the class.
     */
    public String getShopCode() {
        return TextUtils.isEmpty(shopCode) ? "" : shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public String getUserId() {
        return TextUtils.isEmpty(userId) ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return TextUtils.isEmpty(userName) ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOrderSum() {
        return TextUtils.isEmpty(orderSum) ? "" : orderSum;
    }

    public void setOrderSum(String orderSum) {
        this.orderSum = orderSum;
    }

    /**
     * From here on the getters return the stored value without the empty-string default, so they
     * can return null.
     */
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

    /**
     * Total stock as an int, kept apart from repertoryCount, which its field comment ties to the
     * chosen model; neither setter checks one value against the other.
     */
    public int getMarketCount() {
        return marketCount;
    }

    public void setMarketCount(int marketCount) {
        this.marketCount = marketCount;
    }

    /**
     * The sold count is a String while the stock counts are ints, so callers that need arithmetic
     * must parse it.
     */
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

    private String shopCode; // 商家编码

    public int getRepertoryCount() {
        return repertoryCount;
    }

    public void setRepertoryCount(int repertoryCount) {
        this.repertoryCount = repertoryCount;
    }

    public String getCommercialCode() {
        return commercialCode;
    }

    public void setCommercialCode(String commercialCode) {
        this.commercialCode = commercialCode;
    }



    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    private String shopId;


    /**
     * The accessor names gain a second "Get" because the field itself is named getExpressageMoney.
     */
    public String getGetExpressageMoney() {
        return getExpressageMoney;
    }

    public void setGetExpressageMoney(String getExpressageMoney) {
        this.getExpressageMoney = getExpressageMoney;
    }

    /**
     * The purchase limit is stored as given, with no check that it is positive or within
     * marketCount.
     */
    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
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

    /**
     * Returns the stored list itself, not a copy, and returns null until setDetailsImg is called.
     */
    public List<String> getDetailsImg() {
        return detailsImg;
    }

    public void setDetailsImg(List<String> detailsImg) {
        this.detailsImg = detailsImg;
    }


    public List<String> getBannerImg() {
        return bannerImg;
    }

    public void setBannerImg(List<String> bannerImg) {
        this.bannerImg = bannerImg;
    }

    public String getCommercialName() {
        return commercialName;
    }

    public void setCommercialName(String commercialName) {
        this.commercialName = commercialName;
    }

    private String commercialName;


    public List<String> getShopbanner() {
        return shopbanner;
    }

    public void setShopbanner(List<String> shopbanner) {
        this.shopbanner = shopbanner;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * The final amount is kept as text; no formatting or parsing happens here.
     */
    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShareUrlimg() {
        return shareUrlimg;
    }

    public void setShareUrlimg(String shareUrlimg) {
        this.shareUrlimg = shareUrlimg;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}

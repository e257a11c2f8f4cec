/*
 * Carries the values for one insert request as plain string and long fields, each with a getter
 * and setter and no other logic. Prices and the join count are kept as strings, and openDate and
 * overDate as longs that read 0 until set. The class declares no constructor and is not
 * Serializable, so instances start empty and must be filled through the setters.
 */
package com.obnevio.module.bean;

public class InsertApppurchaseEntity {

    private String shareUrl;
    private String tokenCode;//卡券设置的代码  --- 卡券设置   的 卡券代码
    /**
     * The setters accept any long and nothing here relates openDate to overDate, so keeping the
     * start before the end is left to the caller.
     */
    private long openDate;//开始时间
    private long overDate;//结束时间
    private String title;//题目
    private String content;//内容
    /**
     * Held as text, so a caller needing the count must parse it, which throws
     * NumberFormatException for non-numeric or empty text.
     */
    private String joinNumber;//邀请人数
    private String markNeed;//邀请所需凭证
    /**
     * Both prices are strings; comparing them as text orders "9" after "10", so numeric comparison
     * needs parsing first, for example with BigDecimal.
     */
    private String originalPrice;//原价格
    private String minimumPrice;//拼团价格
    /**
     * Like every field here, commercialCode is stored unchecked, so null and empty values reach
     * whatever code reads this object.
     */
    private String commercialCode;//商户代码

    public String getJoinNumber() {
        return joinNumber;
    }

    public void setJoinNumber(String joinNumber) {
        this.joinNumber = joinNumber;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getTokenCode() {
        return tokenCode;
    }

    public void setTokenCode(String tokenCode) {
        this.tokenCode = tokenCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getMinimumPrice() {
        return minimumPrice;
    }

    public void setMinimumPrice(String minimumPrice) {
        this.minimumPrice = minimumPrice;
    }

    public String getCommercialCode() {
        return commercialCode;
    }

    public void setCommercialCode(String commercialCode) {
        this.commercialCode = commercialCode;
    }

    public String getMarkNeed() {
        return markNeed;
    }

    public void setMarkNeed(String markNeed) {
        this.markNeed = markNeed;
    }

    public long getOverDate() {
        return overDate;
    }

    public void setOverDate(long overDate) {
        this.overDate = overDate;
    }

    public long getOpenDate() {
        return openDate;
    }

    public void setOpenDate(long openDate) {
        this.openDate = openDate;
    }
}

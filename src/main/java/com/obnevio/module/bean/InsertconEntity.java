/*
 * Carries the values for one insert request, namely title, content, prices, join count, mark,
 * dates, share path, token code and project content, as plain fields with getters and setters.
 * There is no logic, validation or constructor, so strings start null and the two long dates start
 * at 0. Prices and the join count are stored as text, so any numeric use requires parsing by the
 * caller.
 */
package com.obnevio.module.bean;

public class InsertconEntity {

    private String title;//题目
    private String content;//内容
    /**
     * Stored as strings, the two prices are not checked against each other, so a minimum price
     * above the original price is accepted as is.
     */
    private String originalPrice;//原价格
    private String minimumPrice;//拼团价格
    /**
     * joinNumber is text; parsing it with Integer.parseInt throws NumberFormatException on empty
     * or non-numeric values.
     */
    private String joinNumber;//邀请人数
    private String markNeed;//邀请所需凭证
    /**
     * The setters accept any long, and an unset date reads 0, so a zero here may simply mean the
     * date was never set.
     */
    private long openDate;//开始时间
    private long overDate;//结束时间
    /**
     * This class names its share field sharePath, while InsertApppurchaseEntity and
     * InsertTokerEntity use shareUrl, so code copying between them has to map the field by hand.
     */
    private String sharePath;
    private String tokenCode;//商品ID
    private String projectContent;//商品名称

    public String getProjectContent() {
        return projectContent;
    }

    public void setProjectContent(String projectContent) {
        this.projectContent = projectContent;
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

    public String getJoinNumber() {
        return joinNumber;
    }

    public void setJoinNumber(String joinNumber) {
        this.joinNumber = joinNumber;
    }

    public String getMarkNeed() {
        return markNeed;
    }

    public void setMarkNeed(String markNeed) {
        this.markNeed = markNeed;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getOpenDate() {
        return openDate;
    }

    public void setOpenDate(long openDate) {
        this.openDate = openDate;
    }

    public long getOverDate() {
        return overDate;
    }

    public void setOverDate(long overDate) {
        this.overDate = overDate;
    }

    public String getSharePath() {
        return sharePath;
    }

    public void setSharePath(String sharePath) {
        this.sharePath = sharePath;
    }
}

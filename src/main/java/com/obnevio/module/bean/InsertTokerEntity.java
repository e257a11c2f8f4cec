/*
 * Carries the values for one token insert as string fields plus two long dates, each with a plain
 * getter and setter and no checks. Money amounts are kept as strings, and openDate and overDate
 * are raw longs that read 0 when never set. The class is not Serializable and declares no
 * constructor.
 */
package com.obnevio.module.bean;

public class InsertTokerEntity {
    private String tokenCode;//卡券代码
    private String tookeenName;//优惠券名字
    /**
     * markMoney and useCount are strings, so any arithmetic or comparison between them needs
     * parsing first, which throws NumberFormatException for non-numeric text.
     */
    private String markMoney;//优惠金额
    private String useCount;// 使用金额条件
    private String useRule;//使用规则
    private String other;//其他说明
    /**
     * Nothing here compares openDate with overDate, and an unset date reads 0 rather than null, so
     * callers cannot tell a missing date from a zero one.
     */
    private long openDate;//开启使用日期
    private long overDate;//失效日期
    /**
     * shareUrl carries no note and no check, and like the other strings it stays null until set.
     */
    private String shareUrl;

    public String getTokenCode() {
        return tokenCode;
    }

    public void setTokenCode(String tokenCode) {
        this.tokenCode = tokenCode;
    }

    public String getTookeenName() {
        return tookeenName;
    }

    public void setTookeenName(String tookeenName) {
        this.tookeenName = tookeenName;
    }

    public String getMarkMoney() {
        return markMoney;
    }

    public void setMarkMoney(String markMoney) {
        this.markMoney = markMoney;
    }

    public String getUseCount() {
        return useCount;
    }

    public void setUseCount(String useCount) {
        this.useCount = useCount;
    }

    public String getUseRule() {
        return useRule;
    }

    public void setUseRule(String useRule) {
        this.useRule = useRule;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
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

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}

/*
 * Groups the fields of one evaluation: text content, label, picture, an integer score, a show
 * setting and the ids and names of the shop, order and user. Each setter stores its argument as
 * given, without range or null checks.
 */
package com.obnevio.module.bean;

public class Insertevauate {

    private String evaluateCountent;
    private String evaluateLabel;
    private String evaluatePicture;
    /**
     * A primitive int, so it reads as 0 when unset and cannot be null; no bounds are enforced on
     * the stored score.
     */
    private int evaluateScore;
    private String isShow;
    private String shopId;
    private String shopOrderId;
    private String userName;
    private String userId;
    private String userIcon;

    public String getEvaluateCountent() {
        return evaluateCountent;
    }

    public void setEvaluateCountent(String evaluateCountent) {
        this.evaluateCountent = evaluateCountent;
    }

    /**
     * evaluateLabel and evaluateScore have setters but no getters in this class, so once stored
     * they are not exposed through it.
     */
    public void setEvaluateLabel(String evaluateLabel) {
        this.evaluateLabel = evaluateLabel;
    }

    public String getEvaluatePicture() {
        return evaluatePicture;
    }

    public void setEvaluatePicture(String evaluatePicture) {
        this.evaluatePicture = evaluatePicture;
    }

    public void setEvaluateScore(int evaluateScore) {
        this.evaluateScore = evaluateScore;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopOrderId() {
        return shopOrderId;
    }

    public void setShopOrderId(String shopOrderId) {
        this.shopOrderId = shopOrderId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }
}

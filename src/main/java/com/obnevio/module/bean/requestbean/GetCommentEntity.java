/*
 * Query parameters for fetching comments: an evaluation label, a page number and a shop id.
 */
package com.obnevio.module.bean.requestbean;

public class GetCommentEntity {

    private String evaluateLabel;
    /**
     * int, so the page is 0 when never set.
     */
    private int page;
    private String shopId;

    public void setEvaluateLabel(String evaluateLabel) {
        this.evaluateLabel = evaluateLabel;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}

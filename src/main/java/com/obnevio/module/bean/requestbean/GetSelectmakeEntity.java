/*
 * Holds eight request values, including a page number, with plain getters and setters. Only
 * consumeCode is read through an empty check; makeDate and queryParam start as "", but their
 * getters return whatever was last set, including null.
 */
package com.obnevio.module.bean.requestbean;

import android.text.TextUtils;

/**
 * Describe：获取预约列表请求实体
 */

public class GetSelectmakeEntity {

    private String commercialCode;
    private String commRole;
    /**
     * Primitive int defaulting to 0, so an unset page reads as 0.
     */
    private int page;
    private String makeTeacherid;
    private String makeState;
    /**
     * Initialized to "", so an untouched object reads "" here rather than null; setMakeDate(null)
     * undoes this.
     */
    private String makeDate = "";
    private String queryParam = "";
    private String consumeCode = "";

    public String getMakeDate() {
        return makeDate;
    }

    public void setMakeDate(String makeDate) {
        this.makeDate = makeDate;
    }

    public String getQueryParam() {
        return queryParam;
    }

    public void setQueryParam(String queryParam) {
        this.queryParam = queryParam;
    }

    public String getMakeState() {
        return makeState;
    }

    public void setMakeState(String makeState) {
        this.makeState = makeState;
    }

    public String getMakeTeacherid() {
        return makeTeacherid;
    }

    public void setMakeTeacherid(String makeTeacherid) {
        this.makeTeacherid = makeTeacherid;
    }

    public String getCommercialCode() {
        return commercialCode;
    }

    public void setCommercialCode(String commercialCode) {
        this.commercialCode = commercialCode;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getCommRole() {
        return commRole;
    }

    public void setCommRole(String commRole) {
        this.commRole = commRole;
    }

    public void setConsumeCode(String consumeCode) {
        this.consumeCode = consumeCode;
    }

    /**
     * Returns "" for both null and empty, so after setConsumeCode(null) the getter still yields
     * "".
     */
    public String getConsumeCode() {
        return TextUtils.isEmpty(consumeCode) ? "" : consumeCode;
    }
}

/*
 * Holds two String request values whose getters turn null or empty into "", so readers never see
 * null even if a setter was given null.
 */
package com.obnevio.module.bean.requestbean;

import android.text.TextUtils;

public class WeekMakeEntity {
    private String commercialCode;
    private String consumeCode;

    public String getCommercialCode() {
        return TextUtils.isEmpty(commercialCode) ? "" : commercialCode;
    }

    public void setCommercialCode(String commercialCode) {
        this.commercialCode = commercialCode;
    }

    public String getConsumeCode() {
        return TextUtils.isEmpty(consumeCode) ? "" : consumeCode;
    }

    public void setConsumeCode(String consumeCode) {
        this.consumeCode = consumeCode;
    }
}

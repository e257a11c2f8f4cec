/*
 * Holds three String values; makeId and state are returned as stored, while consumeCode gets an
 * empty-string fallback on read.
 */
package com.obnevio.module.bean.requestbean;

import android.text.TextUtils;

/**
 * Describe：调整预约请求实体
 */

public class ChangeAppointmentEntity {
    private String makeId;
    private String state;
    /**
     * Starts as "", but setConsumeCode(null) can replace it, which is why the getter checks again.
     */
    private String consumeCode = "";


    public String getMakeId() {
        return makeId;
    }

    public void setMakeId(String makeId) {
        this.makeId = makeId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setConsumeCode(String consumeCode) {
        this.consumeCode = consumeCode;
    }

    public String getConsumeCode() {
        return TextUtils.isEmpty(consumeCode) ? "" : consumeCode;
    }
}

/*
 * Carries a commercialCode and a month as strings, set by the constructor or by setters. Both
 * getters turn a null or empty value into an empty string, so readers never receive null.
 */
package com.obnevio.module.bean.form;

import android.text.TextUtils;

public class MyCommercialCountForm {

    public MyCommercialCountForm(String commercialCode, String month) {
        this.commercialCode = commercialCode;
        this.month = month;
    }

    /**
     * commercialCode : ce4129dc6ea44fc9bcecd39d45de6552
     * month : 2
     */

    private String commercialCode;
    private String month;

    public String getCommercialCode() {
        return TextUtils.isEmpty(commercialCode)?"":commercialCode;
    }

    public void setCommercialCode(String commercialCode) {
        this.commercialCode = commercialCode;
    }

    public String getMonth() {
        return TextUtils.isEmpty(month)?"":month;
    }

    public void setMonth(String month) {
        this.month = month;
    }


}

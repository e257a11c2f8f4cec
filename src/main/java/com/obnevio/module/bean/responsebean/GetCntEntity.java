/*
 * Holds four String fields, commRole, commercialCode, makeState and makeTeacherid, each behind a
 * plain getter and setter, with no flag, message or nested data.
 */
package com.obnevio.module.bean.responsebean;

public class GetCntEntity {

    private String commRole;
    private String commercialCode;
    /**
     * Kept as a String, so compare it with equals rather than ==, and expect null when it was
     * never set.
     */
    private String makeState;
    private String makeTeacherid;

    public String getCommRole() {
        return commRole;
    }

    public void setCommRole(String commRole) {
        this.commRole = commRole;
    }

    public String getCommercialCode() {
        return commercialCode;
    }

    public void setCommercialCode(String commercialCode) {
        this.commercialCode = commercialCode;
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
}

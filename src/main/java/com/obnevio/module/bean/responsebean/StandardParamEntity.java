/*
 * Holds one k/v string pair; with no setters, only reflective mapping can fill them.
 */
package com.obnevio.module.bean.responsebean;

public class StandardParamEntity {

    private String k;
    private String v;

    public String getK() {
        return k;
    }

    public String getV() {
        return v;
    }
}

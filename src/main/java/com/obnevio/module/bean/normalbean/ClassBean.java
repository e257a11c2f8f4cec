/*
 * Holds an up and an over string from the constructor. Each getter returns an empty string in
 * place of null or empty, and the class is Serializable.
 */
package com.obnevio.module.bean.normalbean;

import android.text.TextUtils;

import java.io.Serializable;

public class ClassBean implements Serializable {
    private String up;
    private String over;


    public ClassBean(String up, String over) {
        this.up = up;
        this.over = over;
    }

    public String getUp() {
        return TextUtils.isEmpty(up) ? "" : up;
    }

    public void setUp(String up) {
        this.up = up;
    }

    public String getOver() {
        return TextUtils.isEmpty(over) ? "" : over;
    }

    public void setOver(String over) {
        this.over = over;
    }


}

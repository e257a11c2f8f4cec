/*
 * Wraps a single desc string with a getter and a setter.
 */
package com.obnevio.module.bean.normalbean;

public class HtmlBean {

    private String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}

/*
 * Holds a tool's display name and an int resource id, both supplied through the constructor.
 */
package com.obnevio.module.bean.responsebean;

import android.text.TextUtils;

public class HomeToolsBean {
    private String toolName;       //工具名称
    private int resId;             //工具资源id

    public HomeToolsBean(String toolName, int resId) {
        this.toolName = toolName;
        this.resId = resId;
    }

    public String getToolName() {
        // Returns "" for a null or empty name, so callers never receive null.
        return  TextUtils.isEmpty(toolName)?"":toolName;
    }

    public void setToolName(String toolName) {
        this.toolName = toolName;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}

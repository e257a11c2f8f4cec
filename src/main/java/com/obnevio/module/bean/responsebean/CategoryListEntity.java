/*
 * Holds a success flag, a message and the list of category rows; getData returns that same list,
 * so changes made through it change this reply.
 */
package com.obnevio.module.bean.responsebean;

import java.util.List;

public class CategoryListEntity {

    private boolean flag;
    private List<CategoryEntity> data;
    private String msg;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public List<CategoryEntity> getData() {
        return data;
    }

    public void setData(List<CategoryEntity> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }
}

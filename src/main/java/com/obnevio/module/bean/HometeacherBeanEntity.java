/*
 * Wraps a boolean flag together with a list whose element type is the HometeacherBean class nested
 * inside ShopPreviewEntity.DataBean, so this class depends on the shape of that nested type.
 */
package com.obnevio.module.bean;

import com.obnevio.module.bean.ShopPreviewEntity;

import java.util.List;

public class HometeacherBeanEntity {

    private boolean flag;
    private List<ShopPreviewEntity.DataBean.HometeacherBean> data;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public List<ShopPreviewEntity.DataBean.HometeacherBean> getData() {
        return data;
    }

    public void setData(List<ShopPreviewEntity.DataBean.HometeacherBean> data) {
        this.data = data;
    }
}

/*
 * Groups a list of ShoppingCarBuyGoodEntity3.DataBean items with an int checked value and a
 * separate isFatherSelected flag. The flag starts false because the constructor sets only the list
 * and checked.
 */
package com.obnevio.module.bean.normalbean;

import com.obnevio.module.bean.responsebean.ShoppingCarBuyGoodEntity3;

import java.io.Serializable;
import java.util.ArrayList;

public class ShoppingCarGoods2 implements Serializable {

    private boolean isFatherSelected;

    public ShoppingCarGoods2(int checked, ArrayList<ShoppingCarBuyGoodEntity3.DataBean> dataBeans) {
        this.checked = checked;
        mDataBeans = dataBeans;
    }

    public boolean isFatherSelected() {
        return isFatherSelected;
    }

    public void setFatherSelected(boolean fatherSelected) {
        isFatherSelected = fatherSelected;
    }

    private int checked;

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    /**
     * Returns a new empty list when the field is null without storing it, so additions to that
     * list are not kept.
     */
    public ArrayList<ShoppingCarBuyGoodEntity3.DataBean> getDataBeans() {
        return mDataBeans==null?new ArrayList<>():mDataBeans;
    }

    public void setDataBeans(ArrayList<ShoppingCarBuyGoodEntity3.DataBean> dataBeans) {
        mDataBeans = dataBeans;
    }

    private ArrayList<ShoppingCarBuyGoodEntity3.DataBean> mDataBeans;
}

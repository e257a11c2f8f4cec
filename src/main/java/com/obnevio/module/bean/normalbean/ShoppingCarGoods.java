/*
 * Groups a list of ShoppingCarBuyGoodEntity.DataBean items with an int checked value, a coinPay
 * string and a separate isFatherSelected flag. The constructor sets the first three, so
 * isFatherSelected starts false until setFatherSelected runs. getDataBeans returns an empty list
 * for null, and getCoinPay returns an empty string for null or empty.
 */
package com.obnevio.module.bean.normalbean;

import android.text.TextUtils;

import com.obnevio.module.bean.responsebean.ShoppingCarBuyGoodEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class ShoppingCarGoods implements Serializable {

    private boolean isFatherSelected;

    public ShoppingCarGoods(int checked, String coinPay, ArrayList<ShoppingCarBuyGoodEntity.DataBean> dataBeans) {
        this.checked = checked;
        this.coinPay = coinPay;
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
     * The empty fallback list is not stored, so items added to it while the field is null are
     * lost.
     */
    public ArrayList<ShoppingCarBuyGoodEntity.DataBean> getDataBeans() {
        return mDataBeans==null?new ArrayList<>():mDataBeans;
    }

    public void setDataBeans(ArrayList<ShoppingCarBuyGoodEntity.DataBean> dataBeans) {
        mDataBeans = dataBeans;
    }

    private ArrayList<ShoppingCarBuyGoodEntity.DataBean> mDataBeans;

    public String getCoinPay() {
        return TextUtils.isEmpty(coinPay)?"":coinPay;
    }

    public void setCoinPay(String coinPay) {
        this.coinPay = coinPay;
    }

    private String coinPay;
}

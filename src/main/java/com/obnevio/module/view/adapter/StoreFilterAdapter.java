/*
 * Fills filter rows for province or city entries, choosing the branch by each item's runtime type
 * because T is not bound. Provinces show a name and a count. Cities show a name, a 共N家 count, and
 * either the price view or the bought view depending on isCheck. Items of any other type only get
 * the root click listener and keep what the recycled view last showed.
 */
package com.obnevio.module.view.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.responsebean.FindStoreFilterCEntity;
import com.obnevio.module.bean.responsebean.FindStoreFilterGEntity;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class StoreFilterAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public StoreFilterAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item, int position) {

        helper.addOnClickListener(R.id.root);

        if (item instanceof FindStoreFilterGEntity.DataBean.ProvinceBean) {
            FindStoreFilterGEntity.DataBean.ProvinceBean bean = (FindStoreFilterGEntity.DataBean.ProvinceBean) item;
            // A null or empty province name shows 未知.
            if (!TextUtils.isEmpty(bean.getProvinceName()))
                helper.setText(R.id.tv_name, "" + bean.getProvinceName());
            else
                helper.setText(R.id.tv_name, "未知");

            View tv_count = helper.getView(R.id.tv_count);
            tv_count.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_count, "" + bean.getCount());
        } else if (item instanceof FindStoreFilterCEntity.DataBean.CityBean) {
            FindStoreFilterCEntity.DataBean.CityBean bean = (FindStoreFilterCEntity.DataBean.CityBean) item;
            if (!TextUtils.isEmpty(bean.getCityName()))
                helper.setText(R.id.tv_name, "" + bean.getCityName());
            else
                helper.setText(R.id.tv_name, "未知");

            // Each branch sets both views so that a recycled row never shows the price and the
            // bought label at once.
            if (bean.isCheck()) {
                helper.getView(R.id.tv_price).setVisibility(View.GONE);
                helper.getView(R.id.tv_buyed).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_price).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_buyed).setVisibility(View.GONE);
            }

            View tv_count = helper.getView(R.id.tv_count);
            tv_count.setVisibility(View.VISIBLE);
            // For example, a count of 8 shows as 共8家.
            helper.setText(R.id.tv_count, "共" + bean.getCount() + "家");
        }
    }
}

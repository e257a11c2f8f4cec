/*
 * Binds one region row for ManyStoreActivity. The shown name and the view that displays the count
 * depend on the level type passed in. The whole row is registered as a child-click view so the
 * activity's child-click listener handles taps.
 */
package com.obnevio.module.manystore;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.GetManyStoreGcnEntity;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class ManyStoreAdapter extends BaseQuickAdapter<GetManyStoreGcnEntity.DataBean, BaseViewHolder> {
    /**
     * Level of the list: 0 labels rows by province, 1 by city, 2 by area. Any other value leaves
     * tv_name as the recycled row had it.
     */
    private int type;

    public ManyStoreAdapter(int layoutResId, @Nullable List<GetManyStoreGcnEntity.DataBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, GetManyStoreGcnEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.root);
        if (type == 0) {
            // A null name shows as 未知. A non-null name is prefixed with an empty string before
            // setText.
            if (item.getProvinceName() != null) {
                helper.setText(R.id.tv_name, "" + item.getProvinceName());
            } else {
                helper.setText(R.id.tv_name, "未知");
            }
        } else if (type == 1) {
            if (item.getCityName() != null) {
                helper.setText(R.id.tv_name, "" + item.getCityName());
            } else {
                helper.setText(R.id.tv_name, "未知");
            }
        } else if (type == 2) {
            if (item.getAreaName() != null) {
                helper.setText(R.id.tv_name, "" + item.getAreaName());
            } else {
                helper.setText(R.id.tv_name, "未知");
            }
        }
        // At type 0, row 0 is the synthetic nationwide row, so its count goes into iv_icon and
        // tv_count is hidden. Every other row shows its count in tv_count. Both branches set both
        // visibilities because rows are recycled.
        if (type == 0 && position == 0) {
            helper.getView(R.id.iv_icon).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_count).setVisibility(View.GONE);
            helper.setText(R.id.iv_icon, item.getCityCnt());
        } else {
            helper.getView(R.id.iv_icon).setVisibility(View.GONE);
            helper.getView(R.id.tv_count).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_count,  item.getCityCnt());
        }
    }
}

package com.obnevio.module.manystore;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.b_2;
import com.chad.library.adapter.base.d_2;
import com.obnevio.module.bean.responsebean.GetManyStoreGcnEntity;
import com.yiyanjia.dsdorg.R;

import java.util.List;

/**
 * type is the drill-down level and picks the name shown: 0 the province, 1 the city, 2 the area.
 */
public class ManyStoreAdapter extends b_2<GetManyStoreGcnEntity.DataBean, d_2> {
    private int type;

    public ManyStoreAdapter(int layoutResId, @Nullable List<GetManyStoreGcnEntity.DataBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }


    @Override
    protected void a(d_2 helper, GetManyStoreGcnEntity.DataBean item, int position) {
        helper.a(R.id.root);
        if (type == 0) {
            // Only null falls back to 未知. An empty name is shown as empty text.
            if (item.getProvinceName() != null) {
                helper.a(R.id.tv_name, "" + item.getProvinceName());
            } else {
                helper.a(R.id.tv_name, "未知");
            }
        } else if (type == 1) {
            if (item.getCityName() != null) {
                helper.a(R.id.tv_name, "" + item.getCityName());
            } else {
                helper.a(R.id.tv_name, "未知");
            }
        } else if (type == 2) {
            if (item.getAreaName() != null) {
                helper.a(R.id.tv_name, "" + item.getAreaName());
            } else {
                helper.a(R.id.tv_name, "未知");
            }
        }
        // At level 0, position 0 is the nationwide row. It shows its count in iv_icon and hides
        // tv_count, and every other row does the reverse.
        if (type == 0 && position == 0) {
            helper.c(R.id.iv_icon).setVisibility(View.VISIBLE);
            helper.c(R.id.tv_count).setVisibility(View.GONE);
            helper.a(R.id.iv_icon, item.getCityCnt());
        } else {
            helper.c(R.id.iv_icon).setVisibility(View.GONE);
            helper.c(R.id.tv_count).setVisibility(View.VISIBLE);
            helper.a(R.id.tv_count,  item.getCityCnt());
        }
    }
}

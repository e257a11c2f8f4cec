/*
 * Fills every row with the same fixed description, time and state text, whatever the item is. Only
 * the list's size affects what is shown, which is the number of identical rows.
 */
package com.obnevio.module.customer.demand.had;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yiyanjia.dsdorg.R;

import java.util.List;

/**
 *    全息经络列表
 *
 */
public class InfoNetworkAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public InfoNetworkAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {
        helper.setText(R.id.tv_desc, "全息经络")
                .setText(R.id.tv_time, "2018-08-15 18:00:00")
                .setText(R.id.tv_state, "已完成");
    }
}

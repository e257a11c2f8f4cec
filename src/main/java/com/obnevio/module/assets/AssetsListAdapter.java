/*
 * Binds each AssetsListEntity.DataBean into one row of a BaseQuickAdapter list. The title view
 * shows the item's new title, and four other text views each show the item's create date formatted
 * by DateUtils2.formatDateTime.
 */
package com.obnevio.module.assets;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.AssetsListEntity;
import com.obnevio.shared.util.DateUtils2;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class AssetsListAdapter extends BaseQuickAdapter<AssetsListEntity.DataBean, BaseViewHolder> {

    /**
     * The layout resource is inflated for every row. Per the annotation, the list may be null, and
     * the base adapter owns the list the rows are drawn from.
     */
    public AssetsListAdapter(int layoutResId, @Nullable List<AssetsListEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AssetsListEntity.DataBean item, final int position) {
        // convert runs for every bind and recycle, so each view is set again from the current item
        // and no stale text survives.
        helper.setText(R.id.tv_title,item.getNewTitle());
        helper.setText(R.id.tv_time, DateUtils2.formatDateTime(item.getCreateDate()));
        helper.setText(R.id.tv_card_time, DateUtils2.formatDateTime(item.getCreateDate()));
        helper.setText(R.id.tv_price, DateUtils2.formatDateTime(item.getCreateDate()));
        helper.setText(R.id.tv_card_price, DateUtils2.formatDateTime(item.getCreateDate()));
    }
}

/*
 * Binds each store returned for a region to one list row, showing its name, address and phone. A
 * click on the whole row is reported as a child click, which ManyStoreListActivity uses to open
 * that store's preview.
 */
package com.obnevio.module.manystore;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.GetAreaStoreCountEntity;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class AreaStoreAdapter extends BaseQuickAdapter<GetAreaStoreCountEntity.DataBean, BaseViewHolder> {
    public AreaStoreAdapter(int layoutResId, @Nullable List<GetAreaStoreCountEntity.DataBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, GetAreaStoreCountEntity.DataBean item, int position) {

        // Registers R.id.root as a child-click view, so the adapter's OnItemChildClickListener
        // fires for a tap anywhere on the row. Row taps are not delivered through an item-click
        // listener.
        helper.addOnClickListener(R.id.root);
        helper.setText(R.id.tv_name, item.getCommName())
                .setText(R.id.tv_addr, item.getCommAdd())
                .setText(R.id.tv_phone, item.getCommPhone());
    }
}

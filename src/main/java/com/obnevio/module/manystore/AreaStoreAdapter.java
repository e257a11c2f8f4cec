package com.obnevio.module.manystore;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.b_2;
import com.chad.library.adapter.base.d_2;
import com.obnevio.module.bean.responsebean.GetAreaStoreCountEntity;
import com.yiyanjia.dsdorg.R;

import java.util.List;

/**
 * Each row is one store with its name, address and phone. ManyStoreListActivity handles the click.
 */
public class AreaStoreAdapter extends b_2<GetAreaStoreCountEntity.DataBean, d_2> {
    public AreaStoreAdapter(int layoutResId, @Nullable List<GetAreaStoreCountEntity.DataBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void a(d_2 helper, GetAreaStoreCountEntity.DataBean item, int position) {

        helper.a(R.id.root);
        helper.a(R.id.tv_name, item.getCommName())
                .a(R.id.tv_addr, item.getCommAdd())
                .a(R.id.tv_phone, item.getCommPhone());
    }
}

package com.obnevio.module.mall.detail.goods;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.b_2;
import com.chad.library.adapter.base.d_2;
import com.obnevio.module.bean.responsebean.StandardParamEntity;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class GoodsStandardParamAdapter extends b_2<StandardParamEntity, d_2> {
    public GoodsStandardParamAdapter(int layoutResId, @Nullable List<StandardParamEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(d_2 holder, StandardParamEntity entity, int position) {
        holder.a(R.id.root);
        // Concatenating with "" turns whatever getK and getV return into text. A null value is
        // shown as the literal word null.
        holder.a(R.id.tv_k_name, entity.getK() + "");
        holder.a(R.id.tv_v_name, entity.getV() + "");
    }
}

/*
 * Shows a list of StandardParamEntity items as key and value text pairs in rows built from the
 * given layout.
 */
package com.obnevio.module.mall.detail.goods;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.StandardParamEntity;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class GoodsStandardParamAdapter extends BaseQuickAdapter<StandardParamEntity, BaseViewHolder> {
    public GoodsStandardParamAdapter(int layoutResId, @Nullable List<StandardParamEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, StandardParamEntity entity, int position) {
        // Taps on root are reported through the adapter's child-click listener, not its item-click
        // listener.
        holder.addOnClickListener(R.id.root);
        // Appending an empty string turns the value into text; a null key is shown as "null".
        holder.setText(R.id.tv_k_name, entity.getK() + "");
        holder.setText(R.id.tv_v_name, entity.getV() + "");
    }
}

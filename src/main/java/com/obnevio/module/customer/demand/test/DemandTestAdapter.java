/*
 * Binds each TestingEntity to a row showing its name and the image at the same position. It
 * registers the row root as a child click, so taps reach the hosting activity's
 * OnItemChildClickListener.
 */
package com.obnevio.module.customer.demand.test;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.TestingEntity;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class DemandTestAdapter extends BaseQuickAdapter<TestingEntity, BaseViewHolder> {
    private int[] imageIds;

    public DemandTestAdapter(int layoutResId, @Nullable List<TestingEntity> data, int[] imageIds) {
        super(layoutResId, data);
        this.imageIds = imageIds;
    }

    @Override
    protected void convert(BaseViewHolder helper, TestingEntity item, int position) {
        helper.addOnClickListener(R.id.root);
        helper.setText(R.id.tv_name, item.getName());
        ((ImageView) helper.getView(R.id.iv)).setImageResource(imageIds[position]);
    }
}

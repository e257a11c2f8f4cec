package com.obnevio.module.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.FindInformationHomeListEntity;
import com.yiyanjia.dsdorg.R;

import java.util.List;

/**
 * No entry fields are bound here. Each entry yields one bare layout row, and only the root id is
 * passed to helper.addOnClickListener.
 */
public class InformationSimpleAdapter extends BaseQuickAdapter<FindInformationHomeListEntity.DataBean, BaseViewHolder> {


    public InformationSimpleAdapter(int layoutResId, @Nullable List<FindInformationHomeListEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindInformationHomeListEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.root);


    }
}

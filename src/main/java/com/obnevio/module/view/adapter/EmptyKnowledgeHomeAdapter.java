/*
 * Adapter over knowledge-home entries whose convert binds nothing. Each row shows its layout
 * exactly as inflated, and no item data ever reaches the views.
 */
package com.obnevio.module.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.FindKnowledgeHomeListEntity;

import java.util.List;

public class EmptyKnowledgeHomeAdapter extends BaseQuickAdapter<FindKnowledgeHomeListEntity.DataBean, BaseViewHolder>{

    public EmptyKnowledgeHomeAdapter(int layoutResId, @Nullable List<FindKnowledgeHomeListEntity.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Recycled rows are handed back without any rebinding.
     */
    @Override
    protected void convert(BaseViewHolder helper, FindKnowledgeHomeListEntity.DataBean item, int position) {

    }
}

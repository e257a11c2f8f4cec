/*
 * Shows a list of contact rows, drawing one row per first character with the header layout and
 * every other row with the plain layout. The caller passes firstCharIndex, which maps a first
 * character to the position of the row that gets the header; the adapter only reads it.
 */
package com.obnevio.module.newwork.batchimport;

import android.util.ArrayMap;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obnevio.module.bean.requestbean.BatchImportEntity;
import com.yiyanjia.dsdorg.R;

import java.util.List;

/**
 * Each row gets view type 1 or 0 from getDefItemViewType(int position). The two layouts are registered under those
 * same values.
 */
public class BatchImportAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * The adapter keeps the caller's own map, so the map must stay in step with the positions in
     * the data list.
     */
    private ArrayMap<String, Integer> firstCharIndex;

    public BatchImportAdapter(List<MultiItemEntity> data, ArrayMap<String, Integer> firstCharIndex) {
        super(data);
        addItemType(0, R.layout.batchimport_adapter_layout);
        addItemType(1, R.layout.batchimport_adapter_layout_1);
        this.firstCharIndex = firstCharIndex;
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Every item must be a BatchImportEntity.DataBean or this cast throws. Example: with
        // {"B"→3}, a "B" row at position 3 returns 1 and a "B" row at position 4 returns 0.
        // containsKey runs first, so get never unboxes a missing value.
        BatchImportEntity.DataBean dataBean = (BatchImportEntity.DataBean) mData.get(position);
        if (dataBean.getFirstChar() != null) {
            if (firstCharIndex.containsKey(dataBean.getFirstChar()) && firstCharIndex.get(dataBean.getFirstChar()) == position) {
                return 1;
            }
        }
        return 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item, int position) {
        helper.addOnClickListener(R.id.root);
        BatchImportEntity.DataBean dataBean = (BatchImportEntity.DataBean) item;
        helper.setText(R.id.tv_name, dataBean.getClientName())
                .setText(R.id.tv_tel, dataBean.getClientPhone());
        if (dataBean.getFirstChar() != null) {
            helper.setText(R.id.tv_head, dataBean.getFirstChar());
        }
        helper.getView(R.id.tv_check).setVisibility(View.GONE);

    }
}

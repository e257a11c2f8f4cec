/*
 * Renders one row per client, showing name and phone and a check mark whose drawable depends on
 * whether the phone is in the hosting BatchImportActivity's selectedPhones. Selection state lives
 * in the activity, so rows change their check mark only when they are bound again.
 */
package com.obnevio.module.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.requestbean.BatchImportEntity;
import com.obnevio.module.view.activity.work.BatchImportActivity;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class BatchImportAdapter extends BaseQuickAdapter<BatchImportEntity.DataBean, BaseViewHolder> {


    public BatchImportAdapter(int layoutResId, @Nullable List<BatchImportEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BatchImportEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.root);
        helper.setText(R.id.tv_name, item.getClientName()).setText(R.id.tv_tel, item.getClientPhone());

        // mContext is cast to BatchImportActivity, so this adapter only works inside that
        // activity. Matching is by phone string, so two clients with the same phone share one
        // check state.
        if (((BatchImportActivity) mContext).selectedPhones.contains(item.getClientPhone()))
            helper.getView(R.id.tv_check).setBackgroundResource(R.drawable.address_sel_check);
        else
            helper.getView(R.id.tv_check).setBackgroundResource(R.drawable.address_sel_nor);
    }
}

/*
 * Fills project rows with the name followed by the count, a ¥-prefixed amount and a one-based
 * index. Only the delete icon is registered for the adapter's item-child click listener.
 */
package com.obnevio.module.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.responsebean.GetProjectListEntity;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

/**
 * 功能描述:产品列表数据
 */

public class ProjectListAdapter extends BaseQuickAdapter<GetProjectListEntity.DataBean, BaseViewHolder> {

    public ProjectListAdapter(int layoutResId, @Nullable List<GetProjectListEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetProjectListEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.iv_del);

        helper.setText(R.id.tv_name, item.getProjectName() + UiUtils.safeString(item.getCount()));
        helper.setText(R.id.tv_money, "¥ " + item.getProductMoney());
        // position + 1 is added before the "" is joined on, so position 0 shows 1, not 01.
        helper.setText(R.id.tv_index, position + 1 + "");
    }
}

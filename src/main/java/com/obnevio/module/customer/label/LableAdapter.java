/*
 * Renders each label row as its name followed by its count in parentheses. For example, a name of
 * "VIP" with a count of 12 shows "VIP(12)".
 */
package com.obnevio.module.customer.label;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.LableEntity;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class LableAdapter extends BaseQuickAdapter<LableEntity.DataBean, BaseViewHolder> {

    public LableAdapter(int layoutResId, @Nullable List<LableEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LableEntity.DataBean item, int position) {
        // A null count is concatenated as the text "null".
        helper.setText(R.id.tv_name, item.getLableName() + "(" + item.getSumnumber() + ")");
    }

}

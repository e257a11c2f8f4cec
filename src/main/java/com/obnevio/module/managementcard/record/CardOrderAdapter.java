/*
 * Binds each card order entry to one list row, filling the time, remaining-count and consume-count
 * text views from the entry's getters.
 */
package com.obnevio.module.managementcard.record;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.GetcrdeorderEntity;
import com.obnevio.shared.util.DateUtils2;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class CardOrderAdapter extends BaseQuickAdapter<GetcrdeorderEntity.DataBean, BaseViewHolder> {
    public CardOrderAdapter(int layoutResId, @Nullable List<GetcrdeorderEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetcrdeorderEntity.DataBean item, int position) {
        // The place date goes through DateUtils2.formatDateTime. The project count is concatenated
        // into the label, so a count of 3 is shown as 剩余3次.
        helper.setText(R.id.tv_time, DateUtils2.formatDateTime(item.getPlaceDate()))
                .setText(R.id.tv_times, "剩余" + item.getProjectCount() + "次")
                .setText(R.id.tv_num, item.getConsumeCount());
    }
}

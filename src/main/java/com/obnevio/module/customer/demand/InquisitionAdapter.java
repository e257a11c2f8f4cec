/*
 * Fills one history-list row per report. The only thing shown is the report's creation date,
 * formatted through DateUtils2.formatNow into tv_time. Row clicks are handled by
 * InquisitionFragment, which opens the detail screen.
 */
package com.obnevio.module.customer.demand;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.GetReportEntity;
import com.obnevio.shared.util.DateUtils2;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class InquisitionAdapter extends BaseQuickAdapter<GetReportEntity.DataBean, BaseViewHolder> {
    public InquisitionAdapter(int layoutResId, @Nullable List<GetReportEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetReportEntity.DataBean item, int position) {
        // Any other fields of the report are left out of the row and appear on the detail screen
        // instead.
        helper.setText(R.id.tv_time, DateUtils2.formatNow(item.getCreateDate()));
    }
}

/*
 * Binds each usage record to a row that shows its creation time, the count consumed and the count
 * remaining.
 */
package com.obnevio.module.oncecard.my;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.UseRecordEntity;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class UseRecordAdapter extends BaseQuickAdapter<UseRecordEntity.DataBean, BaseViewHolder> {
    public UseRecordAdapter(int layoutResId, @Nullable List<UseRecordEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UseRecordEntity.DataBean item, int position) {
        // Both counts pass through safeText before display, and the remaining count is wrapped in
        // the 剩余…次 wording.
        helper.setText(R.id.tv_time, DateUtils2.formatDateTime(item.getCreateDate()))
                .setText(R.id.tv_num, UiUtils.safeText(item.getConsumeCount()))
                .setText(R.id.tv_times, "剩余" + UiUtils.safeText(item.getProjectCount()) + "次");
    }
}

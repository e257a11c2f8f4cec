/*
 * Binds each instrument entry to one list row: equipment name, code, formatted creation time and
 * ordering company go into four text views, and three action views are registered for clicks that
 * the hosting screen handles.
 */
package com.obnevio.module.instrument;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.InstrumentListEntity;
import com.obnevio.shared.util.DateUtils2;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class InstrumentListAdapter extends BaseQuickAdapter<InstrumentListEntity.DataBean, BaseViewHolder> {
    public InstrumentListAdapter(int layoutResId, @Nullable List<InstrumentListEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InstrumentListEntity.DataBean item, int position) {
        // Clicks on these three views go, with the view id and row position, to whatever
        // OnItemChildClickListener is set on the adapter.
        helper
                .addOnClickListener(R.id.tv_tutorials)
                .addOnClickListener(R.id.tv_transfer)
                .addOnClickListener(R.id.tv_untie);
        helper.setText(R.id.tv_name, item.getEquipmentName())
                .setText(R.id.tv_type, item.getEquipmentCode())
                .setText(R.id.tv_time, DateUtils2.formatNow(item.getCreateTime()))
                .setText(R.id.tv_come, item.getOrdercompanyName());
    }
}

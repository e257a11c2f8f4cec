package com.obnevio.module.managementcard.record;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.b_2;
import com.chad.library.adapter.base.d_2;
import com.obnevio.module.bean.responsebean.GetcrdeorderEntity;
import com.obnevio.shared.util.DateUtils2;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class CardOrderAdapter extends b_2<GetcrdeorderEntity.DataBean, d_2> {
    public CardOrderAdapter(int layoutResId, @Nullable List<GetcrdeorderEntity.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Each row is one order: its place date formatted as time, the remaining count as 剩余N次 (a
     * count of 5 reads 剩余5次), and the consumed count.
     */
    @Override
    protected void a(d_2 helper, GetcrdeorderEntity.DataBean item, int position) {
        helper.a(R.id.tv_time, DateUtils2.formatDateTime(item.getPlaceDate()))
                .a(R.id.tv_times, "剩余" + item.getProjectCount() + "次")
                .a(R.id.tv_num, item.getConsumeCount());
    }
}

package com.obnevio.module.customer.smstype;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.b_2;
import com.chad.library.adapter.base.d_2;
import com.obnevio.module.bean.SmstypeEntity;
import com.yiyanjia.dsdorg.R;

import java.util.List;

/**
 * Shows each template's SmsDesc, the same text SmsDetailActivity returns under "sms" when an item
 * is tapped.
 */
public class SmstypeAdapter extends b_2<SmstypeEntity.DataBean,d_2> {
    public SmstypeAdapter(int layoutResId,  @Nullable List<SmstypeEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(d_2 helper, SmstypeEntity.DataBean item, int position) {
        helper.a(R.id.tv_name,item.getSmsDesc());
        helper.a(R.id.tv_name);
    }
}

/*
 * Binds each SMS template row by putting its text into tv_name and registering tv_name for child
 * clicks. SmsDetailActivity's listener turns those clicks into the screen's result.
 */
package com.obnevio.module.customer.smstype;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.SmstypeEntity;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class SmstypeAdapter extends BaseQuickAdapter<SmstypeEntity.DataBean,BaseViewHolder> {
    public SmstypeAdapter(int layoutResId,  @Nullable List<SmstypeEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmstypeEntity.DataBean item, int position) {
        helper.setText(R.id.tv_name,item.getSmsDesc());
        // Without this registration the text would still show, but taps would not reach the
        // item-child listener.
        helper.addOnClickListener(R.id.tv_name);
    }
}

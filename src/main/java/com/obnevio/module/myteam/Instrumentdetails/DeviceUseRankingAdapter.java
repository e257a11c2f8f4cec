/*
 * Binds each device usage ranking entry to a list row. The row root is registered as a child click
 * target, and the equipment code is shown with an optional labelled store-name suffix. The use
 * count and the amount share one second line.
 */
package com.obnevio.module.myteam.Instrumentdetails;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.GetDeviceUseRanking;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class DeviceUseRankingAdapter extends BaseQuickAdapter<GetDeviceUseRanking.DataBean, BaseViewHolder> {
    public DeviceUseRankingAdapter(int layoutResId, @Nullable List<GetDeviceUseRanking.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetDeviceUseRanking.DataBean data, int positon) {

        // Registers the row root so that taps on it reach the adapter's item-child click callback
        // rather than only the plain item click.
        helper.addOnClickListener(R.id.ll_root);

        // orEmpty turns a missing name into text. Only a non-empty name gets the padded label, so
        // a row without a store name shows just the equipment code.
        String commName =  UiUtils.orEmpty(data.getCommName());
        if (!TextUtils.isEmpty(commName)) {
            commName = "    美容院：" + commName;
        }

        helper.setText(R.id.tv_instrument_code, UiUtils.orEmpty(data.getEquipmentCode()) + (commName))
                .setText(R.id.tv_consume, "消费次数：" + UiUtils.orEmpty(data.getUseCount())+" "+ "消费产值："+UiUtils.orEmpty(data.getHowMuch()));

    }
}

/*
 * Renders each device-use record as a row showing its remark, the amount spent after a label, and
 * the formatted use date. convert runs for each bound row and also registers tv_detail as a child
 * click target.
 */
package com.obnevio.module.myteam.Instrumentdetails;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.GetDeviceUseDetail;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class InstrumentDetailAdapter extends BaseQuickAdapter<GetDeviceUseDetail.DataBean, BaseViewHolder> {

    public InstrumentDetailAdapter(int layoutResId, @Nullable List<GetDeviceUseDetail.DataBean> data) {
        super(layoutResId, data);


    }

    @Override
    protected void convert(BaseViewHolder helper, GetDeviceUseDetail.DataBean item, int position) {
        // Makes taps on tv_detail report through the adapter's child-click listener rather than
        // its item-click listener.
        helper.addOnClickListener(R.id.tv_detail);
        // Each setText returns the holder, so the three calls chain on one statement.
        helper.setText(R.id.tv_state, UiUtils.nullToEmpty(item.getInfoRemark()))
                .setText(R.id.tv_consume,"消费金额："+ UiUtils.nullToEmpty(item.getHowMuch()))
                .setText(R.id.tv_time, DateUtils2.formatDateTime(item.getUseDate()));
    }
}

/*
 * Fills an instrument row with the issue time, order number, equipment name and equipment code.
 * The time and code get fixed Chinese label prefixes, and the rows use the item_device_history
 * layout given by AnalysisDetailActivity.
 */
package com.obnevio.module.myteam.analysis.analydetail;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.ShopInstrumentRecordBean;
import com.yiyanjia.dsdorg.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 仪器adapter
 */
public class DeviceHistoryAdapter extends BaseQuickAdapter<ShopInstrumentRecordBean.DataBean, BaseViewHolder> {

    public DeviceHistoryAdapter(int layoutResId, @Nullable List<ShopInstrumentRecordBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopInstrumentRecordBean.DataBean item, int position) {
        // createTime is read as epoch milliseconds and formatted with seconds but no year, in the
        // default locale. The label prefixes are joined by string concatenation, so a null code
        // shows as the text "null" after its prefix.
        helper.setText(R.id.rechargeDate, "发放时间：" + new SimpleDateFormat("MM月dd日 HH:mm:ss")
                .format(new Date(item.getCreateTime())))
                .setText(R.id.rechargeAmount, item.getOrderNum())
                .setText(R.id.rechargeStatus, item.getEquipmentName())
                .setText(R.id.tv_base_code, "编号：" + item.getEquipmentCode());
    }

}

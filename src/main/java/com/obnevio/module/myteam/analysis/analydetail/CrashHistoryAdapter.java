/*
 * Fills a row with a record's creation time, rembMoney and rembRemark, using the same
 * rechargeDate, rechargeAmount and rechargeStatus ids as RechargeHistoryAdapter, since
 * AnalysisDetailActivity gives both the item_recharge_history layout.
 */
package com.obnevio.module.myteam.analysis.analydetail;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.ShopCrashRecordBean;
import com.yiyanjia.dsdorg.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 返现adapter
 */
public class CrashHistoryAdapter extends BaseQuickAdapter<ShopCrashRecordBean.DataBean, BaseViewHolder> {

    public CrashHistoryAdapter(int layoutResId, @Nullable List<ShopCrashRecordBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCrashRecordBean.DataBean item, int position) {
        // createDate is treated as epoch milliseconds and shown as month, day, hour and minute
        // with no year, using the device's default locale and time zone. The two text values are
        // set as returned.
        helper.setText(R.id.rechargeDate, new SimpleDateFormat("MM月dd日 HH:mm").format(new Date(item.getCreateDate())))
                .setText(R.id.rechargeAmount, item.getRembMoney())
                .setText(R.id.rechargeStatus, item.getRembRemark());
    }
}

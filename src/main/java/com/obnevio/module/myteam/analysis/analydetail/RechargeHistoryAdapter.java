/*
 * Fills a recharge row with the creation time, the amount with a leading plus sign, and the order
 * type, in the item_recharge_history layout that AnalysisDetailActivity supplies.
 */
package com.obnevio.module.myteam.analysis.analydetail;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.ShopRechargeRecordBean;
import com.yiyanjia.dsdorg.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 充值adapter
 */
public class RechargeHistoryAdapter extends BaseQuickAdapter<ShopRechargeRecordBean.DataBean, BaseViewHolder> {

    public RechargeHistoryAdapter(int layoutResId, @Nullable List<ShopRechargeRecordBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopRechargeRecordBean.DataBean item, int position) {
        // createDate is read as epoch milliseconds and shown without a year. The amount is
        // prefixed by concatenation, so a money value of 100 displays as "+100".
        helper.setText(R.id.rechargeDate, new SimpleDateFormat("MM月dd日 HH:mm").format(new Date(item.getCreateDate())))
                .setText(R.id.rechargeAmount, "+" + item.getMoney())
                .setText(R.id.rechargeStatus, item.getOrderType());
    }
}

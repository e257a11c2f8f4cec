/*
 * Generic row binder for profit lists that may hold any of five bean types. Convert checks each
 * item's runtime type and fills the same two text views, time and profit, in the matching format.
 * Items of any other type get no text and no click listener.
 */
package com.obnevio.module.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.normalbean.TeamAllMonthProfit;
import com.obnevio.module.bean.normalbean.TeamAllYearProfit;
import com.obnevio.module.bean.normalbean.UserAllMonthProfit;
import com.obnevio.module.bean.normalbean.UserAllYearProfit;
import com.obnevio.module.bean.responsebean.ProfitPageItemBean;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class ProfitRecordAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * The raw List parameter lets callers pass a list of any of these beans; its element type is
     * not checked against T.
     */
    public ProfitRecordAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item, int position) {
        // Plain page items show their time and profit strings unchanged, without the ¥ prefix the
        // other branches add.
        if (item instanceof ProfitPageItemBean) {
            ProfitPageItemBean itemData = (ProfitPageItemBean) item;
            helper.addOnClickListener(R.id.root);
            helper.setText(R.id.tv_time, itemData.getTime());//时间
            helper.setText(R.id.tv_profit, itemData.getProfit());//金额
        }
        else if (item instanceof UserAllYearProfit) {
            UserAllYearProfit itemData = (UserAllYearProfit) item;
            helper.addOnClickListener(R.id.root);
            // Shows the part after the first dash, so a year-month value yields the month followed
            // by 月. A value with no dash throws ArrayIndexOutOfBoundsException.
            helper.setText(R.id.tv_time, UiUtils.safeString(itemData.getMonth().split("-")[1]) + "月");//时间
            helper.setText(R.id.tv_profit, "¥" +  UiUtils.safeString(itemData.getProfit()));//金额
        }
        else if (item instanceof UserAllMonthProfit) {
            UserAllMonthProfit itemData = (UserAllMonthProfit) item;
            helper.addOnClickListener(R.id.root);
            // Here the third dash-separated field is used, so the value needs two dashes, as in
            // year-month-day. The day is shown followed by 日.
            helper.setText(R.id.tv_time, UiUtils.safeString(itemData.getMonth().split("-")[2]) + "日");//时间
            helper.setText(R.id.tv_profit, "¥" +  UiUtils.safeString(itemData.getProfit()));//金额
        }
        else if (item instanceof TeamAllYearProfit) {
            TeamAllYearProfit itemData = (TeamAllYearProfit) item;
            helper.addOnClickListener(R.id.root);
            helper.setText(R.id.tv_time, UiUtils.safeString(itemData.getMonth().split("-")[1]) + "月");//时间
            helper.setText(R.id.tv_profit, "¥" + UiUtils.safeString(itemData.getProfit()));//金额
        }
        else if (item instanceof TeamAllMonthProfit) {
            TeamAllMonthProfit itemData = (TeamAllMonthProfit) item;
            helper.addOnClickListener(R.id.root);
            helper.setText(R.id.tv_time, UiUtils.safeString(itemData.getMonth().split("-")[2]) + "日");//时间
            helper.setText(R.id.tv_profit, "¥" + UiUtils.safeString(itemData.getProfit()));//金额
        }


    }
}

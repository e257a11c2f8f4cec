/*
 * Draws one row of the daily income flow, either team or personal, from a generic list. convert
 * checks the item's runtime type against two income bean classes and fills the same views the same
 * way for both. The sign of the ratio income chooses the label, the icon and the shown amount. The
 * running total line is made visible and filled as well. An item of any other type leaves the row
 * as the view holder already had it.
 */
package com.obnevio.module.assets;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.GetDayTeamIncomeEntity;
import com.obnevio.module.bean.responsebean.GetDayUserIncomeEntity;
import com.obnevio.shared.util.DateUtils2;
import com.yiyanjia.dsdorg.R;

import java.util.List;

/**
 * T is not bounded, so one adapter can be reused for both bean types. The row layout must contain
 * tradeType, dealRemarkTv, createDate, dealMoneyTv and tv_count_money.
 */
public class IncomeAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public IncomeAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item, int position) {
        if (item instanceof GetDayTeamIncomeEntity.DataBean) {
            GetDayTeamIncomeEntity.DataBean bean = (GetDayTeamIncomeEntity.DataBean) item;
            // The value is a boxed Double, so a null ratio income throws NullPointerException at
            // the first comparison below.
            Double ratioIncome = bean.getRatioIncome();
            // Zero counts as earnings. For example, 0.0 shows the earnings label and icon, while
            // -12.5 shows the withdrawal label and icon and prints "-12.5" through string
            // concatenation.
            String title = ratioIncome >= 0 ? "收益" : "提现";
            ImageView iv = (ImageView) helper.getView(R.id.tradeType);
            if (ratioIncome >= 0) {
                iv.setImageResource(R.mipmap.earnings_earnings);
            } else {
                iv.setImageResource(R.mipmap.earnings_withdrawal);
            }
            // Visibility is forced on each bind, so a row recycled from one where this view was
            // hidden shows it again.
            helper.getView(R.id.tv_count_money).setVisibility(View.VISIBLE);
            // The create date is reduced to hour and minute only, because the rows belong to a
            // single day's flow.
            helper.setText(R.id.dealRemarkTv, title).setText(R.id.createDate, DateUtils2.formatDate(bean.getCreateDate(),"HH:mm")).setText(R.id.dealMoneyTv, ratioIncome + "")
                    .setText(R.id.tv_count_money,"累计金额 "+bean.getRunningMoney());
        } else if (item instanceof GetDayUserIncomeEntity.DataBean) {
            GetDayUserIncomeEntity.DataBean bean = (GetDayUserIncomeEntity.DataBean) item;
            // This branch repeats the team branch for the personal income bean, so any change to
            // one branch must also be made in the other.
            Double ratioIncome = bean.getRatioIncome();
            String title = ratioIncome >= 0 ? "收益" : "提现";
            ImageView iv = (ImageView) helper.getView(R.id.tradeType);
            if (ratioIncome >= 0) {
                iv.setImageResource(R.mipmap.earnings_earnings);
            } else {
                iv.setImageResource(R.mipmap.earnings_withdrawal);
            }
            helper.getView(R.id.tv_count_money).setVisibility(View.VISIBLE);
            helper.setText(R.id.dealRemarkTv, title).setText(R.id.createDate, DateUtils2.formatDate(bean.getCreateDate(),"HH:mm")).setText(R.id.dealMoneyTv, ratioIncome + "")
                    .setText(R.id.tv_count_money,"累计金额 "+bean.getRunningMoney());
        }
    }
}

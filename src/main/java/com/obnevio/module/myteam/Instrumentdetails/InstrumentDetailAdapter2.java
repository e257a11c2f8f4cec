/*
 * Fills each row of a list of profit-sharing entries with the person's name, role, share ratio and
 * share amount.
 */
package com.obnevio.module.myteam.Instrumentdetails;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.InstrumentSingleEntity;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class InstrumentDetailAdapter2 extends BaseQuickAdapter<InstrumentSingleEntity.DataBean, BaseViewHolder> {

    public InstrumentDetailAdapter2(int layoutResId, @Nullable List<InstrumentSingleEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InstrumentSingleEntity.DataBean bean, int i) {
        // The ratio gets a trailing percent sign and the amount a leading yuan sign. Both are
        // built by string concatenation, so a null getter result shows as the text "null", for
        // example "null%".
        helper.setText(R.id.tv_name,bean.getUserName())
                .setText(R.id.tv_job,bean.getUserRolename()).setText(R.id.tv_bili,bean.getProfitRatio()+"%")
                .setText(R.id.tv_money,"¥"+bean.getProfitMoney());
    }
}

/*
 * Fills each row with the name, phone, date formatted by DateUtils2, payment type and amount of a
 * RecordEntity.DataBean. The recordType given by WrokRecordActivity is stored at construction.
 */
package com.obnevio.module.work.record;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.RecordEntity;
import com.obnevio.shared.util.DateUtils2;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class WrokRecordAdapter extends BaseQuickAdapter<RecordEntity.DataBean,BaseViewHolder> {
    private int recordType;
    public WrokRecordAdapter(int layoutResId, @Nullable List<RecordEntity.DataBean> data,int recordType) {
        super(layoutResId, data);
        this.recordType=recordType;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordEntity.DataBean item, int position) {
        // Unlike TokerRecordAdapter, these rows register no clickable child and keep no divider,
        // so every row is drawn the same way.
        helper.setText(R.id.tv_name,item.getMakeName())
                .setText(R.id.tv_tel,item.getMakePhone())
                .setText(R.id.tv_other, DateUtils2.formatChineseDate(item.getMakeDate()))
                .setText(R.id.tv_state,item.getPaymentType())
                .setText(R.id.tv_money,item.getMakeMoney()+"元");
    }
}

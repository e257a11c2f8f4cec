/*
 * Binds each customer booking record to a row: customer name, phone, serving shop and booking
 * time, plus a left-hand image that cycles through five pictures by position. Rows are recycled,
 * so each call sets every one of these views again.
 */
package com.obnevio.module.oncecard.my;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.GetcrdetypeEntity;
import com.obnevio.shared.util.DateUtils2;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class MyOppionmentGuestRecordAdapter extends BaseQuickAdapter<GetcrdetypeEntity.DataBean.MyOppionmentGuestRecord, BaseViewHolder> {
    public MyOppionmentGuestRecordAdapter(int layoutResId, @Nullable List<GetcrdetypeEntity.DataBean.MyOppionmentGuestRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetcrdetypeEntity.DataBean.MyOppionmentGuestRecord item, int position) {

        // The booking time is formatted with a pattern that spells out the year, month, day, hour
        // and minute units.
        helper.setText(R.id.tv_guest_name, "客户：" + item.getClientName())
                .setText(R.id.tv_phone, "手机：" + item.getClientPhone())
                .setText(R.id.tv_service_shop, item.getCommercialName() + "--提供服务")
                .setText(R.id.tv_service_time, DateUtils2.formatDate(item.getMakeDate(), "yyyy年MM月dd日 HH时mm分"));

        // Cycle through five left images by position
        if (position % 5 == 0) {
            // Position 12 gives 12 % 5 = 2 and the third image; adapter positions are
            // non-negative, so one of the five branches always matches.
            helper.setImageResource(R.id.iv_left_img, R.mipmap.appoinment_record_1);
        } else if (position % 5 == 1) {
            helper.setImageResource(R.id.iv_left_img, R.mipmap.appoinment_record_2);
        } else if (position % 5 == 2) {
            helper.setImageResource(R.id.iv_left_img, R.mipmap.appoinment_record_3);
        } else if (position % 5 == 3) {
            helper.setImageResource(R.id.iv_left_img, R.mipmap.appoinment_record_4);
        } else if (position % 5 == 4) {
            helper.setImageResource(R.id.iv_left_img, R.mipmap.appoinment_record_5);
        }
    }
}

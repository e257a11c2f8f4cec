/*
 * Fills one history row for an instrument record: device name, code and formatted creation date
 * always, then a type label, three caption views and two value views chosen by the record's type
 * string.
 */
package com.obnevio.module.instrument;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.IntrasnRecordEntity;
import com.obnevio.shared.util.DateUtils2;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class InstrumentRecordAdapter extends BaseQuickAdapter<IntrasnRecordEntity.DataBean,BaseViewHolder>{
    public InstrumentRecordAdapter(int layoutResId, @Nullable List<IntrasnRecordEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntrasnRecordEntity.DataBean item, int position) {
        helper.setText(R.id.tv_name, item.getDeviceName())
                .setText(R.id.tv_code, item.getDeviceCode())
                .setText(R.id.tv_time, DateUtils2.formatNow(item.getCreateDate()));

        // The check compares the string value, so a null record type matches neither branch; for
        // "1001" rows the values come from the company name and the user phone.
        if ("1001".equals(item.getRecordType())) {
            helper.setText(R.id.tv_type, "绑定");
            helper.setText(R.id.tv_1_t, "来源");
            helper.setText(R.id.tv_2_t,"来源手机号");
            helper.setText(R.id.tv_3_t, "绑定时间");
            helper.setText(R.id.tv_user_name, item.getCompanyName());
            helper.setText(R.id.tv_phone, item.getUserPhone());
        } else if ("1002".equals(item.getRecordType())) {
            helper.setText(R.id.tv_type, "转移");
            helper.setText(R.id.tv_1_t, "接收人");
            helper.setText(R.id.tv_2_t,"接收手机号");
            helper.setText(R.id.tv_3_t, "转移时间");
            helper.setText(R.id.tv_user_name, item.getReceptionName());
            helper.setText(R.id.tv_phone, item.getReceptionPhone());
        }
    }
}

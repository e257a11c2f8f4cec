/*
 * Renders each consumption record as a numbered row showing its use time, remark and amount. It
 * also registers the detail button as a child click target, which is what the activity's
 * item-child listener reacts to.
 */
package com.obnevio.module.myteam.analysis.analydetail;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.ShopAllConsumeBean;
import com.yiyanjia.dsdorg.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 消耗adapter
 */
public class ConsumeRecordAdapter extends BaseQuickAdapter<ShopAllConsumeBean.DataBean, BaseViewHolder> {

    public ConsumeRecordAdapter(int layoutResId, @Nullable List<ShopAllConsumeBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopAllConsumeBean.DataBean item, int position) {
        Date date = new Date(item.getUseDate());
        // useDate is taken as epoch milliseconds. The pattern has no locale argument, so it uses
        // the device's default locale and time zone.
        String dateTxt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);

        // Without this registration, ConsumeRecordActivity's OnItemChildClickListener never fires
        // for the row.
        helper.addOnClickListener(R.id.tv_detail);
        // Numbering is one-based: position 0 shows "1" and position 4 shows "5".
        helper.setText(R.id.tv_num, "" + (position + 1))
                .setText(R.id.tv_code, dateTxt)
                .setText(R.id.tv_money, item.getInfoRemark())
                .setText(R.id.tv_times, item.getHowMuch());
    }
}

/*
 * Fills each row with the name, phone, formatted date, payment type, amount with "元", type and
 * inviter of a TalldetailEntity.DataBean. Clicks on tv_add are reported through the adapter's item
 * child click listener, which TokerRecordActivity uses to add that contact as a customer.
 */
package com.obnevio.module.work.record;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.TalldetailEntity;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class TokerRecordAdapter extends BaseQuickAdapter<TalldetailEntity.DataBean, BaseViewHolder> {
    public TokerRecordAdapter(int layoutResId, @Nullable List<TalldetailEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TalldetailEntity.DataBean item, int position) {
        // Registering tv_add is what routes add-button taps to the activity's
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.tv_add);
        helper.setText(R.id.tv_name, item.getMakeName())
                .setText(R.id.tv_tel, item.getMakePhone())
                .setText(R.id.tv_other, DateUtils2.formatChineseDate(item.getMakeDate()))
                .setText(R.id.tv_state, item.getPaymentType())
                .setText(R.id.tv_money, item.getMakeMoney() + "元")
                .setText(R.id.tv_type, UiUtils.isEmpty(item.getTypeName()) ? "" : item.getTypeName())
                .setText(R.id.tv_invite,item.getInviteUsername());
        // The divider is hidden on the last item
        helper.getView(R.id.tv_line).setVisibility(position + 1 == mData.size() ? View.GONE : View.VISIBLE);
        // The add button shows only when isAdd is exactly "0". Any other value, including null and
        // the "1" the activity sets after adding, hides it but keeps its space.
        helper.getView(R.id.tv_add).setVisibility("0".equals(item.getIsAdd()) ? View.VISIBLE : View.INVISIBLE);
    }
}

/*
 * Binds coupon entries into a single layout. It fills name, description, amount, class and a
 * start-to-end date range, then styles the row by the status fixed in the constructor. Status 0
 * shows and wires the use button. Status 1 and any other value hide it and differ only in the
 * right-hand background. Since status belongs to the adapter, every row in one list is styled the
 * same.
 */
package com.obnevio.module.view.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.MycouponEntity;
import com.obnevio.shared.util.DateUtils2;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<MycouponEntity.DataBean.sendBean, BaseViewHolder> {
    /**
     * Set once in the constructor and never changed, so showing a different status needs a new
     * adapter.
     */
    private int status;

    public CouponAdapter(int layoutResId, @Nullable List<MycouponEntity.DataBean.sendBean> data, int status) {
        super(layoutResId, data);
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, MycouponEntity.DataBean.sendBean item, int position) {
        helper.setText(R.id.tv_name, item.getCouponName())
                .setText(R.id.tv_remarks, item.getDescription())
                .setText(R.id.tv_money, item.getUseMoney())
                .setText(R.id.tv_type, item.getCouponClass())
                .setText(R.id.tv_time, DateUtils2.formatDate(item.getStartDate(), "yyyy/MM/dd") + "-" + DateUtils2.formatDate(item.getEndDate(), "yyyy/MM/dd"));
        if (status == 0) {//未使用
            // Only this branch registers a click on tv_use; in the others the view is hidden and
            // has no listener added.
            helper.addOnClickListener(R.id.tv_use);
            helper.getView(R.id.rl_left).setBackgroundResource(R.drawable.coupons_background3_1);
            helper.getView(R.id.rl_right).setBackgroundResource(R.drawable.coupons_background3_2);
            helper.getView(R.id.tv_use).setVisibility(View.VISIBLE);
        } else if (status == 1) {//已使用
            helper.getView(R.id.rl_left).setBackgroundResource(R.drawable.coupons_background4_1);
            helper.getView(R.id.rl_right).setBackgroundResource(R.drawable.coupons_background4_2);
            helper.getView(R.id.tv_use).setVisibility(View.GONE);
        } else {//已过期
            helper.getView(R.id.rl_left).setBackgroundResource(R.drawable.coupons_background4_1);
            helper.getView(R.id.rl_right).setBackgroundResource(R.drawable.coupons_background5_2);
            helper.getView(R.id.tv_use).setVisibility(View.GONE);
        }
    }
}

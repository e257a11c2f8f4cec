/*
 * Binds voucher types into rows with name, description, amount and a count followed by a fixed
 * suffix. isReceive switches the action button's text and gradient, hides or shows the state and
 * count views, and swaps the right-hand background. The voucher image is loaded last from the item
 * URL.
 */
package com.obnevio.module.view.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.CouponVoucherTypeEntity;
import com.obnevio.shared.util.ImageLoader2;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class CouponVoucherAdapter extends BaseQuickAdapter<CouponVoucherTypeEntity.DataBean, BaseViewHolder> {

    public CouponVoucherAdapter(int layoutResId, @Nullable List<CouponVoucherTypeEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponVoucherTypeEntity.DataBean item, int position) {
        // The listener goes on tv_send in both states, so a click handler that needs to tell them
        // apart has to read the item's isReceive.
        helper.addOnClickListener(R.id.tv_send);
        helper.setText(R.id.tv_name, item.getCouponName())
                .setText(R.id.tv_remarks, item.getCouponDescription())
                .setText(R.id.tv_money, item.getCouponMoney())
                .setText(R.id.tv_pages, item.getSumCount() + "张");
        ImageView couponBackgroundImage = helper.getView(R.id.iv_img);
        // Each branch sets every property the other one changes, so a recycled row never keeps the
        // other state's look. INVISIBLE keeps the hidden views' space, so the row layout does not
        // shift between states.
        if (item.isReceive()) {
            helper.setText(R.id.tv_send, "去使用").setBackgroundRes(R.id.tv_send, R.drawable.shape_gradual2);
            helper.getView(R.id.tv_state).setVisibility(View.INVISIBLE);
            helper.getView(R.id.tv_pages).setVisibility(View.INVISIBLE);
            helper.getView(R.id.rl_right).setBackgroundResource(R.mipmap.coupons_background2_2);
        } else {
            helper.setText(R.id.tv_send, "立即领取").setBackgroundRes(R.id.tv_send, R.drawable.shape_gradual);
            helper.getView(R.id.tv_state).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_pages).setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_right).setBackgroundResource(R.mipmap.coupons_background1_2);
        }
        ImageLoader2.loadImageDefault(mContext, item.getCouponUrl(), couponBackgroundImage, R.drawable.default_image, R.drawable.default_image);
    }
}

/*
 * Renders one trade-history row per DataBean through BaseQuickAdapter's convert callback, showing
 * the remark, the creation time with year, and the amount. The row's rembType string picks both
 * the amount's text color (the tradein or tradeout color state list) and the icon placed in the
 * tradeType image view. Types that match no branch, including null, get the tradein color and the
 * shopping icon.
 */
package com.obnevio.module.wallet;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.TradeHistoryListEntity;
import com.yiyanjia.dsdorg.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TradeHistoryAdapter extends BaseQuickAdapter<TradeHistoryListEntity.DataBean, BaseViewHolder> {

    public TradeHistoryAdapter(int layoutResId, @Nullable List<TradeHistoryListEntity.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Resources.getColorStateList(int) and getDrawable(int) are deprecated overloads, which is why
     * the warning is suppressed.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void convert(BaseViewHolder helper, TradeHistoryListEntity.DataBean item, int pos) {
        // getCreateDate() is read as epoch milliseconds, and a new formatter is built on each
        // bind.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        String date = simpleDateFormat.format(new Date(item.getCreateDate()));
        // Both colors are resolved up front on every bind, although each branch uses only one of
        // them.
        Resources resource = mContext.getResources();
        ColorStateList tradeIn = resource.getColorStateList(R.color.tradein);
        ColorStateList tradeOut = resource.getColorStateList(R.color.tradeout);
        helper.setText(R.id.dealRemarkTv, item.getDealRemark())
                .setText(R.id.createDate, date)
                .setText(R.id.dealMoneyTv, item.getDealMoney());
        // The chained setText calls return the helper rather than the view, so the TextView is
        // fetched separately to set its color.
        TextView dealMoney = (TextView) helper.getView(R.id.dealMoneyTv);
        Drawable tradeDrawable;
        // Because the constant comes first in equals, a null rembType matches no branch and
        // reaches the final else instead of throwing. Only "平台退款", "返现" and "退款" use the tradeout
        // color; every other branch uses tradein.
        if ("商品租用".equals(item.getRembType())) {
            tradeDrawable = mContext.getResources().getDrawable(R.mipmap.top_up_rent);
            dealMoney.setTextColor(tradeIn);
        } else if ("商品线上支付城市合伙人".equals(item.getRembType())) {
            dealMoney.setTextColor(tradeIn);
            tradeDrawable = mContext.getResources().getDrawable(R.mipmap.top_up_consumption);
        } else if ("在线充值".equals(item.getRembType())) {
            dealMoney.setTextColor(tradeIn);
            tradeDrawable = mContext.getResources().getDrawable(R.mipmap.top_up_online);
        } else if ("平台退款".equals(item.getRembType())) {
            tradeDrawable = mContext.getResources().getDrawable(R.mipmap.top_up_refund);
            dealMoney.setTextColor(tradeOut);
        } else if ("最低消费".equals(item.getRembType())) {
            tradeDrawable = mContext.getResources().getDrawable(R.mipmap.top_up_consumption);
            dealMoney.setTextColor(tradeIn);
        } else if ("消费".equals(item.getRembType())) {
            tradeDrawable = mContext.getResources().getDrawable(R.mipmap.top_up_consumption);
            dealMoney.setTextColor(tradeIn);
        } else if ("系统结算".equals(item.getRembType())) {
            dealMoney.setTextColor(tradeIn);
            tradeDrawable = mContext.getResources().getDrawable(R.mipmap.top_up_settlement);
        } else if ("返现".equals(item.getRembType())) {
            tradeDrawable = mContext.getResources().getDrawable(R.mipmap.top_up_cashback);
            dealMoney.setTextColor(tradeOut);
        } else if ("进账".equals(item.getRembType())) {
            dealMoney.setTextColor(tradeIn);
            tradeDrawable = mContext.getResources().getDrawable(R.mipmap.top_up_thissession);
        } else if ("退款".equals(item.getRembType())) {
            dealMoney.setTextColor(tradeOut);
            tradeDrawable = mContext.getResources().getDrawable(R.mipmap.top_up_refund);
        } else if ("商品购买".equals(item.getRembType())) {
            dealMoney.setTextColor(tradeIn);
            tradeDrawable = mContext.getResources().getDrawable(R.mipmap.top_up_shopping);
        } else {
            dealMoney.setTextColor(tradeIn);
            tradeDrawable = mContext.getResources().getDrawable(R.mipmap.top_up_shopping);
        }
        // Every branch assigns a drawable, so this check only skips the image when the resource
        // lookup itself returns null.
        if (tradeDrawable != null) {
            ((ImageView) helper.getView(R.id.tradeType)).setImageDrawable(tradeDrawable);
        }
    }
}

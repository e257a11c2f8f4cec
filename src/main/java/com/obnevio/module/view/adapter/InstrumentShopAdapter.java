/*
 * Fills shop product rows with an icon, name, description, a ¥ sign followed by the shopReferrer
 * value, and an optional struck-through market price. Clicks on the row root and on the buy button
 * are registered with BaseQuickAdapter, so they reach its item-child click listener.
 */
package com.obnevio.module.view.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.responsebean.FindInstrumentEntity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class InstrumentShopAdapter extends BaseQuickAdapter<FindInstrumentEntity.DataBean, BaseViewHolder> {

    public InstrumentShopAdapter(int layoutResId, @Nullable List<FindInstrumentEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindInstrumentEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.root)
                .addOnClickListener(R.id.tv_go_buy);

        ImageView iv = helper.getView(R.id.iv_pic);
        ImageLoader2.loadImageSource(iv.getContext(), UiUtils.safeString(item.getAdvertisingIcon()), iv, R.drawable.default_image, R.drawable.default_image);
        helper.setText(R.id.tv_shop_name, UiUtils.safeString(item.getShopName()))
                .setText(R.id.tv_shop_descript, UiUtils.safeString(item.getShopDesc()))
        ;
        helper.setText(R.id.tv_ren_min_bi, UiUtils.safeString("¥"));
        // The price text comes from getShopReferrer, not from a price field.
        helper.setText(R.id.tv_shop_price, UiUtils.safeString(item.getShopReferrer()));

        // Both branches set the visibility, because a recycled row may still carry the previous
        // item's state. The view is hidden only when the market price is null.
        if (item.getMarketPrice() != null) {
            TextView view = helper.getView(R.id.tv_market_price);
            view.setVisibility(View.VISIBLE);
            // For example, a market price of 199 shows as ¥199.
            view.setText(UiUtils.safeString("¥" + item.getMarketPrice()));
            view.getPaint().setFlags(view.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
        } else {
            helper.getView(R.id.tv_market_price).setVisibility(View.GONE);
        }
    }
}

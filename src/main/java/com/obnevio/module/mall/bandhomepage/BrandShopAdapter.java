/*
 * Binds one product card: its picture, name, description, a price chosen by the stored member
 * grade, and an optional struck-through market price. Both the card root and its buy button are
 * registered for child clicks, and the owning activity tells them apart by view id.
 */
package com.obnevio.module.mall.bandhomepage;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.ShopTugEntity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class BrandShopAdapter extends BaseQuickAdapter<ShopTugEntity.DataBean, BaseViewHolder> {
    public BrandShopAdapter(int layoutResId, @Nullable List<ShopTugEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopTugEntity.DataBean item, int position) {
        // Registered on every bind so that recycled holders still forward both taps to the
        // adapter's child-click listener.
        helper.addOnClickListener(R.id.root).
                addOnClickListener(R.id.tv_go_buy);
        ImageView imageView = (ImageView) helper.getView(R.id.iv_pic);
        ImageLoader2.loadImageSource(imageView.getContext(), UiUtils.safeString(item.getUrl()), imageView, R.drawable.default_image, R.drawable.default_image);
        helper.setText(R.id.tv_shop_name, UiUtils.safeString(item.getShopName())).
                setText(R.id.tv_shop_descript, UiUtils.safeString(item.getRemary()));

        // The currency sign sits in its own view, separate from the number.
        helper.setText(R.id.tv_ren_min_bi, UiUtils.safeString("¥"));
        // Only the first product model is priced, and with none the price view is cleared.
        // Grade 2 shows the member price, above 2 the gold price, and anything else the exclusive
        // price. An unparsable grade stays 0.
        if (item.getProductModels() != null && item.getProductModels().size() > 0) {
            // For example, a stored grade of "3" shows goldPrice, "2" shows memberPrice, and "1"
            // or "abc" shows exclusivePrice.
            int grade = 0;
            try {
                grade = Integer.parseInt(AppSession.getGrade());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (grade == 2) {
                helper.setText(R.id.tv_shop_price, UiUtils.safeString("" + item.getProductModels().get(0).getMemberPrice()));
            } else if (grade > 2) {
                helper.setText(R.id.tv_shop_price, UiUtils.safeString("" + item.getProductModels().get(0).getGoldPrice()));
            } else {
                helper.setText(R.id.tv_shop_price, UiUtils.safeString("" + item.getProductModels().get(0).getExclusivePrice()));
            }
        } else {
            helper.setText(R.id.tv_shop_price, "");
        }
        // The struck-through market price is shown only when present. Otherwise the view is hidden.
        if (item.getMarketPrice() != null) {
            TextView tv_market_price = (TextView) helper.getView(R.id.tv_market_price);
            tv_market_price.setVisibility(View.VISIBLE);
            // The value is appended after "¥" as text, so a value that prints as 199 shows "¥199".
            tv_market_price.setText(UiUtils.safeString("¥" + item.getMarketPrice()));
            //添加删除线
            tv_market_price.setPaintFlags(tv_market_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);// 设置中划线
        } else {
            // GONE removes the view from layout, so the card takes no space for it.
            helper.getView(R.id.tv_market_price).setVisibility(View.GONE);
        }


    }
}

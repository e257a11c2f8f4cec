/*
 * Shows up to eight products. Each row has a circular picture, the shop name, a price chosen by
 * the session's member grade and an optional struck-through market price. The price always comes
 * from the first product model. getItemCount caps the count at eight by reading the products
 * reference set in the constructor.
 */
package com.obnevio.module.view.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.FindInstrumentThirdEntity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class ShopProductAdapter extends BaseQuickAdapter<FindInstrumentThirdEntity.DataBean, BaseViewHolder> {

    /**
     * Refers to the list passed to the constructor, so the cap in getItemCount reads that list's
     * size.
     */
    List<FindInstrumentThirdEntity.DataBean> products = new ArrayList<>();

    public ShopProductAdapter(int layoutResId, @Nullable List<FindInstrumentThirdEntity.DataBean> data) {
        super(layoutResId, data);
        this.products = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, FindInstrumentThirdEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.root);
        ImageView iv = helper.getView(R.id.iv_pic);
        ImageLoader2.loadAuthCircleImage(iv.getContext(), UiUtils.safeText(item.getUrl()), iv, R.drawable.default_image, R.drawable.default_image);
        helper.setText(R.id.tv_shop_name, UiUtils.safeText(item.getShopName()));

        helper.setText(R.id.tv_ren_min_bi, UiUtils.safeText("¥"));
        if (item.getProductModels() != null && item.getProductModels().size() > 0) {
            // Stays 0 when AppSession.getGrade() cannot be parsed as an integer, which selects the
            // exclusive price.
            int grade = 0;

            try {
                grade = Integer.parseInt(AppSession.getGrade());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Grade 2 shows the member price and 3 or more the gold price; 0, 1 and negative
            // grades show the exclusive price. For example, "3" gives the gold price and "abc"
            // gives the exclusive price.
            if (grade == 2) {
                helper.setText(R.id.tv_shop_price, UiUtils.safeText("" + item.getProductModels().get(0).getMemberPrice()));

            } else if (grade > 2) {
                helper.setText(R.id.tv_shop_price, UiUtils.safeText("" + item.getProductModels().get(0).getGoldPrice()));

            } else {
                helper.setText(R.id.tv_shop_price, UiUtils.safeText("" + item.getProductModels().get(0).getExclusivePrice()));

            }

        } else {
            // With no product models the price text is cleared instead of indexing an empty list.
            helper.setText(R.id.tv_shop_price, "");
        }


        //商品市场价格
        if (item.getMarketPrice() != null) {
            TextView tvMarketPrice = helper.getView(R.id.tv_market_price);
            tvMarketPrice.setVisibility(View.VISIBLE);
            tvMarketPrice.setText(UiUtils.safeText("¥" + item.getMarketPrice()));
            // Strike-through is added to the paint's existing flags.
            tvMarketPrice.getPaint().setFlags(tvMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);  //中划线
        } else {
            helper.getView(R.id.tv_market_price).setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Twelve products give 8 rows; five give 5.
        return products.size() < 8 ? products.size() : 8;
    }
}

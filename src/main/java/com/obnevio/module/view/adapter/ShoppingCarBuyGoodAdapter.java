/*
 * Binds cart product entries to rows with an image, shop name and description, a price chosen by
 * the user's grade, and an optional market-price line. The grade string comes from AppSession. The
 * price is taken from the default model when it has a member price, otherwise from the first
 * product model, otherwise it is the literal 0.0. A grade that cannot be parsed counts as 0, which
 * selects the exclusive price.
 */
package com.obnevio.module.view.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.ShoppingCarBuyGoodEntity3;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

/**
 * Description:购物车商品
 */

public class ShoppingCarBuyGoodAdapter extends BaseQuickAdapter<ShoppingCarBuyGoodEntity3.DataBean, BaseViewHolder> {
    public ShoppingCarBuyGoodAdapter(int resId, @Nullable List<ShoppingCarBuyGoodEntity3.DataBean> data) {
        super(resId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ShoppingCarBuyGoodEntity3.DataBean item, int position) {
        // Row and go-buy taps are routed to the child click listener by view id.
        viewHolder.addOnClickListener(R.id.root).addOnClickListener(R.id.tv_go_buy);
        ImageView iv = viewHolder.getView(R.id.iv_pic);
        // The URL passes through UiUtils.toText first, and default_image is supplied for both
        // drawable arguments of the loader.
        ImageLoader2.loadImage(iv.getContext(), UiUtils.toText(item.getUrl()), iv, R.drawable.default_image, R.drawable.default_image);
        viewHolder.setText(R.id.tv_shop_name, UiUtils.toText(item.getShopName()))
                .setText(R.id.tv_shop_descript, UiUtils.toText(item.getRemary()));
        // 按等级显示对应价格
        if (item.getDefaultModel() != null && item.getDefaultModel().getMemberPrice() != null) {
            // A missing or non-numeric grade makes parseInt throw; the catch leaves grade at 0.
            int grade = 0;
            try {
                grade = Integer.parseInt(AppSession.getGrade());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Grade 2 selects the member price, any grade above 2 the gold price, and 0, 1 or
            // negative grades the exclusive price; a grade of "3" therefore shows the gold price.
            if (grade == 2) {
                viewHolder.setText(R.id.tv_shop_price, UiUtils.toText(item.getDefaultModel().getMemberPrice() + ""));
            } else if (grade > 2) {
                viewHolder.setText(R.id.tv_shop_price, UiUtils.toText(item.getDefaultModel().getGoldPrice() + ""));
            } else {
                viewHolder.setText(R.id.tv_shop_price, UiUtils.toText(item.getDefaultModel().getExclusivePrice() + ""));
            }
        } else if (item.getProductModels() != null && item.getProductModels().size() > 0) {
            int grade = 0;
            try {
                grade = Integer.parseInt(AppSession.getGrade());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (grade == 2) {
                viewHolder.setText(R.id.tv_shop_price, UiUtils.toText(item.getProductModels().get(0).getMemberPrice() + ""));
            } else if (grade > 2) {
                viewHolder.setText(R.id.tv_shop_price, UiUtils.toText(item.getProductModels().get(0).getGoldPrice() + ""));
            } else {
                viewHolder.setText(R.id.tv_shop_price, UiUtils.toText(item.getProductModels().get(0).getExclusivePrice() + ""));
            }
        } else
            viewHolder.setText(R.id.tv_shop_price, UiUtils.toText("0.0"));
        // The market price line is shown with its 市场价:¥ prefix only when the value is non-null.
        // Visibility is set in both branches, so a recycled row never keeps another item's state.
        if (item.getMarketPrice() != null) {
            TextView tvPrice = viewHolder.getView(R.id.tv_market_price);
            tvPrice.setVisibility(View.VISIBLE);
            tvPrice.setText(UiUtils.toText("市场价:¥" + item.getMarketPrice()));
        } else {
            viewHolder.getView(R.id.tv_market_price).setVisibility(View.GONE);
        }

    }

}

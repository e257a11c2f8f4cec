/*
 * Fills product rows where the price shown depends on the session user's grade from AppSession.
 * The price text is cleared first, then filled from the first product model when the list has at
 * least one. The market price is shown struck through, or hidden when it is null. Clicks on the
 * row root and on the buy button go to the adapter's item-child click listener.
 */
package com.obnevio.module.view.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.responsebean.FindInstrumentThirdEntity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class InstrumentThirdAdapter extends BaseQuickAdapter<FindInstrumentThirdEntity.DataBean, BaseViewHolder> {
    public InstrumentThirdAdapter(int layoutResId, @Nullable List<FindInstrumentThirdEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindInstrumentThirdEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.root)
                .addOnClickListener(R.id.tv_go_buy);


        ImageView iv = helper.getView(R.id.iv_pic);
        // Here the image comes from getUrl and the description from getRemary.
        ImageLoader2.loadImageSource(iv.getContext(), UiUtils.safeString(item.getUrl()),iv, R.drawable.default_image, R.drawable.default_image);
        helper.setText(R.id.tv_shop_name, UiUtils.safeString(item.getShopName()))
                .setText(R.id.tv_shop_descript, UiUtils.safeString(item.getRemary()))
        ;

        // 根据 用户等级 加载不同会员价格
        helper.setText(R.id.tv_ren_min_bi, UiUtils.safeString("¥"));
        // Clearing the price first stops a recycled row from showing the previous item's price
        // when this item has no models.
        helper.setText(R.id.tv_shop_price, "");
        if(item.getProductModels() != null && item.getProductModels().size()>0){

            // The grade stays 0 when it is null or not a number, so such a user gets
            // exclusivePrice. For example, "2" gives memberPrice, "5" gives goldPrice, and "abc"
            // gives exclusivePrice.
            int grade = 0;
            try {
                grade =Integer.parseInt(AppSession.getGrade());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only the first product model is priced. Grade 2 shows memberPrice, grade 3 or higher
            // goldPrice, and 1, 0 or below exclusivePrice. With no models, tv_shop_price is left
            // empty.
            if (grade == 2) {
                helper.setText(R.id.tv_shop_price, UiUtils.safeString(item.getProductModels().get(0).getMemberPrice() + ""));
            }else if (grade > 2) {
                helper.setText(R.id.tv_shop_price, UiUtils.safeString(item.getProductModels().get(0).getGoldPrice() + ""));
            }else{
                helper.setText(R.id.tv_shop_price, UiUtils.safeString(item.getProductModels().get(0).getExclusivePrice() + ""));
            }
        }

        // Both branches set the visibility so that a recycled row resets. For example, a market
        // price of 88 shows as ¥88 with a line through it.
        if (item.getMarketPrice() != null) {
            TextView view = helper.getView(R.id.tv_market_price);
            view.setVisibility(View.VISIBLE);
            view.setText(UiUtils.safeString("¥" + item.getMarketPrice()));
            view.getPaint().setFlags(view.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
        } else {
            helper.getView(R.id.tv_market_price).setVisibility(View.GONE);
        }
    }
}

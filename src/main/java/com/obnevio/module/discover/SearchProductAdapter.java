/*
 * Binds product search results into rows showing name, description, struck-through market price, a
 * price chosen by the user's membership grade, sold count, first model image and a rating. The
 * adapter is generic, but convert casts every item to SearchProductEntity.DataBean, so the list
 * given to it must hold only that type.
 */
package com.obnevio.module.discover;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.responsebean.SearchProductEntity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class SearchProductAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public static final String TAG = SearchProductAdapter.class.getSimpleName();


    public SearchProductAdapter(int layoutResId, @Nullable List<T> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item_, int position) {
        SearchProductEntity.DataBean item = (SearchProductEntity.DataBean) item_;
        helper.addOnClickListener(R.id.root);
        helper.setText(R.id.tv_product_name, UiUtils.nullToEmpty(item.getShopName()));
        helper.setText(R.id.tv_product_des, UiUtils.nullToEmpty(item.getRemary()));
        TextView price = helper.getView(R.id.tv_price);
        TextView market_price = helper.getView(R.id.tv_market_price);
        market_price.setText(item.getMarketPrice());
        // The strike-through flag is OR'd into the existing paint flags, so binding the same
        // recycled view again leaves the flags unchanged.
        market_price.getPaint().setFlags(market_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        // Prices and the image come from the first product model only. A null or empty model list
        // leaves the prices empty and shows the default image.
        boolean hasModel = item.getProductModels() != null && !item.getProductModels().isEmpty();
        String exclusivePrice = hasModel ? item.getProductModels().get(0).getExclusivePrice() : "";
        String memberPrice = hasModel ? item.getProductModels().get(0).getMemberPrice() : "";
        String goldPrice = hasModel ? item.getProductModels().get(0).getGoldPrice() : "";
        // Grade comes from the session as a string; a non-numeric or null value is caught and
        // leaves grade at 0, which selects the exclusive price.
        int grade = 0;
        try {
            grade = Integer.parseInt(AppSession.getGrade());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Price tier by grade: 2 shows the member price, anything above 2 (for example 3 or 5) the
        // gold price, and 0, 1 or negative values the exclusive price.
        if (grade == 2)//会员
        {
            price.setText(memberPrice);
        } else if (grade > 2)//金牌搭档
        {
            price.setText(goldPrice);
        } else {
            price.setText(exclusivePrice);
        }


        // The count is joined with the suffix before nullToEmpty, so the text always contains the
        // suffix.
        helper.setText(R.id.tv_sold_Cnt, UiUtils.nullToEmpty(item.getSoldCnt() + "人购买"));
        ImageView iv_product = helper.getView(R.id.iv_product);
        // Without a model there is no image URL, so the default drawable is set directly instead
        // of going through the loader.
        if (hasModel) {
            ImageLoader2.loadImageSource(iv_product.getContext(), item.getProductModels().get(0).getUrl(), iv_product, R.drawable.default_image, R.drawable.default_image);
        } else {
            iv_product.setImageResource(R.drawable.default_image);
        }
        MaterialRatingBar rb_product_grade = helper.getView(R.id.rb_product_grade);
        // homeshopState must be a numeric string. If parsing fails, it is logged and the bar is
        // cleared.
        try {
            rb_product_grade.setRating(Float.parseFloat(item.getHomeshopState()));
        } catch (Exception e) {
            rb_product_grade.setRating(0f);
            LogUtils.verbose(TAG,"转换有误："+e.getMessage());
        }
    }
}
